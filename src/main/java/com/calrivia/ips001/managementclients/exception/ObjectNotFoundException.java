package com.calrivia.ips001.managementclients.exception;

/**
 * Thrown when the IPS answers that no object is stored under the requested key (response codes starting 40).
 */
public class ObjectNotFoundException extends ManagementClientException {

	private static final long serialVersionUID = 1907263548120937461L;

	public ObjectNotFoundException(String message, String responseCode, String responseMessage) {
		super(message, responseCode, responseMessage);
	}
}
