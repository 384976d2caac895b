package com.calrivia.ips001.client.responses;

/**
 * A detail with a single entry key, or with either key missing, counts as discreet; ranged entries
 * carry distinct From and To keys.
 */
public interface FacetResponseDetail {


	/** 	
	 * @return the facet entry key (or From-key)
	 */
	public String getFacetEntryFrom();

	/** 
	 * @return the To-Facet-entry. For Discreet-Facets, the From == To-Facet
	 */
	public String getFacetEntryTo();
	
	/**
	 * @return true if the &quot;From-Key&quot; is the same as the "To-key", or if either key is missing.
	 */
	public boolean isDiscreet();
	
	/**
	 * 
	 * @return how many filtered-results match the Facet entry via the <code>"From"</code> and <code>"To"</code> keys 
	 */
	public long getFacetEntryTally();

}
