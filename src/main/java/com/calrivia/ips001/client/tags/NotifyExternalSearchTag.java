package com.calrivia.ips001.client.tags;

/**
 * <p>
 * A Prescribed tag wrapping the "refer" event. This tag is equivalent to the notify tag with the "refer" event 
 * parameter supplied.
 * </p>
 * <p>
 * In this variant of the external search event notification call, the search term is expected to be the search
 * term supplied to the search engine externally to this call and, it is posted with the event data parameter of
 * the tracking call.
 * </p> 
 */
public class NotifyExternalSearchTag extends NotifyEventTag {

	/**
	 * Fixed event name, overriding any event attribute. The search term is sent as eventData, so a
	 * blank term sends nothing.
	 */
	@Override
	public String getEvent() {
		return "refer";
	}
	
	public String getSearchTerm() {
		return getEventData();
	}
	public void setSearchTerm(String searchTerm) {
		super.setEventData(searchTerm);
	}

}
