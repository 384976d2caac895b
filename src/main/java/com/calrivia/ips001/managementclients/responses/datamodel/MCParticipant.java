/*
 * Bean for one participant holding its numeric id, name, description, the id of its domain and a
 * version counter, each with a plain getter and setter that checks nothing.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * A provisioned participant within a domain. objectVersion travels as rowVersion.
 */
public class MCParticipant implements ManagementResponseDataModel {

	private static final long serialVersionUID = 6032277462400735805L;

	private long participantID;
	private String name;
	private String description;
	/**
	 * Holds the domain's id as a bare number; it is not tied to any MCDomain object here.
	 */
	private long domainID;
	private int objectVersion;

	/**
	 * Numeric fields start at zero and strings at null.
	 */
	public MCParticipant() {
	}

	public long getParticipantID() {
		return participantID;
	}

	public void setParticipantID(long participantID) {
		this.participantID = participantID;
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
