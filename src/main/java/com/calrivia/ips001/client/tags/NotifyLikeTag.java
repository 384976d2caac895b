package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "like" event. This tag is equivalent to the notify tag with the "like" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the like event notification call, a single content code is expected to identify what the
 * like of content actually relates to and it is posted with the event data parameter of the tracking call.
 * </p>
 * <p>
 * Like events allow the visitor to express an opinion on an item, but specifically one that is positive.
 * </p>
 */
public class NotifyLikeTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The content code is stored as eventData,
	 * so a blank one skips the call.
	 */
	@Override
	public String getEvent() {
		return "like";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
