package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "search" event. This tag is equivalent to the notify tag with the "search" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the search event notification call, the search term is expected to be the search
 * term supplied to the search facility and, it is posted with the event data parameter of the tracking call.
 * </p> 
 */
public class NotifySearchTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The search term is eventData, so a blank
	 * term sends nothing.
	 */
	@Override
	public String getEvent() {
		return "search";
	}
	
	public String getSearchTerm() {
		return getEventData();
	}
	public void setSearchTerm(String searchTerm) {
		super.setEventData(searchTerm);
	}

}
