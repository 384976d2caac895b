package com.calrivia.ips001.client.clients.requests;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Request arguments keyed by the constants below. All values are strings, so numbers must be
 * formatted first (maxsuggs of ten is "10"). Being a HashMap, putting the same key again replaces
 * the earlier value, and a null key or value is allowed.
 */
public class SuggestionRequestArguments extends HashMap<String, String> implements Serializable
{
	private static final long serialVersionUID = 9174506277357265015L;
	
	/**
	 * Search criteria used in the search query
	 */
	public static final String SEARCH_CRITERIA = "criteria";
	
	/**
	 * Fuzziness applied to the search algorithm
	 */
	public static final String SEARCH_FUZZINESS = "searchfuzz";
	
	/**<p>List of catalogue item codes</p>
	 */
	public static final String ITEMS = "items";
	
	public static final String USER = "user";
	
	/**
	 *<p>The value is a unique (across site) user identifier.</p>
	 */
	public static final String VISITOR = "visitorid";
	
	public static final String PERMANENT_ID = "permid";
	
	public static final String EMAIL_1 = "email1";
	
	public static final String SESS_ID = "sessid";
	
	/**
	 * Holds the upper limit on suggestions returned, as a decimal string.
	 */
	public static final String MAX_SUGGS = "maxsuggs";
	
	public static final String FRIEND_IDS = "friendids";
	
	/**
	 * Channel the request comes from
	 */
	public static final String REQUEST_CHANNEL = "rchannel";
	
	/**
	 * Asks for the explain tags that tell why an item has been suggested
	 */
	public static final String EXPLAIN = "explain";
	
	public static final String METADATA = "metadata";
	
	/**
	 * Format in which the suggestions come back
	 */
	public static final String FORMAT = "fmt";
	
	public static final String LANGUAGE = "lang";
	
	/**
	 * Asks for the facets back from the get suggestions call
	 */
	public static final String FACETS = "facets";
	
	public static final String SEARCH_RESTRICTORS = "searchr";
	
	public static final String SEARCH_RANGE_RESTRICTORS = "searchrr";
	
	public static final String FACETS_UNCATEGORISED_INCLUDE = "facetsuci";
	
	public static final String FACETS_ORDER = "facetso";
	
	public static final String FACETS_DETAIL_THRESHOLD = "facetdt";
	
	public static final String FACET_DETAILS_LIMIT = "facetdl";
	
	/**
	 * The value is a string, so the caller must choose the time format.
	 */
	public static final String TIMESTAMP = "tstamp";
	
	public static final String PAGING_POSITION = "pagepos";
}
