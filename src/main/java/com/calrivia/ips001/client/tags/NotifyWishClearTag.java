package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "wlst-clear" event. This tag is equivalent to the notify tag with the "wlst-clear" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the clear wishlist event notification call, no additional data is required. 
 * </p> 
 */
public class NotifyWishClearTag extends NotifyEventTag {

	/**
	 * Contains "clear", so the notification is sent even without a content code.
	 */
	@Override
	public String getEvent() {
		return "wlst-clear";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
