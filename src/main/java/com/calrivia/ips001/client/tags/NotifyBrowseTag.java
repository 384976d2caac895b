package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "browse" event. This tag is equivalent to the notify tag with the "browse" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the browse event notification call, a single content code is expected to identify what the
 * browse of content actually relates to and it is posted with the event data parameter of the tracking call.
 * </p>
 * <p>
 * Browse events are items simply being brought to the attention of the visitor, such as in a product listing.
 * </p>
 */
public class NotifyBrowseTag extends NotifyEventTag {

	/**
	 * Fixed event name. The parent reads the event through this getter, so any event attribute set
	 * on the tag is ignored.
	 */
	@Override
	public String getEvent() {
		return "browse";
	}
	
	/**
	 * Alias for eventData, so a blank content code makes the parent skip the notification.
	 */
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
