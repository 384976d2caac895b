/*
 * Holds one participant account as a plain bean of identifiers, contact details and settings,
 * filled and read only through its getters and setters. Equality and hashing compare every data
 * field except objectVersion, so two copies that differ only in version count as the same account,
 * while toString prints all ten fields.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCParticipantAccount implements ManagementResponseDataModel{

	private static final long serialVersionUID = 4485877971812692931L;
	private long participantAccountID;
	private String name;
    private String description;
    private long participantID;
    private long environmentID;
    /**
     * Response time limit in milliseconds held as an int, so the largest value it can take is
     * 2147483647 ms, a little under 25 days.
     */
    private int responseSLAmilliseconds;                  		
    private String email001;
    private String supportedLangsList;
    private String provisionerFiles;
    private int objectVersion;  

	public long getParticipantAccountID() {
		return participantAccountID;
	}
	public void setParticipantAccountID(long participantAccountID) {
		this.participantAccountID = participantAccountID;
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
	public long getParticipantID() {
		return participantID;
	}
	public void setParticipantID(long participantID) {
		this.participantID = participantID;
	}
	public long getEnvironmentID() {
		return environmentID;
	}
	public void setEnvironmentID(long environmentID) {
		this.environmentID = environmentID;
	}
	/**
	 * The accessor pair spells the property with a capital M, so JavaBeans introspection reports
	 * it as responseSLAMilliseconds rather than by the field's spelling.
	 */
	public int getResponseSLAMilliseconds() {
		return responseSLAmilliseconds;
	}
	public void setResponseSLAMilliseconds(int responseSLAmilliseconds) {
		this.responseSLAmilliseconds = responseSLAmilliseconds;
	}
	public String getEmail001() {
		return email001;
	}
	public void setEmail001(String email001) {
		this.email001 = email001;
	}
	public String getSupportedLangsList() {
		return supportedLangsList;
	}
	public void setSupportedLangsList(String supportedLangsList) {
		this.supportedLangsList = supportedLangsList;
	}

	public int getObjectVersion() {
		return objectVersion;
	}
	/**
	 * The parameter name differs from the field, but the value lands in objectVersion, which plays
	 * no part in equals or hashCode.
	 */
	public void setObjectVersion(int rowVersion) {
		this.objectVersion = rowVersion;
	}
	 
	/**
	 * Folds nine fields with the multiply-by-31 scheme; null strings add 0 and each long is cut to
	 * an int by XOR of its high and low halves, e.g. environmentID 4294967301 (high 1, low 5)
	 * contributes 5 ^ 1 = 4. The field set must match equals exactly, or equal objects could land
	 * in different hash buckets.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((email001 == null) ? 0 : email001.hashCode());
		result = prime * result + (int) (environmentID ^ (environmentID >>> 32));
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + (int) (participantAccountID ^ (participantAccountID >>> 32));
		result = prime * result + (int) (participantID ^ (participantID >>> 32));
		result = prime * result + ((provisionerFiles == null) ? 0 : provisionerFiles.hashCode());
		result = prime * result + responseSLAmilliseconds;
		result = prime * result + ((supportedLangsList == null) ? 0 : supportedLangsList.hashCode());
		return result;
	}
	/**
	 * The getClass test means a subclass instance never equals a base one; a null string field
	 * matches only null, and the fields compared are the same nine hashed above.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MCParticipantAccount other = (MCParticipantAccount) obj;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (email001 == null) {
			if (other.email001 != null)
				return false;
		} else if (!email001.equals(other.email001))
			return false;
		if (environmentID != other.environmentID)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (participantAccountID != other.participantAccountID)
			return false;
		if (participantID != other.participantID)
			return false;
		if (provisionerFiles == null) {
			if (other.provisionerFiles != null)
				return false;
		} else if (!provisionerFiles.equals(other.provisionerFiles))
			return false;
		if (responseSLAmilliseconds != other.responseSLAmilliseconds)
			return false;
		if (supportedLangsList == null) {
			if (other.supportedLangsList != null)
				return false;
		} else if (!supportedLangsList.equals(other.supportedLangsList))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "MCParticipantAccount [participantAccountID=" + participantAccountID + ", name=" + name
				+ ", description=" + description + ", participantID=" + participantID + ", environmentID="
				+ environmentID + ", responseSLAmilliseconds=" + responseSLAmilliseconds + ", email001=" + email001
				+ ", supportedLangsList=" + supportedLangsList + ", provisionerFiles=" + provisionerFiles
				+ ", objectVersion=" + objectVersion + "]";
	}
	/**
	 * Declared after toString but still part of equals and hashCode, so changing it changes the
	 * account's identity inside hash-based collections.
	 */
	public String getProvisionerFiles() {
		return provisionerFiles;
	}
	public void setProvisionerFiles(String provisionerFiles) {
		this.provisionerFiles = provisionerFiles;
	}
}
