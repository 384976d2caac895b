package com.calrivia.ips001.client.responses;

import java.util.List;

/**
 * Implementations may return a null facet name, which marks a response produced without
 * facet-mode.
 */
public interface FacetResponse {

	/**
	 * 
	 * @return the Name of the Facet or NULL if the facet-mode was not used.
	 */
	public String getFacetName();
	
	/**
	 * Compile by calling getFacetName() to derive which Facet-Hive was requested.
	 * 
	 * @see #getFacetName()
	 * @return a list of <code>"FacetResponseDetail"</code> object, containing Facet tally details.
	 */
	public List<FacetResponseDetail> getFacetResponseDetails();
	
}
