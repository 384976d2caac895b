package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.SuggestionsResponse;

import java.util.Date;
import java.util.Map;

/**
 * Suggestions client identified by the verify-stage client payload rather than by a domain id. The
 * channel is a free text string here, not the RequestChannel enum of SuggestionsClient. maxResults
 * is a primitive int, so a value must always be given; 100 is the recommended upper bound.
 */
public interface ConfigAwareSuggestionsClient extends Client {

	/**
	 * Request context aware suggestions from IPS
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	clientPayload	- the payload returned from the verify stage (or a pre-stored verify response)
	 * @param	permId		- IPS permanent id
	 * @param	sessionId	- current client session id
	 * @param	itemCode	- item code of the viewed item - can be null if no item is being viewed e.g. home page recommendations
	 * @param	requestedDate - the date requested - (usually just today's date, but can set this in the future to obtain future recommendations
	 * 								based on predicted future context and behaviour)
	 * @param	includeDetails - TRUE to include any content details associated with the items in the suggestions response
	 * @param	maxResults	- the maximum number of suggestions to return - recommended max value is 100
	 * @param	language	- language code
	 * @param	requestCode	- SDK defined static values indicating the request context e.g. home page, cat page etc is provided
	 * @param	parameters	- map containing client session meta data (prefix keys with 'pi_'. Note three parameters
	 * 								are "reserved": quantity, amount and currency - these can be set as key:value pairs
	 * 								parameters but will have no effect on the IPS stats - use the specific parameters
	 * 								instead.)
	 * @param	channel		- any channel abstraction text string you wish to use e.g. 'Webstore-L1' for level 1 webstore
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			String serviceName,
			String username,
			String password,
			String clientPayload,
			String permId,
			String sessionId,
			String itemCode,
			Date requestedDate,
			boolean includeDetails,
			int maxResults,
			String language,
			String requestCode,
			Map<String, String> parameters,
			String channel);
	
}
