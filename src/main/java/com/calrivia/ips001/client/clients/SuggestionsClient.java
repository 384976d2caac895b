package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.clients.requests.SuggestionRequestArguments;
import com.calrivia.ips001.client.responses.SuggestionsResponse;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

import java.util.Date;
import java.util.Map;

/**
 * The two long-form suggest overloads differ only by the trailing RequestChannel, so omitting it
 * selects the first form. The simplified forms take the request metadata through
 * SuggestionRequestArguments. The location-bean form has no domainId argument. maxResults is a
 * primitive int and the docs recommend at most 100. itemCode may be null when no item is being
 * viewed.
 */
public interface SuggestionsClient extends Client {

	/**
	 * Fixed set of channels accepted by the RequestChannel suggest overload. The config-aware
	 * client takes a free text channel instead.
	 */
	public static enum RequestChannel {
		WEBSTORE,
		MOBILE,
		BLOG,
		FACEBOOK,
		EMAIL,
		SMS,
		APP
	}

	/**
	 * Request context aware suggestions from IPS 
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param	domainId	- IPS service authentication - domain id				
	 * @param	permId		- IPS permanent id
	 * @param	userId		- client's internal user id
	 * @param	sessionId	- current client session id
	 * @param	itemCode	- item code of the viewed item - can be null if no item is being viewed e.g. home page recommendations
	 * @param	itemName	- item name
	 * @param	requestCode	- SDK defined static values indicating the request context e.g. home page, cat page etc is provided
	 * @param	language	- language code
	 * @param	requestDate - the date requested - (usually just today's date, but can set this in the future to obtain future recommendations
	 * 								based on predicted future context and behaviour)
	 * @param	includeDetails - TRUE to include any content details associated with the items in the suggestions response
	 * @param	maxResults	- the maximum number of suggestions to return - recommended max value is 100
	 * @param	category	- category code in which to limit the suggestions
	 * @param	attribute1	- attribute 1
	 * @param	parameters	- map containing client session meta data (prefix keys with 'pi_'
	 * @param	excludeFromStats	- whether to exclude this request from the stats
	 * @param	clickbackToken	- if click back tokens are being used, the last one should be passed here which will
	 * 								update the session to relative to the last action
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			String serviceName,
			String username,
			String password,
			long domainId,
			String permId,
			String userId,
			String sessionId,
			String itemCode,
			String itemName,
			String requestCode,
			String language,
			Date requestDate,
			boolean includeDetails,
			int maxResults,
			String category,
			String attribute1,
			Map<String, String> parameters,
			boolean excludeFromStats,
			String clickbackToken);

	/**
	 * Request context aware suggestions from IPS 
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param	domainId	- IPS service authentication - domain id				
	 * @param	permId		- IPS permanent id
	 * @param	userId		- client's internal user id
	 * @param	sessionId	- current client session id
	 * @param	itemCode	- item code of the viewed item - can be null if no item is being viewed e.g. home page recommendations
	 * @param	itemName	- item name
	 * @param	requestCode	- SDK defined static values indicating the request context e.g. home page, cat page etc is provided
	 * @param	language	- language code
	 * @param	requestDate - the date requested - (usually just today's date, but can set this in the future to obtain future recommendations
	 * 								based on predicted future context and behaviour)
	 * @param	includeDetails - TRUE to include any content details associated with the items in the suggestions response
	 * @param	maxResults	- the maximum number of suggestions to return - recommended max value is 100
	 * @param	category	- category code in which to limit the suggestions
	 * @param	attribute1	- attribute 1
	 * @param	parameters	- map containing client session meta data (prefix keys with 'pi_'
	 * @param	excludeFromStats	- whether to exclude this request from the stats
	 * @param	clickbackToken	- if click back tokens are being used, the last one should be passed here which will
	 * 								update the session to relative to the last action
	 * @param	requestChannel	- allows for backwards compatibility and simpler mode for cross-channel content suggestions
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			String serviceName,
			String username,
			String password,
			long domainId,
			String permId,
			String userId,
			String sessionId,
			String itemCode,
			String itemName,
			String requestCode,
			String language,
			Date requestDate,
			boolean includeDetails,
			int maxResults,
			String category,
			String attribute1,
			Map<String, String> parameters,
			boolean excludeFromStats,
			String clickbackToken,
			RequestChannel requestChannel);

	/**
	 * Request context aware suggestions from IPS (Simplified Argument Set Method)
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param	domainId	- IPS service authentication - domain id
	 * @param	permId		- IPS permanent id
	 * @param	requestArguments	- SuggestionRequestArguments containing request meta data see (com.calrivia.ips001.client.clients.requests.SuggestionRequestArguments)
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			String serviceName,
			String username,
			String password,
			long domainId,
			String permId,
			SuggestionRequestArguments requestArguments);
	
	/**
	 * Request context aware suggestions from IPS (Simplified Argument Set Method)
	 * 
	 * @param	serviceLocation	- Supply either the IPS version 1 URL, or the IPS version 2 URL
	 * 								e.g. :
	 * 								'https://ipsweb/IPSService/services/SuggestionService/getSuggestions'
	 * 								OR e.g. 'https://ipsweb/IPSService'
	 * @param	authenticationBean -Credentials for the IPS server				
	 * @param	permId		- IPS permanent id
	 * @param	requestArguments	- SuggestionRequestArguments containing request meta data see (com.calrivia.ips001.client.clients.requests.SuggestionRequestArguments)
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			MCServiceLocationBean serviceLocation,
			MCAuthenticationBean authenticationBean,
			String permId,
			SuggestionRequestArguments requestArguments);
	
}
