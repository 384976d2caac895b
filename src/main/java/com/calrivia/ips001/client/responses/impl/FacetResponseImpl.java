/*
 * Groups the per-entry counts of one named facet, holding the facet name beside a list of
 * FacetResponseDetail entries.
 */
package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.FacetResponse;
import com.calrivia.ips001.client.responses.FacetResponseDetail;

import java.util.ArrayList;
import java.util.List;

public class FacetResponseImpl implements FacetResponse {

	private String facetName;
	/**
	 * Starts empty so callers can add entries to the returned list; the setter or the two-argument
	 * constructor replaces it with whatever list is passed, null included.
	 */
	private List<FacetResponseDetail> facetResponseDetails = new ArrayList<FacetResponseDetail>();
	
	@Override
	public List<FacetResponseDetail> getFacetResponseDetails() {
		return facetResponseDetails;
	}

	public void setFacetResponseDetails(List<FacetResponseDetail> facetResponseDetails) {
		this.facetResponseDetails = facetResponseDetails;
	}
	
	public void setFacetName(final String facetName) {
		this.facetName = facetName;
	}

	@Override
	public String getFacetName() {
		return this.facetName;
	}
	
	/**
	 * Set-Based constructor:
	 * 
	 */
	public FacetResponseImpl() {}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show here.
	 */
	public FacetResponseImpl(final String facetName,
							 final List<FacetResponseDetail> facetResponseDetails) {
		this.facetName = facetName;
		this.facetResponseDetails = facetResponseDetails;
	}
}
