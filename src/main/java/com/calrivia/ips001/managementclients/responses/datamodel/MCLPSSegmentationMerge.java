/*
 * Maps one segmentation response key to an email-service column name, with a maximum column length
 * and a merge order. Instances are built through one of the three constructors or filled by
 * setters, and the class stores every value as given, with no checks.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCLPSSegmentationMerge implements ManagementResponseDataModel {
	private static final long serialVersionUID = 2421569568924563265L;
	private String ipsSegmentationResponseKey;
	private String emailServiceColumnName;
	/**
	 * Held as a string, not a number, so any numeric use needs a conversion outside this class.
	 */
	private String emailServiceMaxColumnLength;
	private int mergeOrder;
	
	public MCLPSSegmentationMerge() {}
	/**
	 * Leaves mergeOrder at 0, so every entry made this way shares that order value unless
	 * setMergeOrder is called.
	 */
	public MCLPSSegmentationMerge(String ipsSegmentationResponseKey, String emailServiceColumnName, String emailServiceMaxColumnLength) {
		this.ipsSegmentationResponseKey = ipsSegmentationResponseKey;
		this.emailServiceColumnName = emailServiceColumnName;
		this.emailServiceMaxColumnLength = emailServiceMaxColumnLength;
	}
	
	/**
	 * Same as the three-argument form, but it also sets mergeOrder.
	 */
	public MCLPSSegmentationMerge(String ipsSegmentationResponseKey, String emailServiceColumnName, 
									  String emailServiceMaxColumnLength, int mergeOrder) {
			this.ipsSegmentationResponseKey = ipsSegmentationResponseKey;
			this.emailServiceColumnName = emailServiceColumnName;
			this.emailServiceMaxColumnLength = emailServiceMaxColumnLength;
			this.mergeOrder = mergeOrder;
	} 
		
	public int getMergeOrder() {
		return mergeOrder;
	}
	public void setMergeOrder(int mergeOrder) {
		this.mergeOrder = mergeOrder;
	}	
	
	public String getIpsSegmentationResponseKey() {
		return ipsSegmentationResponseKey;
	}
	public void setIpsSegmentationResponseKey(String ipsSegmentationResponseKey) {
		this.ipsSegmentationResponseKey = ipsSegmentationResponseKey;
	}
	public String getEmailServiceColumnName() {
		return emailServiceColumnName;
	}
	public void setEmailServiceColumnName(String emailServiceColumnName) {
		this.emailServiceColumnName = emailServiceColumnName;
	}
	public String getEmailServiceMaxColumnLength() {
		return emailServiceMaxColumnLength;
	}
	public void setEmailServiceMaxColumnLength(String emailServiceMaxColumnLength) {
		this.emailServiceMaxColumnLength = emailServiceMaxColumnLength;
	}
}
