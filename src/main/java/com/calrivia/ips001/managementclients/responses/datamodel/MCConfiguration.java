/*
 * Holds one configuration entry as a key, an integer seq and a string value, plus an object
 * version. The constants name known keys and mode values, but the class stores whatever key and
 * value it is given.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCConfiguration implements ManagementResponseDataModel {

	
	public final static String ACCOUNT_MODE_CONFIG_LOCKDOWN="configLockdown";
	public final static String ACCOUNT_MODE_MIGRATION="migration";
	public final static String ACCOUNT_MODE_NORMAL="normal";
	
	public final static String ACCOUNT_MODE_CONFIG_KEY="accountMode";
	
	public final static String TRIM_RETENTION_DAYS_KEY="trimRetentionDays";
	
	
	
	
	public static final int UNIQUE_STRING_INSTANCE_ID=1;
	
	
	private int  objectVersion; 
	private String key;
	private int seq;
	private String value;
	
	
	public MCConfiguration() {
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Shows only key and seq; the value stays out of the text.
	 */
	@Override
	public String toString() {
		return "MCConfiguration [key=" + key + ", seq=" + seq + "]";
	}

	/**
	 * Leaves value null; use the three-argument form or setValue to fill it.
	 */
	public MCConfiguration(String key, int seq) {
		this.key = key;
		this.seq = seq;
	}
	
	public MCConfiguration(String key, int seq, String value) {
		this.key = key;
		this.seq = seq;
		this.value=value;
	}

	
	
}
