package com.calrivia.ips001.client.responses;

import java.util.List;
import java.util.Map;

/**
 * The base suggestions response interface.
 * <p>
 * Contains all the required access methods for accessing 
 * the suggestions response data. 
 * </p>
 * <p>
 * Note that there is no such thing as a 
 *  null <code>SuggestionsResponse</code>.
 * If the request fails then a <i>Non_Null</i> {@link SuggestionsResponse} 
 * response is returned with a relevant 
 * ({@link OperationResponse}) 
 * {@link OperationResponse#isSuccessfull()
 *  IsSuccessful()} error code. 
 *  {@link #getSuggestions()} methods 
 *  may be <code>null</code> or empty depending of the situation.
 * </p>
 * */
public interface SuggestionsResponse extends OperationResponse {

	/**
	 * May return null when faceting was not used; check hasFacetResponses() before iterating.
	 */
	public List<FacetResponse> getFacetResponses() ;
	
	/**
	 * The shown implementation starts the profile empty, not null, unless a setter replaces it.
	 */
	public Map<String, String> getProfile();
	
	/**
	 * Contains response localisations.
	 * @return contains response localisations to system parameters such as "SearchTypeProvided" and provides varied localised string responses. 
	 * For example, "SearchTypeProvided-TagSearch-IAB=ads-shopping"
	 */
	public Map<String, String> getResponseLocalisations();

	/**
	 * 
	 * @return if true then {@link #getResponseLocalisations()} has responses configured.
	 */
	public boolean hasResponseLocalisations();

	/**
	 * Contains suggestions.
	 * 
	 * @return Contains suggestions.
	 */
	public List<SuggestionSingleResponse> getSuggestions();

	/**
	 * 
	 * @return if true then {@link #getSuggestions()} has suggestions.
	 */
	public boolean hasSuggestions();
	/**
	 * True only for a non-null, non-empty facet list.
	 */
	public boolean hasFacetResponses();
	/**
	 * @return if true then {@link #getSuggestions()} has suggestions.
	 */
	public boolean getHasSuggestions();
	public long getIssueNumber();

	/**
	 * 
	 * @return the language-code of the content returned. In {@link #getSuggestions() result}.
	 */
	public String getLanguageCode();

	/**
	 * If this field is set then an "explain mode" is requested. This mode is specifically geared for "support"
	 * use. It is used to show the behaviour that is expected in the solution. For example, it can be used to show 
	 * "Why" a particular SKU got Disqualified .
	 * 
	 * @return Explanation of telling the developer WHY something happened in the SuggestionRequest process. May be empty or NULL.
	 */
	public List<String> getExplanation();

	/**
	 *  Only to be set via the API call "setExplanation()" before the response is handed back.
	 */
	public void setExplanation(List<String> explanationList);
	
	/**
	 * Declared on the interface so the total can be set after the response is built, separately
	 * from the size of the suggestions list.
	 */
	public void setTotalSuggestions(long totalResults);
	
	public long getTotalSuggestions();
	
	/**
	 * Page tokens are carried as given; nothing here derives them from the suggestion list.
	 */
	public String getNextPageToken();

	public String getCurrentPageToken();
	
	/**
	 * The internal duration in which the Suggestions operation took. This is just to show where the recommendation is taking.
	 *  
	 * @return the internal duration in which the Suggestions operation took. This is just to show where the recommendation is taking.
	 */  
	public long getInternalDuration();

}
