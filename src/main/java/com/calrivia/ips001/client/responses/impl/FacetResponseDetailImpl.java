/*
 * Holds one facet count: a From key, a To key and how many results fall in that range, with
 * isDiscreet telling single-value entries apart from ranges.
 */
package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.FacetResponseDetail;

public class FacetResponseDetailImpl implements FacetResponseDetail {

	private String facetEntryFrom;
	private String facetEntryTo;
	
	public String getFacetEntryTo() {
		return facetEntryTo;
	}

	public void setFacetEntryTo(String facetToEntry) {
		this.facetEntryTo = facetToEntry;
	}

	public void setFacetEntryFrom(String facetEntry) {
		this.facetEntryFrom = facetEntry;
	}

	public void setFacetEntryTally(long facetEntryTally) {
		this.facetEntryTally = facetEntryTally;
	}

	/**
	 * A missing key counts as discreet; with both keys present, the entry is discreet only when
	 * compareTo finds them equal, e.g. "red"/"red" gives true and "10"/"20" gives false.
	 */
	@Override
	public boolean isDiscreet() {
		//be very careful here ... nulls of different types, null-checks uusing different null types
		//test before refactoring!
		if (this.getFacetEntryFrom() != null &&
			this.getFacetEntryTo() != null) {
			if (this.getFacetEntryFrom() == null && 
				this.getFacetEntryTo()   == null) {
				return true;
			}
			else if (this.getFacetEntryFrom().compareTo(this.getFacetEntryTo()) == 0) {
				return true;
			}
			else {
				return false;
			}
		} else {
			// Reached when From or To is null, e.g. a From of "10" with no To, which reports true.
			return true;
		}
	}


	@Override
	public String getFacetEntryFrom() {
		return this.facetEntryFrom;
	}

	@Override
	public long getFacetEntryTally() {
		return this.facetEntryTally;
	}

	private long facetEntryTally;
	
	/**
	 * Leaves both keys null and the tally 0, so isDiscreet reports true until the setters run.
	 */
	public FacetResponseDetailImpl() {}
	
	/**
	 * Single-key form for discreet facets: the same string goes into From and To, so isDiscreet
	 * returns true.
	 */
	public FacetResponseDetailImpl(String facetEntry,
			long facetEntryTally) {
		this.facetEntryFrom = facetEntry;
		this.facetEntryTo   = facetEntry;
		this.facetEntryTally = facetEntryTally;
	}
		
	public FacetResponseDetailImpl(String facetFromEntry,
								   String facetToEntry,
								   long facetEntryTally) {
		this.facetEntryFrom = facetFromEntry;
		this.facetEntryTo   = facetToEntry;
		this.facetEntryTally = facetEntryTally;
	}

	
}
