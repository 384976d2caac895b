package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "dislike" event. This tag is equivalent to the notify tag with the "dislike" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the dislike event notification call, a single content code is expected to identify what the
 * ranking of content actually relates to and it is posted with the event data parameter of the tracking call.
 * </p>
 * <p>
 * Dislike events allow the visitor to express an opinion on an item, but specifically one that is negative.
 * </p>
 */
public class NotifyDisLikeTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The content code is eventData, and a blank
	 * one skips the notification.
	 */
	@Override
	public String getEvent() {
		return "dislike";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
