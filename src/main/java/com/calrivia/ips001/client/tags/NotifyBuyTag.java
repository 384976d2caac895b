package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "buy" event. This tag is equivalent to the notify tag with the "buy" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the buy event notification call, a single content code is expected to identify what the
 * buy of content actually relates to and it is posted with the event data parameter of the tracking call. See
 * also {@link NotifyCartAddTag}.
 * </p> 
 */
public class NotifyBuyTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The content code is stored as eventData.
	 */
	@Override
	public String getEvent() {
		return "buy";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
