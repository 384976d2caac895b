/*
 * Bean for one suggestion set holding a code, a version counter and an array of constituents, all
 * with plain accessors.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * A set of suggestion set constituents, identified by its code.
 */
public class MCSuggestionSet implements ManagementResponseDataModel {

	private static final long serialVersionUID = 2514403747873297922L;

	private String code;
	private int objectVersion;
	private MCSuggestionSetConstituent[] constituents;

	public MCSuggestionSet() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}

	public MCSuggestionSetConstituent[] getConstituents() {
		return constituents;
	}

	/**
	 * Stores the caller's array itself, so later edits to it show here; null is allowed.
	 */
	public void setConstituents(MCSuggestionSetConstituent[] constituents) {
		this.constituents = constituents;
	}
}
