package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "rate" event. This tag is equivalent to the notify tag with the "rate" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the update ranking event notification call, a single content code is expected to identify what the
 * ranking of content actually relates to and it is posted with the event data parameter of the tracking call. The
 * rating is itself supplied with the quantity parameter. If the rating is zero, use the {@link NotifyRate0Tag}.
 * </p> 
 */
public class NotifyRateTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The content code is stored as eventData.
	 */
	@Override
	public String getEvent() {
		return "rate";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

	/**
	 * The rating is stored as quantity and parsed as an Integer. "4" is sent, while "4.5" is sent
	 * as a null quantity.
	 */
	public String getRating() {
		return super.getQuantity();
	}
	public void setRating(String rating) {
		super.setQuantity(rating);
	}

}
