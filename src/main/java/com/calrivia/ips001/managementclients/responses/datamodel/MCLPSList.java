/*
 * Configuration for one named list within an MCLPSAccount. It holds connection details for an
 * email service, personalisation settings such as batch size and rate, a request code, and three
 * arrays: suggestion arguments, suggestion merges and segmentation merges. Each array starts null
 * and grows by one through its add method, which copies the old array into a longer one and
 * appends the new entry at the end, so insertion order is kept. MCLPSAccount matches the name in
 * configurationlistName, ignoring case, when it finds or removes a list.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Arrays;

public class MCLPSList implements ManagementResponseDataModel{
	private static final long serialVersionUID = 1L;

	
	/**
	 * Must be set before the list goes into an MCLPSAccount whose getListByName or removeList will
	 * run, because both call equalsIgnoreCase on this value.
	 */
	private String configurationlistName;
	/**
	 * Has a non-null default, unlike the other email service fields, which stay null until set.
	 */
	private String emailServiceProvider = "emailVision";
	private String emailServiceSegment;
	private String emailServiceEndpoint;
	private String emailServiceUser;
	private String emailServicePassword;	
	private String emailServiceTicket;
	/**
	 * Both flags default to true, so a newly built list has them on unless a setter turns them
	 * off.
	 */
	private boolean personaliseOnSubscription = true;
	private boolean specificSubscribesOnly = true;
	private String testListStatusReturnValue;

	/**
	 * Both start at 0 if never set; the class stores whatever value it is given without range
	 * checks.
	 */
	private int personalisationBatchSize; 
	private int personalisationsPerMinute;
	private String ipsRequestCode;
	/**
	 * Kept as a String, so this class applies no numeric parsing or limit to it.
	 */
	private String maximumSuggestions;
	private String runStatus;
	
	private MCLPSSuggestionArgument[] ipsSuggestionArguments;
	private MCLPSSuggestionMerge[] ipsResponseMerges;
	private MCLPSSegmentationMerge[] ipsSegmentationResponseMerges;


	public MCLPSList(){		
	}	
	
	public void addSuggestionArgument(MCLPSSuggestionArgument mcLPSSuggestionArgument) {
		// The first add creates a one-element array and later adds copy it. Two calls with
		// arguments p and q leave the array as [p, q], with p at index 0 and q at index 1.
		if (ipsSuggestionArguments == null) { 
			ipsSuggestionArguments = new MCLPSSuggestionArgument[1];
			ipsSuggestionArguments[0] = mcLPSSuggestionArgument;
		} else {
			MCLPSSuggestionArgument [] newArgs = Arrays.copyOf(ipsSuggestionArguments, ipsSuggestionArguments.length + 1);
			newArgs[newArgs.length - 1] = mcLPSSuggestionArgument;
			ipsSuggestionArguments = newArgs;
		}		
	}
	public void addSuggestionMerge(MCLPSSuggestionMerge mcLPSSuggestionMerge) {
		// Uses the same grow-by-copy pattern as addSuggestionArgument, applied to
		// ipsResponseMerges.
		if (ipsResponseMerges == null) { 
			ipsResponseMerges = new MCLPSSuggestionMerge[1];
			ipsResponseMerges[0] = mcLPSSuggestionMerge;
		} else {
			MCLPSSuggestionMerge [] newMerges = Arrays.copyOf(ipsResponseMerges, ipsResponseMerges.length + 1);
			newMerges[newMerges.length - 1] = mcLPSSuggestionMerge;
			ipsResponseMerges = newMerges;
		}
	}
	
	public void addSegmentationMerge(MCLPSSegmentationMerge mcLPSSegmentationMerge) {
		// Uses the same pattern for ipsSegmentationResponseMerges. This array is kept apart from
		// ipsResponseMerges, so each kind of merge only lands in its own array.
		if (ipsSegmentationResponseMerges == null) { 
			ipsSegmentationResponseMerges = new MCLPSSegmentationMerge[1];
			ipsSegmentationResponseMerges[0] = mcLPSSegmentationMerge;
		} else {
			MCLPSSegmentationMerge [] newMerges = Arrays.copyOf(ipsSegmentationResponseMerges, ipsSegmentationResponseMerges.length + 1);
			newMerges[newMerges.length - 1] = mcLPSSegmentationMerge;
			ipsSegmentationResponseMerges = newMerges;
		}
	}	
 
	public String getConfigurationlistName() {
		return configurationlistName;
	}


	public void setConfigurationlistName(String configurationlistName) {
		this.configurationlistName = configurationlistName;
	}


	public String getEmailServiceProvider() {
		return emailServiceProvider;
	}


	public void setEmailServiceProvider(String emailServiceProvider) {
		this.emailServiceProvider = emailServiceProvider;
	}


	public String getEmailServiceSegment() {
		return emailServiceSegment;
	}


	public void setEmailServiceSegment(String emailServiceSegment) {
		this.emailServiceSegment = emailServiceSegment;
	}


	public String getEmailServiceEndpoint() {
		return emailServiceEndpoint;
	}


	public void setEmailServiceEndpoint(String emailServiceEndpoint) {
		this.emailServiceEndpoint = emailServiceEndpoint;
	}


	public String getEmailServiceUser() {
		return emailServiceUser;
	}


	public void setEmailServiceUser(String emailServiceUser) {
		this.emailServiceUser = emailServiceUser;
	}


	public String getEmailServicePassword() {
		return emailServicePassword;
	}


	public void setEmailServicePassword(String emailServicePassword) {
		this.emailServicePassword = emailServicePassword;
	}


	public String getEmailServiceTicket() {
		return emailServiceTicket;
	}


	public void setEmailServiceTicket(String emailServiceTicket) {
		this.emailServiceTicket = emailServiceTicket;
	}


	public boolean isPersonaliseOnSubscription() {
		return personaliseOnSubscription;
	}


	public void setPersonaliseOnSubscription(boolean personaliseOnSubscription) {
		this.personaliseOnSubscription = personaliseOnSubscription;
	}


	public boolean isSpecificSubscribesOnly() {
		return specificSubscribesOnly;
	}


	public void setSpecificSubscribesOnly(boolean specificSubscribesOnly) {
		this.specificSubscribesOnly = specificSubscribesOnly;
	}


	public String getTestListStatusReturnValue() {
		return testListStatusReturnValue;
	}


	public void setTestListStatusReturnValue(String testListStatusReturnValue) {
		this.testListStatusReturnValue = testListStatusReturnValue;
	}


	public int getPersonalisationBatchSize() {
		return personalisationBatchSize;
	}


	public void setPersonalisationBatchSize(int personalisationBatchSize) {
		this.personalisationBatchSize = personalisationBatchSize;
	}


	public int getPersonalisationsPerMinute() {
		return personalisationsPerMinute;
	}


	public void setPersonalisationsPerMinute(int personalisationsPerMinute) {
		this.personalisationsPerMinute = personalisationsPerMinute;
	}


	public String getIpsRequestCode() {
		return ipsRequestCode;
	}


	public void setIpsRequestCode(String ipsRequestCode) {
		this.ipsRequestCode = ipsRequestCode;
	}


	/**
	 * Returns the array itself, or null if nothing was added or set. A later add replaces the
	 * field with a new array, so a reference obtained earlier keeps the old contents.
	 */
	public MCLPSSuggestionArgument[] getIpsSuggestionArguments() {
		return ipsSuggestionArguments;
	}


	/**
	 * Replaces the array wholesale. Later add calls append after whatever this array holds, and
	 * passing null makes the next add start a fresh one-element array.
	 */
	public void setIpsSuggestionArguments(
			MCLPSSuggestionArgument[] ipsSuggestionArguments) {
		this.ipsSuggestionArguments = ipsSuggestionArguments;
	}


	public MCLPSSuggestionMerge[] getIpsResponseMerges() {
		return ipsResponseMerges;
	}


	public void setIpsResponseMerges(MCLPSSuggestionMerge[] ipsResponseMerges) {
		this.ipsResponseMerges = ipsResponseMerges;
	}


	public MCLPSSegmentationMerge[] getIpsSegmentationResponseMerges() {
		return ipsSegmentationResponseMerges;
	}


	public void setIpsSegmentationResponseMerges(
			MCLPSSegmentationMerge[] ipsSegmentationResponseMerges) {
		this.ipsSegmentationResponseMerges = ipsSegmentationResponseMerges;
	}


	public String getMaximumSuggestions() {
		return maximumSuggestions;
	}


	public void setMaximumSuggestions(String maximumSuggestions) {
		this.maximumSuggestions = maximumSuggestions;
	}
	public String getRunStatus() {
		return runStatus;
	}


	public void setRunStatus(String runStatus) {
		this.runStatus = runStatus;
	}


}
