/*
 * Holds one filter set as a plain bean with a name, an object version and an array of
 * constituents, all set and read through its accessors with no checks or copying.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * A named set of filters. Its code is its name.
 */
public class MCFilterSet implements ManagementResponseDataModel {

	private static final long serialVersionUID = 3173899954815161253L;

	private String name;
	private int objectVersion;
	private MCFilterSetConstituent[] constituents;

	public MCFilterSet() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}

	public MCFilterSetConstituent[] getConstituents() {
		return constituents;
	}

	public void setConstituents(MCFilterSetConstituent[] constituents) {
		this.constituents = constituents;
	}

	public String getCode() {
		return name;
	}

	/**
	 * Writes the same field as setName, so a later setName or setCode overwrites whichever came
	 * first.
	 */
	public void setCode(String code) {
		this.name = code;
	}
}
