/*
 * Holds one suggestion configuration: its name, the definition it builds on, configuration value,
 * mask and use strings, update and synchronisation times, and the definition's orientation and
 * source. Identity is the name alone; equals, hashCode and toString use only name, and
 * getCode/setCode are aliases for it. The constructors cover different subsets of the fields, and
 * orientation, source and objectVersion get values only through setters.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Date;

/**
* Name: MCSuggestionConfiguration<br>
* <br>
* Description:
* Represents the elements that make up a computation, also referred to as a SuggestionCode
*/

public class MCSuggestionConfiguration implements ManagementResponseDataModel{

	private static final long serialVersionUID = 1L;
	private String name;
    private String description;
    /**
     * Read through getSuggestionConfigurationID; none of the constructors assigns it, so it starts
     * at 0.
     */
    private long suggestionConfigurationID;
    private String suggestionDefinitionName;
    private String configurationValues;
    private String configurationMasks;
    private String configurationUses;
    /**
     * Date objects are stored as given, so a caller that later mutates its Date changes the value
     * seen here too.
     */
    private Date lastUpdatedTimestamp;
    private long unsynchronisedSkipPeriodSecs;
    private Date lastSynchronisedTimestamp;
    private String suggestionDefinitionOrientation; 
    private String suggestionDefinitionSource;
    private int objectVersion;

    public MCSuggestionConfiguration()
    {
    	super();
    }
    
	/**
	 * Fills nine fields; the ID, orientation, source and objectVersion keep their defaults of 0,
	 * null, null and 0.
	 */
	public MCSuggestionConfiguration(String name
						, String description
						, String suggestionDefinitionName
						, String configurationValues
						, String configurationMasks
						, String configurationUses
						, Date lastUpdatedTimestamp
						, long unsynchronisedSkipPeriodSecs
						, Date lastSynchronisedTimestamp)
	{
		super();
		this.name = name;
		this.description = description;
		this.suggestionDefinitionName = suggestionDefinitionName;
		this.configurationValues = configurationValues;
		this.configurationMasks = configurationMasks;
		this.configurationUses = configurationUses;
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
		this.unsynchronisedSkipPeriodSecs = unsynchronisedSkipPeriodSecs;
		this.lastSynchronisedTimestamp = lastSynchronisedTimestamp;
	}
	/**
	 * Same as the nine-argument form without masks and uses, which are set to null explicitly, the
	 * value a new object would already hold.
	 */
	public MCSuggestionConfiguration(String name
									, String description
									, String suggestionDefinitionName
									, String configurationValues
									, Date lastUpdatedTimestamp
									, long unsynchronisedSkipPeriodSecs
									, Date lastSynchronisedTimestamp)
	{
		super();
		this.name = name;
		this.description = description;
		this.suggestionDefinitionName = suggestionDefinitionName;
		this.configurationValues = configurationValues;
		this.configurationMasks = null;
		this.configurationUses = null;
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
		this.unsynchronisedSkipPeriodSecs = unsynchronisedSkipPeriodSecs;
		this.lastSynchronisedTimestamp = lastSynchronisedTimestamp;
	}
	
	public long getSuggestionConfigurationID() {
		return suggestionConfigurationID;
	}
	
	/**
	 * These two setters are the only way orientation and source get values, since no constructor
	 * takes them.
	 */
	public void setSuggestionDefinitionOrientation(String suggestionDefinitionOrientation)
	{
		this.suggestionDefinitionOrientation = suggestionDefinitionOrientation;
	}

	public void setSuggestionDefinitionSource(String suggestionDefinitionSource)
	{
		this.suggestionDefinitionSource = suggestionDefinitionSource;
	}

	/**
	 * Name-only form, enough for equals and hashCode to match a fully built configuration with the
	 * same name.
	 */
	public MCSuggestionConfiguration(String name)
	{
		super();
		this.name = name;
	}
	
	/**
	 * Hashes only name, consistent with equals; a null name gives 31, as does every instance from
	 * the no-argument constructor, and all such instances are equal to one another.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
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
		MCSuggestionConfiguration other = (MCSuggestionConfiguration) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	/**
	 * Shows only the name; no other field appears.
	 */
	@Override
	public String toString() {
		return "MCSuggestionConfiguration ["
				+ "name=" + name
				+ "]";
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Alias for name through getName and setName, so a subclass override of those also changes the
	 * code accessors.
	 */
	public String getCode()
	{
		return this.getName();
	}
	public void setCode(String code)
	{
		this.setName(code);
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getSuggestionDefinitionName() {
		return suggestionDefinitionName;
	}
	public void setSuggestionDefinitionName(String suggestionDefinitionName) {
		this.suggestionDefinitionName = suggestionDefinitionName;
	}
	public String getConfigurationValues() {
		return configurationValues;
	}
	public void setConfigurationValues(String configurationValues) {
		this.configurationValues = configurationValues;
	}
	public String getConfigurationMasks() {
		return configurationMasks;
	}
	public void setConfigurationMasks(String configurationMasks) {
		this.configurationMasks = configurationMasks;
	}
	public String getConfigurationUses() {
		return configurationUses;
	}
	public void setConfigurationUses(String configurationUses) {
		this.configurationUses = configurationUses;
	}
	public Date getLastUpdatedTimestamp() {
		return lastUpdatedTimestamp;
	}
	public void setLastUpdatedTimestamp(Date lastUpdatedTimestamp) {
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
	}
	public long getUnsynchronisedSkipPeriodSecs() {
		return unsynchronisedSkipPeriodSecs;
	}
	public void setUnsynchronisedSkipPeriodSecs(long unsynchronisedSkipPeriodSecs) {
		this.unsynchronisedSkipPeriodSecs = unsynchronisedSkipPeriodSecs;
	}
	public Date getLastSynchronisedTimestamp() {
		return lastSynchronisedTimestamp;
	}
	public void setLastSynchronisedTimestamp(Date lastSynchronisedTimestamp) {
		this.lastSynchronisedTimestamp = lastSynchronisedTimestamp;
	}
	public int getObjectVersion() {
		return objectVersion;
	}
	/**
	 * The parameter name differs, but it writes objectVersion, which equality ignores.
	 */
	public void setObjectVersion(int rowVersion) {
		this.objectVersion = rowVersion;
	}
	public String getSuggestionDefinitionOrientation() {
		return suggestionDefinitionOrientation;
	}
	public String getSuggestionDefinitionSource() {
		return suggestionDefinitionSource;
	}

}
