package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "unlike" event. This tag is equivalent to the notify tag with the "unlike" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the unlike event notification call, a single content code is expected to identify what the
 * unlike of content actually relates to and it is posted with the event data parameter of the tracking call.
 * </p> 
 */
public class NotifyUnLikeTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. A blank content code skips the
	 * notification.
	 */
	@Override
	public String getEvent() {
		return "unlike";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
