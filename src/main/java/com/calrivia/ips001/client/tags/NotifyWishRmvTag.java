package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "wlst-rmv" event. This tag is equivalent to the notify tag with the "wlst-rmv" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the remove from wishlist event notification call, a single content code is expected to identify 
 * what the removal on content actually relates to and it is posted with the event data parameter of the tracking call.
 * </p> 
 */
public class NotifyWishRmvTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The content code travels as eventData, so
	 * a blank one sends nothing.
	 */
	@Override
	public String getEvent() {
		return "wlst-rmv";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
