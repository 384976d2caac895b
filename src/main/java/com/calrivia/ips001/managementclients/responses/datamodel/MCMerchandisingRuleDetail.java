/*
 * Bean for one rule detail: a sequence number plus three strings (source value, target key and
 * target value), each with a plain getter and setter.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * One detail of a merchandising rule: a source value mapped to a target key and value.
 */
public class MCMerchandisingRuleDetail implements ManagementResponseDataModel {

	private static final long serialVersionUID = 6857669461357083330L;

	/**
	 * Starts at zero; nothing here keeps sequence numbers unique or ordered across details.
	 */
	private int seq;
	private String sourceValue;
	private String targetKey;
	private String targetValue;

	public MCMerchandisingRuleDetail() {
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getSourceValue() {
		return sourceValue;
	}

	public void setSourceValue(String sourceValue) {
		this.sourceValue = sourceValue;
	}

	public String getTargetKey() {
		return targetKey;
	}

	public void setTargetKey(String targetKey) {
		this.targetKey = targetKey;
	}

	public String getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}
}
