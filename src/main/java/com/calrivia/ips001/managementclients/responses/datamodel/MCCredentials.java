package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * One credential pair known to the IPS. No member of it is read by the clients.
 */
public class MCCredentials implements ManagementResponseDataModel {

	private static final long serialVersionUID = 3868245643007234011L;

	public MCCredentials() {
	}
}
