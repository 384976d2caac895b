/*
 * Mutable bean behind ParticipantAccountResponse: each interface getter returns the field of the
 * same name, and a matching setter writes it. The fields are also public, so code can assign them
 * directly and skip the setters; both routes change the same value.
 */
package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.ParticipantAccountResponse;

public class ParticipantAccountResponseImpl implements ParticipantAccountResponse {


	/**
	 * A fixed value keeps serialized forms compatible while the class shape is unchanged; the
	 * class is Serializable through its interface.
	 */
	private static final long serialVersionUID = 6978989935872843592L;
	/**
	 * Numeric fields default to 0 and strings to null until set, so an unset account reads as ID 0
	 * with a null name.
	 */
	public long participantAccountID;
	
	public String name;
	public String participantName;
	public String description;
	public long participantID;
	public long environmentID;
	public int responseSLAmilliseconds;
	public String provisionerFiles;
	public String email001;
	public String supportedLangsList;
	public int objectVersion;
	@Override
	public String getName() {
		return name;
	}
	@Override
	public String getDescription() {
		return description;
	}
	@Override
	public long getParticipantID() {
		return participantID;
	}
	@Override
	public long getEnvironmentID() {
		return environmentID;
	}
	@Override
	public int getResponseSLAmilliseconds() {
		return responseSLAmilliseconds;
	}
	@Override
	public String getProvisionerFiles() {
		return provisionerFiles;
	}
	@Override
	public String getEmail001() {
		return email001;
	}
	@Override
	public String getSupportedLangsList() {
		return supportedLangsList;
	}
	@Override
	public int getObjectVersion() {
		return objectVersion;
	}
	@Override
	public long getParticipantAccountID() {
		return participantAccountID;
	}
	public void setParticipantAccountID(long participantAccountID) {
		this.participantAccountID = participantAccountID;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setParticipantID(long participantID) {
		this.participantID = participantID;
	}
	public void setEnvironmentID(long environmentID) {
		this.environmentID = environmentID;
	}
	public void setResponseSLAmilliseconds(int responseSLAmilliseconds) {
		this.responseSLAmilliseconds = responseSLAmilliseconds;
	}
	public void setProvisionerFiles(String provisionerFiles) {
		this.provisionerFiles = provisionerFiles;
	}
	public void setEmail001(String email001) {
		this.email001 = email001;
	}
	public void setSupportedLangsList(String supportedLangsList) {
		this.supportedLangsList = supportedLangsList;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
	/**
	 * Prints only the account ID and name; every other field, the email included, is left out of
	 * the output.
	 */
	@Override
	public String toString() {
		return "ParticipantAccountResponseImpl [participantAccountID=" + participantAccountID
				+ ", name=" + name + "]";
	}
	@Override
	public String getParticipantName() {
		return participantName;
	}
	public void setParticipantName(String participantName) {
		this.participantName = participantName;
	}

	
	
}
