/*
 * Holds the suggestions for one suggestion configuration, qualified by two keys, each tagged with
 * a one-letter type code from the KEY_TYPE constants. Identity is the configuration code alone;
 * equals, hashCode and toString use only suggestionConfigurationCode, so lists for different keys
 * under the same configuration compare equal.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCSuggestionList implements ManagementResponseDataModel {

	/**
	 * Letters expected in key1Type and key2Type, matching the legend on those fields.
	 */
	public static final char KEY_TYPE_VISITOR	 			= 'U';
	public static final char KEY_TYPE_CONTENT 				= 'I';
	public static final char KEY_TYPE_TAG 					= 'T';
	public static final char KEY_TYPE_LANGUAGE 				= 'L';
	public static final char KEY_TYPE_SINGLE_INSTANCE 		= 'S';
	public static final char KEY_TYPE_IRRELEVANT			= 'X';

	private String suggestionConfigurationCode; 
	private long suggestionListID;
	private char key1Type;			// U=user, I=Item, T=Tag, L=language, S=single instance, X=irrelevant
	private String key1;
	private char key2Type;			// U=user, I=Item, T=Tag, L=language, S=single instance, X=irrelevant
	private String key2;
	
	/**
	 * The array given to the constructor or setter is held and returned as the same instance, not
	 * copied.
	 */
	private MCSuggestion [] suggestions;
	private int objectVersion;

	
	public String getSuggestionConfigurationCode() {
		return suggestionConfigurationCode;
	}
	public void setSuggestionConfigurationCode(String suggestionConfigurationCode) {
		this.suggestionConfigurationCode = suggestionConfigurationCode;
	}
	public char getKey1Type() {
		return key1Type;
	}
	public void setKey1Type(char keyType1) {
		this.key1Type = keyType1;
	}
	public String getKey1() {
		return key1;
	}
	public void setKey1(String key1) {
		this.key1 = key1;
	}
	public char getKey2Type() {
		return key2Type;
	}
	public void setKey2Type(char key2Type) {
		this.key2Type = key2Type;
	}
	public String getKey2() {
		return key2;
	}
	public void setKey2(String key2) {
		this.key2 = key2;
	}
	
	/**
	 * Static, so callers can get the language key type without an instance; it returns 'L'.
	 */
	public static char getKeyTypeLanguage()
	{
		return KEY_TYPE_LANGUAGE;
	}
	
	public long getSuggestionListID() {
		return suggestionListID;
	}
	public void setSuggestionListID(long suggestionListID) {
		this.suggestionListID = suggestionListID;
	}

	@Override
	public String toString() {
		return "MCSuggestionList [suggestionConfigurationCode="
				+ suggestionConfigurationCode + "]";
	}
	/**
	 * Two lists with equal codes but different key1 or key2 hash and compare equal, so a HashSet
	 * holds only one of them.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((suggestionConfigurationCode == null) ? 0 : suggestionConfigurationCode.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MCSuggestionList other = (MCSuggestionList) obj;
		if (suggestionConfigurationCode == null) {
			if (other.suggestionConfigurationCode != null)
				return false;
		} else if (!suggestionConfigurationCode
				.equals(other.suggestionConfigurationCode))
			return false;
		return true;
	}
	
	public MCSuggestion[] getSuggestions() {
		return suggestions;
	}
	public void setSuggestions(MCSuggestion[] suggestions) {
		this.suggestions = suggestions;
	}

	public MCSuggestionList()
	{
		super();
	}
	
	/**
	 * Parameter keyType1 fills key1Type; suggestionListID and objectVersion are not taken here and
	 * stay 0.
	 */
	public MCSuggestionList(String suggestionConfigurationCode
							, char keyType1
							, String key1						
							, char key2Type	
							, String key2
							, MCSuggestion [] suggestions) 
	{
		super();
		this.suggestionConfigurationCode = suggestionConfigurationCode;
		this.key1Type = keyType1;
		this.key1 = key1;
		this.key2Type = key2Type;
		this.key2 = key2;
		this.suggestions = suggestions;
	}
	public int getObjectVersion() {
		return objectVersion;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}

	
	
}
