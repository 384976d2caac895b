/*
 * Bean for one environment holding its numeric id, name, description, the id of its domain and a
 * version counter, each kept by a plain getter and setter that checks nothing.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * A provisioned environment within a domain. objectVersion travels as rowVersion.
 */
public class MCEnvironment implements ManagementResponseDataModel {

	private static final long serialVersionUID = 5083874644983984365L;

	private long environmentID;
	private String name;
	private String description;
	/**
	 * Holds the domain's id as a bare number; nothing here checks that it matches any MCDomain.
	 */
	private long domainID;
	private int objectVersion;

	/**
	 * Numeric fields start at zero and strings at null.
	 */
	public MCEnvironment() {
	}

	public long getEnvironmentID() {
		return environmentID;
	}

	public void setEnvironmentID(long environmentID) {
		this.environmentID = environmentID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getDomainID() {
		return domainID;
	}

	public void setDomainID(long domainID) {
		this.domainID = domainID;
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
}
