package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * One channel feature of a licence. No member of it is read by the clients.
 */
public class MCLicenseConstituent implements ManagementResponseDataModel {

	private static final long serialVersionUID = 804067829785233917L;

	public MCLicenseConstituent() {
	}
}
