package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * One piece of item metadata: a data item code, its language and its text.
 */
public class MCMetaData implements ManagementResponseDataModel {

	private static final long serialVersionUID = 7484172369009932170L;

	private String dataItem;
	private String language;
	private String text;

	public MCMetaData() {
	}

	public String getDataItem() {
		return dataItem;
	}

	public void setDataItem(String dataItem) {
		this.dataItem = dataItem;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
