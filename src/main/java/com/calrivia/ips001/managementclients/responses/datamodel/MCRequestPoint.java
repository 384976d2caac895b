/*
 * Carries a request point's settings: naming, suggestion set, rules for unknown users and items
 * with their default codes, language, duration logging, transcoder, channel and license status.
 * requestCode is its identity, reachable also through getCode/setCode; every other field is
 * ignored by equals and hashCode.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
* Name: MCRequestPoint<br>
* <br>
* Description:
* Represents the elements that make up a requestPoint
*/
public class MCRequestPoint implements ManagementResponseDataModel{

	private String requestCode; 	// identity used by equals/hashCode
	private String name;
	private String description;
	private String suggestionSet;

	private char autoCreateUnknownUser;
	private char autoCreateUnknownItem;
	private String defaultUserCode;
	private String defaultItemCode;
	
	private String defaultLanguageCode;
	private char durationLogging;

    private String transcoderCode;
    private String applicableChannel;
    private char licenseStatus;
    
    /**
     * Not part of equals, hashCode or toString.
     */
    private int objectVersion;

	
    public void setObjectVersion(int objectVersion)
    {
    	this.objectVersion = objectVersion;
    }
    public int getObjectVersion()
    {
    	return this.objectVersion;
    }
    
	/**
	 * Constructor
	 */
	public MCRequestPoint() {
		super();
	}

	/**
	 * Sets only the identity field, so the instance can serve as a key for finding a fully
	 * populated request point.
	 */
	public MCRequestPoint(String requestCode) {
		super();
		this.requestCode = requestCode;
	}
	

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

	/**
	 * Goes through getRequestCode and setRequestCode rather than the field, so a subclass
	 * overriding those accessors also changes what getCode and setCode do.
	 */
	public String getCode() {
		return this.getRequestCode();
	}

	public void setCode(String requestCode) {
		this.setRequestCode(requestCode);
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

	public String getSuggestionSet() {
		return suggestionSet;
	}

	public void setSuggestionSet(String suggestionSet) {
		this.suggestionSet = suggestionSet;
	}

	public char getAutoCreateUnknownUser() {
		return autoCreateUnknownUser;
	}

	public void setAutoCreateUnknownUser(char autoCreateUnknownUser) {
		this.autoCreateUnknownUser = autoCreateUnknownUser;
	}

	public char getAutoCreateUnknownItem() {
		return autoCreateUnknownItem;
	}

	public void setAutoCreateUnknownItem(char autoCreateUnknownItem) {
		this.autoCreateUnknownItem = autoCreateUnknownItem;
	}

	public String getDefaultLanguageCode() {
		return defaultLanguageCode;
	}

	public void setDefaultLanguageCode(String defaultLanguageCode) {
		this.defaultLanguageCode = defaultLanguageCode;
	}
	
	public char getDurationLogging() {
		return durationLogging;
	}
	public void setDurationLogging(char durationLogging) {
		this.durationLogging = durationLogging;
	}
	
	
	public String getDefaultUserCode() {
		return defaultUserCode;
	}
	public void setDefaultUserCode(String defaultUserCode) {
		this.defaultUserCode = defaultUserCode;
	}
	public String getDefaultItemCode() {
		return defaultItemCode;
	}
	public void setDefaultItemCode(String defaultItemCode) {
		this.defaultItemCode = defaultItemCode;
	}
	/**
	 * Hashes only requestCode, matching equals; a null code gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((requestCode == null) ? 0 : requestCode.hashCode());
		return result;
	}
	/**
	 * Compares only requestCode after an exact class match, so two request points with null codes
	 * are equal to each other, and a subclass instance never equals a base one.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MCRequestPoint other = (MCRequestPoint) obj;
		if (requestCode == null) {
			if (other.requestCode != null)
				return false;
		} else if (!requestCode.equals(other.requestCode))
			return false;
		return true;
	}

	/**
	 * Reads the code through getRequestCode and prints only code, description and name; flags and
	 * defaults are left out.
	 */
	@Override
	public String toString() {
		return "MCRequestCode= "+getRequestCode()+", description=" +
				description + ",  name=" + name + "]";
	}

	public String getTranscoderCode() {
		return transcoderCode;
	}
	public void setTranscoderCode(String transcoderCode) {
		this.transcoderCode = transcoderCode;
	}
	public String getApplicableChannel() {
		return applicableChannel;
	}
	public void setApplicableChannel(String applicableChannel) {
		this.applicableChannel = applicableChannel;
	}
	public void setLicenseStatus(char licenseStatus)
	{
		this.licenseStatus = licenseStatus;
	}
	public char getLicenseStatus()
	{
		return this.licenseStatus;
	}
}
