package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "cart-clear" event. This tag is equivalent to the notify tag with the "cart-clear" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the clear cart event notification call, no additional data is required.
 * </p> 
 */
public class NotifyCartClearTag extends NotifyEventTag {

	/**
	 * Contains "clear", so the notification is sent even with no event data.
	 */
	@Override
	public String getEvent() {
		return "cart-clear";
	}
	
}
