package com.calrivia.ips001.client.responses;

import java.io.Serializable;
import java.util.Map;

/**
 * One ranked suggestion. Each has/getHas pair must give the same answer. The shown implementation
 * makes each getHas method delegate to its has method, and both report false for a null or an
 * empty map.
 */
public interface SuggestionSingleResponse extends Serializable {

	/**
	 * 
	 * @return the suggested content code which can be used by the Accessing application to derive the 
	 * actual physical location of the content.
	 */
	public String getContentCode();
	
	/**
	 * 
	 * @return contains the metadata map containing configured metadata values.
	 *  Example of these metadata values are: 
	 *  <ul>
	 *  <li>image URI</li>
	 *  <li>Description</li>
	 *  <li>ImageURI</li>
	 *  </ul>
	 */
	public Map<String, String> getMetadata();
	
	/**
	 * 
	 * @return if true then {@link #getMetadata()} has metadata set.
	 */
	public boolean hasMetadata();
	
	/**
	 * @return if true then {@link #getMetadata()} has metadata set.
	 */
	public boolean getHasMetadata();

	/**
	 * Info map containing valuable additional information which does not directly contribute to the profile or request. 
	 * For example only capturing the title or other codes of the requested content such as BrandID, SponsorID, AdId 
	 * 'optional' on the request could be returned as provided strings.
	 * 
	 * @return the Info map containing valuable additional information which does not directly contribute to the profile or request.
	 */
	public Map<String, String> getInfo();

	/**
	 * Info map containing valuable additional information which does not directly contribute to the profile or request. 
	 * For example only capturing the title or other codes of the requested content such as BrandID, SponsorID, AdId 
	 * 'optional' on the request could be returned as provided strings. This object itself only contains NameValue map.
	 *  
	 *  WARNING: Do not place large amounts of content here. This is not intended for large text. Such a thing will be seen as 
	 *  	     an abuse of the API and is not covered in the API contract.
	 *  
	 * @return if true then {@link #getInfo()} has extra Information set.
	 */
	public boolean hasInfo();
	
	/**
	 * 
	 * @return if true then {@link #getInfo()} has extra Information set.
	 */
	public boolean getHasInfo();
	
	/**
	 * @return the order in which content was ranked.
	 */
	public int getOrder();
	
}
