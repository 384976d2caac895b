/*
 * Bean for one sample entry that pairs a data string with its value, which is kept as text rather
 * than as a number.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * One data value of an analytics sample, with its count.
 */
public class MCSampleData implements ManagementResponseDataModel {

	private static final long serialVersionUID = 1927068678250582271L;

	private String data;
	private String value;

	public MCSampleData() {
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
