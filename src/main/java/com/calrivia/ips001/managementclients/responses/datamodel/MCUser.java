/*
 * A serializable user record holding a user code, description, last-update time, object version,
 * permanent ID, first email address and an array of attributes, filled through the constructors
 * and setters. objectVersion has a getter but no setter, and nothing in this class assigns it.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Date;

@SuppressWarnings("serial")

public class MCUser implements ManagementResponseDataModel {

	public static final String USERID_REPRESENTATION_KEY = "userid";
	public static final String COOKIE_REPRESENTATION_KEY = "cookie";
	public static final String EMAIL1_REPRESENTATION_KEY = "email1";

	private String userCode;
	private String description;

	private Date lastUpdatedTimestamp;

	private int objectVersion;

	private String permanentID;

	private String emailAddress1;

	/**
	 * The array is stored and returned by reference, so changes to its elements through a getter's
	 * result show up in this instance.
	 */
	private MCAttribute[] attributes;
	
	public String getDescription() {
		return description;
	}




	/**
	 * Leaves out lastUpdatedTimestamp and attributes, so two users differing only in those print
	 * the same.
	 */
	@Override
	public String toString() {
		return "MCUser [userCode=" + userCode + ", description=" + description
				+ ", permanentID=" + permanentID + ", emailAddress1="
				+ emailAddress1 + ", objectVersion=" + objectVersion + "]";
	}




	public void setDescription(String description) {
		this.description = description;
	}


	public Date getLastUpdatedTimestamp() {
		return lastUpdatedTimestamp;
	}

	public void setLastUpdatedTimestamp(Date lastUpdatedTimestamp) {
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
	}

	public MCAttribute[] getAttributes() {
		return attributes;
	}

	public void setAttributes(MCAttribute[] attributes) {
		this.attributes = attributes;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public MCUser(){
		
	}
	
	/**
	 * Sets only userCode; every other field keeps its default.
	 */
	public MCUser(String userCode){
		this.userCode = userCode;
	}

	public int getObjectVersion() {
		return objectVersion;
	}



	public String getPermanentID() {
		return permanentID;
	}




	public void setPermanentID(String permanentID) {
		this.permanentID = permanentID;
	}




	public String getEmailAddress1() {
		return emailAddress1;
	}




	public void setEmailAddress1(String email1) {
		this.emailAddress1 = email1;
	}
}
