package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "update" event. This tag is equivalent to the notify tag with the "update" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the update product event notification call, a single content code is expected to identify what
 * data has been changed and it is posted with the event data parameter of the tracking call. 
 * </p>
 * <p>
 * The update event notification would typically be used to identify that new metadata has been added or that existing
 * metadata has been updated.
 * </p>
 */
public class NotifyUpdateTag extends NotifyEventTag {

	/**
	 * Contains "update", so the notification is sent even when the content code is blank.
	 */
	@Override
	public String getEvent() {
		return "update";
	}
	
	/**
	 * Alias for eventData. It may be left empty without the parent skipping the call.
	 */
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
