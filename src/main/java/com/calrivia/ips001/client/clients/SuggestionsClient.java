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
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	suggestionStrategy	- suggestion strategy (the request point), URL-encoded as the path segment after the account id
	 * @param	criteria	- criteria, sent as criteria
	 * @param	itemCodes	- item codes to leave out, sent as items
	 * @param	userCode	- user code, sent as user
	 * @param	userTrackingToken	- visitor tracking token, sent as permid
	 * @param	sessionTrackingToken	- session tracking token, sent as sessid
	 * @param	languageCode	- language code, sent as lang
	 * @param	time	- time of the request (null: now), sent as time
	 * @param	explain	- true sends explain=Y
	 * @param	maxSuggestions	- most suggestions wanted, sent as maxsuggs unless 0
	 * @param	filtersIncludeUnapplied	- unapplied filters to include, sent as fltrsInc
	 * @param	filtersExcludedUnapplied	- unapplied filters to exclude, sent as fltrsExc
	 * @param	requestAttributes	- request attributes, each sent as a query parameter of its own
	 * @param	suppressMetadata	- true sends metadata=N
	 * @param	friendIDs	- friend ids, sent as friendids unless blank
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String suggestionStrategy,
			String criteria,
			String itemCodes,
			String userCode,
			String userTrackingToken,
			String sessionTrackingToken,
			String languageCode,
			Date time,
			boolean explain,
			int maxSuggestions,
			String filtersIncludeUnapplied,
			String filtersExcludedUnapplied,
			Map<String, String> requestAttributes,
			boolean suppressMetadata,
			String friendIDs);

	/**
	 * Request context aware suggestions from IPS 
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	suggestionStrategy	- suggestion strategy (the request point), URL-encoded as the path segment after the account id
	 * @param	criteria	- criteria, sent as criteria
	 * @param	itemCodes	- item codes to leave out, sent as items
	 * @param	userCode	- user code, sent as user
	 * @param	userTrackingToken	- visitor tracking token, sent as permid
	 * @param	sessionTrackingToken	- session tracking token, sent as sessid
	 * @param	languageCode	- language code, sent as lang
	 * @param	time	- time of the request (null: now), sent as time
	 * @param	explain	- true sends explain=Y
	 * @param	maxSuggestions	- most suggestions wanted, sent as maxsuggs unless 0
	 * @param	filtersIncludeUnapplied	- unapplied filters to include, sent as fltrsInc
	 * @param	filtersExcludedUnapplied	- unapplied filters to exclude, sent as fltrsExc
	 * @param	requestAttributes	- request attributes, each sent as a query parameter of its own
	 * @param	suppressMetadata	- true sends metadata=N
	 * @param	friendIDs	- friend ids, sent as friendids unless blank
	 * @param	requestChannel	- allows for backwards compatibility and simpler mode for cross-channel content suggestions
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String suggestionStrategy,
			String criteria,
			String itemCodes,
			String userCode,
			String userTrackingToken,
			String sessionTrackingToken,
			String languageCode,
			Date time,
			boolean explain,
			int maxSuggestions,
			String filtersIncludeUnapplied,
			String filtersExcludedUnapplied,
			Map<String, String> requestAttributes,
			boolean suppressMetadata,
			String friendIDs,
			RequestChannel requestChannel);

	/**
	 * Request context aware suggestions from IPS (Simplified Argument Set Method)
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	suggestionStrategy	- suggestion strategy (the request point), URL-encoded as the path segment after the account id
	 * @param	suggestionRequestArguments	- arguments, each sent as a query parameter
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String suggestionStrategy,
			SuggestionRequestArguments suggestionRequestArguments);
	
	/**
	 * Request context aware suggestions from IPS (Simplified Argument Set Method)
	 * 
	 * @param	mcServiceLocationBean	- IPS endpoint, the start of the request URL
	 * @param	mcAuthenticationBean	- authentication id and code and account id, sent in the path
	 * @param	suggestionStrategy	- suggestion strategy (the request point), URL-encoded as the path segment after the account id
	 * @param	suggestionRequestArguments	- arguments, each sent as a query parameter
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			String suggestionStrategy,
			SuggestionRequestArguments suggestionRequestArguments);
	
}
