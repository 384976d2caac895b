package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "cart-add" event. This tag is equivalent to the notify tag with the "cart-add" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the add to cart event notification call, a single content code is expected to identify what the
 * addition refers to and it is posted with the event data parameter of the tracking call. See also
 * {@link NotifyBuyTag}.
 * </p> 
 */
public class NotifyCartAddTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. A blank content code means nothing is
	 * sent.
	 */
	@Override
	public String getEvent() {
		return "cart-add";
	}
	
	public String getContentCode() {
		return getEventData();
	}
	public void setContentCode(String contentCode) {
		super.setEventData(contentCode);
	}

}
