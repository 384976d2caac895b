package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * One suggestion of a suggestion list. No member of it is read by the clients.
 */
public class MCSuggestion implements ManagementResponseDataModel {

	private static final long serialVersionUID = 359022897154339283L;

	public MCSuggestion() {
	}
}
