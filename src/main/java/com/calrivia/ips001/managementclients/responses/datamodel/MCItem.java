/*
 * Bean for one item holding its code, a version counter and two arrays, attributes and metadata,
 * which the setters store as given.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * An item (a piece of content) with its attributes and its metadata.
 */
public class MCItem implements ManagementResponseDataModel {

	private static final long serialVersionUID = 2492657340619638336L;

	private String itemCode;
	private int objectVersion;
	private MCAttribute[] attributes;
	private MCMetaData[] metaData;

	public MCItem() {
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}

	public MCAttribute[] getAttributes() {
		return attributes;
	}

	/**
	 * The array itself is kept, not copied, so later changes the caller makes to it show in this
	 * item; null is accepted.
	 */
	public void setAttributes(MCAttribute[] attributes) {
		this.attributes = attributes;
	}

	public MCMetaData[] getMetaData() {
		return metaData;
	}

	public void setMetaData(MCMetaData[] metaData) {
		this.metaData = metaData;
	}
}
