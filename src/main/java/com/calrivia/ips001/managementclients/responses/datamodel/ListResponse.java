/*
 * Wraps an array of data models as one model itself, so list responses can nest inside other list
 * responses.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class ListResponse implements ManagementResponseDataModel {

	private ManagementResponseDataModel list [];

	public ManagementResponseDataModel []  getList() {
		return list;
	}

	public void setList(ManagementResponseDataModel []  list) {
		this.list = list;
	}
	
}
