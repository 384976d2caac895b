/*
 * Bean for one process setting made of four independent strings (key, value, mask and use), each
 * stored and returned as given.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * One configuration value of a process: key, value, mask and use.
 */
public class MCProcessConfiguration implements ManagementResponseDataModel {

	private static final long serialVersionUID = 8114844297199965941L;

	private String key;
	private String value;
	private String mask;
	private String use;

	/**
	 * All four fields start null; nothing checks that a key is set before the others are used.
	 */
	public MCProcessConfiguration() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}
}
