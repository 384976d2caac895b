package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "logout" event. This tag is equivalent to the notify tag with the "logout" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the logout event notification call, a single content code is expected to identify who
 * the visitor profile is that has been logged out and it is posted with the event data parameter of the tracking 
 * call (not the visitor parameter).
 * </p> 
 */
public class NotifyLogoutTag extends NotifyEventTag {

	/**
	 * The profile code goes in eventData, not visitorCode. A blank code means nothing is sent.
	 */
	@Override
	public String getEvent() {
		return "logout";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
