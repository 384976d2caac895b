/*
 * Bean for one domain holding its numeric id, name, description and version counter, each read and
 * written through a plain getter and setter that checks nothing.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * A provisioned domain. objectVersion travels as rowVersion.
 */
public class MCDomain implements ManagementResponseDataModel {

	private static final long serialVersionUID = 4614011666459790763L;

	private long domainID;
	private String name;
	private String description;
	private int objectVersion;

	/**
	 * Leaves domainID and objectVersion at zero and name and description null until the setters
	 * run.
	 */
	public MCDomain() {
	}

	public long getDomainID() {
		return domainID;
	}

	public void setDomainID(long domainID) {
		this.domainID = domainID;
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

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
}
