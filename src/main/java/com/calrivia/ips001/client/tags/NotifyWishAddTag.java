package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "wlst-add" event. This tag is equivalent to the notify tag with the "wlst-add" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the add to wishlist event notification call, a single content code is expected to identify what the
 * addition refers to and it is posted with the event data parameter of the tracking call. 
 * </p> 
 */
public class NotifyWishAddTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The content code is eventData, and a blank
	 * one sends nothing.
	 */
	@Override
	public String getEvent() {
		return "wlst-add";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
