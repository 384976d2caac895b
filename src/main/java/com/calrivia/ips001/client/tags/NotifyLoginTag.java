package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "login" event. This tag is equivalent to the notify tag with the "login" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the login event notification call, a single content code is expected to identify who
 * the visitor profile is that has been logged in and it is posted with the event data parameter of the tracking 
 * call (not the visitor parameter).
 * </p> 
 */
public class NotifyLoginTag extends NotifyEventTag {

	/**
	 * The profile code goes in eventData, not visitorCode. setVisitorCode remains a separate
	 * value.
	 */
	@Override
	public String getEvent() {
		return "login";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
