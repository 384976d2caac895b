/*
 * Maps one suggestion response key to an email-service column prefix, with a maximum column length
 * and a merge order. It has the same shape as MCLPSSegmentationMerge but stores a prefix in place
 * of a full column name, and it stores values as given, with no checks.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCLPSSuggestionMerge implements ManagementResponseDataModel {
	private static final long serialVersionUID = -4556227336164603266L;
	private String ipsSuggestionResponseKey;	
	private String emailServiceColumnPrefix;
	/**
	 * Held as a string, not a number; nothing in this class converts or validates it.
	 */
	private String emailServiceMaxColumnLength;
	private int mergeOrder;
	
	public MCLPSSuggestionMerge() {}
	
	/**
	 * Leaves mergeOrder at 0; the four-argument constructor below also sets it.
	 */
	public MCLPSSuggestionMerge(String ipsSuggestionResponseKey, String emailServiceColumnPrefix, String emailServiceMaxColumnLength) {
		this.ipsSuggestionResponseKey = ipsSuggestionResponseKey;
		this.emailServiceColumnPrefix = emailServiceColumnPrefix;
		this.emailServiceMaxColumnLength = emailServiceMaxColumnLength;	
	}
	
	public MCLPSSuggestionMerge(String ipsSuggestionResponseKey, String emailServiceColumnPrefix, 
								String emailServiceMaxColumnLength, int mergeOrder) {
		this.ipsSuggestionResponseKey = ipsSuggestionResponseKey;
		this.emailServiceColumnPrefix = emailServiceColumnPrefix;
		this.emailServiceMaxColumnLength = emailServiceMaxColumnLength;	
		this.mergeOrder = mergeOrder;
	}
	public int getMergeOrder() {
		return mergeOrder;
	}
	public void setMergeOrder(int mergeOrder) {
		this.mergeOrder = mergeOrder;
	}

	public String getIpsSuggestionResponseKey() {
		return ipsSuggestionResponseKey;
	}
	public void setIpsSuggestionResponseKey(String ipsSuggestionResponseKey) {
		this.ipsSuggestionResponseKey = ipsSuggestionResponseKey;
	}
	public String getEmailServiceColumnPrefix() {
		return emailServiceColumnPrefix;
	}
	public void setEmailServiceColumnPrefix(String emailServiceColumnPrefix) {
		this.emailServiceColumnPrefix = emailServiceColumnPrefix;
	}
	public String getEmailServiceMaxColumnLength() {
		return emailServiceMaxColumnLength;
	}
	public void setEmailServiceMaxColumnLength(String emailServiceMaxColumnLength) {
		this.emailServiceMaxColumnLength = emailServiceMaxColumnLength;
	}
}
