package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "rate_0" event. This tag is equivalent to the notify tag with the "rate_0" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the clear ranking event notification call, a single content code is expected to identify what the
 * ranking of content actually relates to and it is posted with the event data parameter of the tracking call. 
 * </p> 
 */
public class NotifyRate0Tag extends NotifyEventTag {

	/**
	 * "rate_0" contains neither "clear" nor "update", so a blank content code still skips the
	 * notification.
	 */
	@Override
	public String getEvent() {
		return "rate_0";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
