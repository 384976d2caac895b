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
	 * @param	friendIDs	- friend ids, sent as friendids unless blank
	 * @return	SuggestionsResponse
	 */
	public SuggestionsResponse suggest(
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
			String friendIDs);
	
}
