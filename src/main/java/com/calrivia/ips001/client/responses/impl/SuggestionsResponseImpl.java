package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.FacetResponse;
import com.calrivia.ips001.client.responses.SuggestionSingleResponse;
import com.calrivia.ips001.client.responses.SuggestionsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the {@link SuggestionsResponse} interface. This response sets an overall response code value indicating request-processing success/failure and 
 * 			an overall explanatory code, such as "CONNECTION" which would represent that the request did not deal with the server.
 * 
 *
 * 
 * <pre>
 * If the result code = "EXCEPTION" then the response message is more likely to contain deeper, server-side details with regards the exception that was thrown.
 * 
 * Unless otherwise stated by the {@link #getResponseCode()} code as being an exception the following parameters are all populated assuming they are required:
 * 	1) responseCode
 *  2) responseMessage
 *  3) issueNumber
 *  4) totalSuggestions
 *  5) facetResponses - non-null if facetting is used.
 *  6) suggestions - if the client populates a list of returnable content
 *  			 keys then this may be in descending order of score. Such keys
 *  			 refer to content-codes.
 *  
 * 	Facetting returned results are in the {@link #facetResponses} object hierarchy.
 * </pre>
 */ 
public class SuggestionsResponseImpl extends OperationResponseImpl implements SuggestionsResponse {

	/**
	 * Changing this value breaks deserialization of instances written with the current one.
	 */
	private static final long serialVersionUID = 3312602639307409693L;

	private String languageCode;

	/**
	 * The Issue number of this response.
	 */
	private long issueNumber;
	
	/**
	 * The internal duration in which the Suggestions operation took. This is just to show where the recommendation is taking. 
	 */
	private long internalDuration;
	
	/**
	 * Set separately from the suggestions list and never recomputed from its size, so the two can
	 * differ, e.g. a total of 120 with 10 suggestions on one page.
	 */
	private long totalSuggestions;

	private String currentPageToken;

	private String nextPageToken;
	
	/**
	 * <pre>
	 * 		Response Localisations are localisations to system parameters, such as "SearchTypeProvided"
	 *  	which might return a system-localised response "TagSearch".
	 *  
	 *  	The implementation in the Response Localisations map is done by referencing the request-parameter-name and then 
	 *  	the "code=" parameter for the request. Example:
	 *  
	 *  	"SearchTypeProvided-TagSearch=A localised Response value"
	 * </pre>
	 */
	private Map<String, String> responseLocalisations = new HashMap<String, String>();
	
	private Map<String, String> profile = new HashMap<String, String>();
	
	/**
	 * Starts empty. setSuggestions() stores the caller's list by reference and accepts null, after
	 * which hasSuggestions() returns false.
	 */
	private List<SuggestionSingleResponse> suggestions = new ArrayList<SuggestionSingleResponse>();
	
	/**
	 * <pre>
	 * 	If the request was set in "Explain-mode" then this object contains details of what happened in the Matching Process.
	 * 
	 *  Note that each explanation is of the following format:
	 *  &lt;error-position&gt; &lt;explanation&gt;
	 *  
	 *  A positive error-position is a code for an error whilst a negative value is an informational message.
	 * </pre>
	 */
	private List<String> explanation = new ArrayList<String>();
	
	/**
	 * Starts null, unlike the other collections, so getFacetResponses() returns null until
	 * setFacetResponses() is called. hasFacetResponses() guards against both null and empty.
	 */
	private List<FacetResponse> facetResponses = null;

	@Override
	public List<FacetResponse> getFacetResponses() {
		return facetResponses;
	}

	public void setFacetResponses(List<FacetResponse> facetResponses) {
		this.facetResponses = facetResponses;
	}

	@Override
	public Map<String, String> getResponseLocalisations() {
		return responseLocalisations;
	}

	public void setResponseLocalisations(Map<String, String> responseLocalisations) {
		this.responseLocalisations = responseLocalisations;
	}

	/**
	 * Returns the live list, so callers that add or remove items change this response.
	 */
	@Override
	public List<SuggestionSingleResponse> getSuggestions() {
		return suggestions;
	}
	
	@Override
	public long getTotalSuggestions() {
		return this.totalSuggestions;
	}

	@Override
	public void setTotalSuggestions(long totalSuggestions) {
		this.totalSuggestions = totalSuggestions;
	}
	
	public void setSuggestions(List<SuggestionSingleResponse> suggestions) {
		this.suggestions = suggestions;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	@Override
	public long getIssueNumber() {
		return issueNumber;
	}

	public void setIssueNumber(long issueNumber) {
		this.issueNumber = issueNumber;
	}

	/**
	 * True only for a non-null, non-empty list; the same rule is used for localisations and
	 * facets.
	 */
	@Override
	public boolean hasSuggestions() {
		if (this.getSuggestions() != null && this.getSuggestions().size() != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getHasSuggestions() {
		return this.hasSuggestions();
	}

	@Override
	public boolean hasResponseLocalisations() {
		if (this.getResponseLocalisations() != null && this.getResponseLocalisations().size() != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean hasFacetResponses() {
		if (this.getFacetResponses() != null  && this.getFacetResponses().size() != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public long getInternalDuration() {
		return internalDuration;
	}

	/**
	 * Set by the caller; this class does not time anything itself.
	 */
	public void setInternalDuration(long internalDuration) {
		this.internalDuration = internalDuration;
	}

	/**
	 * Bean-style mirror of hasResponseLocalisations(); not declared on the interface.
	 */
	public boolean getHasResponseLocalisations() {
		return this.hasResponseLocalisations();
	}

	/**
	 * If this field is set then an "explain mode" is requested. This mode is specifically geared for "support"
	 * use. It is used to show the behaviour that is expected in the solution. For example, it can be used to show 
	 * "Why" a particular SKU got Disqualified .
	 * 
	 * @return Explanation of telling the developer WHY something happened in the SuggestionRequest process. May be empty or NULL.
	 */
	@Override
	public List<String> getExplanation() {
		return explanation;
	}

	/**
	 * Replaces the list outright; null is accepted, which the interface documents as a possible
	 * return.
	 */
	@Override
	public void setExplanation(List<String> explanationList){
		this.explanation = explanationList;
	}
	
	@Override
	public Map<String, String> getProfile() {
		return profile;
	}

	public void setProfile(Map<String, String> profile) {
		this.profile = profile;
	}

	@Override
	public String getCurrentPageToken() {
		return currentPageToken;
	}

	public void setCurrentPageToken(String currentPageToken) {
		this.currentPageToken = currentPageToken;
	}

	/**
	 * Tokens are stored as given and may be null; nothing here links them to the suggestions list.
	 */
	@Override
	public String getNextPageToken() {
		return nextPageToken;
	}

	public void setNextPageToken(String nextPageToken) {
		this.nextPageToken = nextPageToken;
	}
	
}
