/*
 * Describes a scheduled process: its strategy, enable flag, recurrence, duration limits, last and
 * next run, pool and an array of configuration entries. Identity rests on the name alone; equals,
 * hashCode and toString look only at name, and getCode/setCode are aliases for it, so a process
 * built with just a name works as a lookup key for a fully populated one.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Date;

public class MCProcess implements ManagementResponseDataModel{
	/**
	 * Single-letter codes accepted in recurrenceBasis.
	 */
	public static final char RECURRENCE_TYPE_MONTHLY_28	= 'M';
	public static final char RECURRENCE_TYPE_SECONDS 	= 'S';
	public static final char RECURRENCE_TYPE_HOURS 		= 'H';
	public static final char RECURRENCE_TYPE_DAYS 		= 'D';
	public static final char RECURRENCE_TYPE_WEEKS		= 'W';
	
	public static final char DISABLED_Y = 'Y';
	public static final char DISABLED_N = 'N';
	
	/**
	 * Three-letter codes for the pool field.
	 */
	public final static String POOL_SUGGESTION_COMPUTATION 	= "SCO";
	public final static String POOL_DATA_MAINTENANCE 	= "DMT";
	public final static String POOL_STATS = "STS";
	public final static String POOL_NEARTIME_COMPUTATION 	= "NTC";
	public final static String POOL_ONDEMAND_PROCESSING = "ODP";

	private static final long serialVersionUID = 892462365434332156L;
	private String name;
	private String description;
	private String processStrategy;
	private char disabled;	// Y/N	
	private char recurrenceBasis;	// one of the RECURRENCE_TYPE_ values
	private long recurrenceNumber;
	/**
	 * Filled from the constructor parameter allowedDuration and from setMaxDurationSecs.
	 */
	private long maxDurationSecs;
	private Date lastRunDateTime;
	private long lastDurationSecs;
	private String runState;
	private Date nextRunDateTime;
	private String pool;
	private int objectVersion;
	
	/**
	 * The array passed to the constructor or setter is stored and returned by the getter as the
	 * same instance, so later changes a caller makes to that array show up here.
	 */
	private MCProcessConfiguration[] processConfigurations;

	public MCProcess()
	{
		super();
	}
	
	/**
	 * Sets every field except objectVersion, which keeps its default of 0; allowedDuration goes to
	 * maxDurationSecs and lastRunDuration to lastDurationSecs.
	 */
	public MCProcess(String name
					, String description
					, String processStrategy
					, char disabled
					, char recurrenceBasis
					, long recurrenceNumber
					, long allowedDuration
					, Date lastRunDateTime
					, long lastRunDuration
					, String runState
					, Date nextRunDateTime
					, String pool
					, MCProcessConfiguration[] processConfigurations)
	{
		super();
		this.name = name;
		this.description = description;
		this.processStrategy = processStrategy;
		this.disabled = disabled;
		this.recurrenceBasis = recurrenceBasis;
		this.recurrenceNumber = recurrenceNumber;
		this.maxDurationSecs = allowedDuration;
		this.lastRunDateTime = lastRunDateTime;
		this.lastDurationSecs = lastRunDuration;
		this.runState = runState;
		this.nextRunDateTime = nextRunDateTime;
		this.pool = pool;
		this.processConfigurations = processConfigurations;
	}
	
	/**
	 * Only the name is set, which is enough for equals and hashCode to match a full instance with
	 * that name.
	 */
	public MCProcess(String name)
	{
		super();
		this.name = name;
	}

	public String getName() {
		return name;
	}
	/**
	 * Code and name are the same field, so setCode overwrites whatever setName stored and the
	 * reverse.
	 */
	public void setCode(String code)
	{
		this.name = code;
	}
	public String getCode()
	{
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
	public String getProcessStrategy() {
		return processStrategy;
	}
	public void setProcessStrategy(String processStrategy) {
		this.processStrategy = processStrategy;
	}
	public char getDisabled() {
		return disabled;
	}
	public void setDisabled(char disabled) {
		this.disabled = disabled;
	}
	public char getRecurrenceBasis() {
		return recurrenceBasis;
	}
	public void setRecurrenceBasis(char recurrenceBasis) {
		this.recurrenceBasis = recurrenceBasis;
	}
	public long getRecurrenceNumber() {
		return recurrenceNumber;
	}
	public void setRecurrenceNumber(long recurrenceNumber) {
		this.recurrenceNumber = recurrenceNumber;
	}
	public long getMaxDurationSecs() {
		return maxDurationSecs;
	}
	public void setMaxDurationSecs(long allowedDuration) {
		this.maxDurationSecs = allowedDuration;
	}
	public Date getLastRunDateTime() {
		return lastRunDateTime;
	}
	public void setLastRunDateTime(Date lastRunDateTime) {
		this.lastRunDateTime = lastRunDateTime;
	}
	public long getLastDurationSecs() {
		return lastDurationSecs;
	}
	public void setLastDurationSecs(long lastRunDuration) {
		this.lastDurationSecs = lastRunDuration;
	}
	public String getRunState() {
		return runState;
	}
	public void setRunState(String runState) {
		this.runState = runState;
	}
	public Date getNextRunDateTime() {
		return nextRunDateTime;
	}
	public void setNextRunDateTime(Date nextRunDateTime) {
		this.nextRunDateTime = nextRunDateTime;
	}
	public String getPool() {
		return pool;
	}
	public void setPool(String pool) {
		this.pool = pool;
	}
	public int getObjectVersion() {
		return objectVersion;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
	public MCProcessConfiguration[] getProcessConfigurations() {
		return processConfigurations;
	}
	public void setProcessConfigurations(MCProcessConfiguration[] processConfigurations) {
		this.processConfigurations = processConfigurations;
	}
	/**
	 * Hashes only name, matching equals, so two processes with the same name but different
	 * schedules fall in one bucket and a HashSet keeps only the first one added.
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
		MCProcess other = (MCProcess) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	/**
	 * Prints only the name, so schedule and run state never appear in this string.
	 */
	@Override
	public String toString() {
		return "MCProcess [name=" + name + "]";
	}

}
