/*
 * Records one behaviour event: its type, time added, user and item codes, free-form data, a
 * sequence number, language, a permanent ID and a session ID, plus an object version. It only
 * stores values and defines no equals or hashCode, so instances compare by identity.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Date;

public class MCBehaviour implements ManagementResponseDataModel {

	/**
	 * Has no constructor argument; starts at 0 until setObjectVersion is called.
	 */
	private int objectVersion;
	
	private String behaviourType;
	/**
	 * The setter and constructor keep the given Date reference as is, so later changes made
	 * through that reference show here too.
	 */
	private Date addedTimestamp;
	private String userCode;
	private String itemCode;
	/**
	 * Not among the constructor's arguments; only setItemName fills it.
	 */
	private String itemName;
	private String behaviourData;
	/**
	 * A long that defaults to 0 when the no-argument constructor is used.
	 */
	private long behaviourSeq;
	private String language;
	private String permanentID;
	private String sessionID;
	
	public int getObjectVersion() {
		return objectVersion;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
	public String getBehaviourType() {
		return behaviourType;
	}
	public void setBehaviourType(String behaviourType) {
		this.behaviourType = behaviourType;
	}
	public Date getAddedTimestamp() {
		return addedTimestamp;
	}
	public void setAddedTimestamp(Date addedTimestamp) {
		this.addedTimestamp = addedTimestamp;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getBehaviourData() {
		return behaviourData;
	}
	public void setBehaviourData(String behaviourData) {
		this.behaviourData = behaviourData;
	}
	public long getBehaviourSeq() {
		return behaviourSeq;
	}
	public void setBehaviourSeq(long behaviourSeq) {
		this.behaviourSeq = behaviourSeq;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getPermanentID() {
		return permanentID;
	}
	public void setPermanentID(String permanentID) {
		this.permanentID = permanentID;
	}
	public String getSessionID() {
		return sessionID;
	}
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}
	public MCBehaviour() {
		
	}
	/**
	 * Fills every field except itemName and objectVersion, which stay null and 0.
	 */
	public MCBehaviour(String behaviourType, Date addedTimestamp,
			String userCode, String itemCode, String behaviourData,
			long behaviourSeq, String language, String permanentID,
			String sessionID) {

		this.behaviourType = behaviourType;
		this.addedTimestamp = addedTimestamp;
		this.userCode = userCode;
		this.itemCode = itemCode;
		this.behaviourData = behaviourData;
		this.behaviourSeq = behaviourSeq;
		this.language = language;
		this.permanentID = permanentID;
		this.sessionID = sessionID;
	}
	
	
	
	
	
}
