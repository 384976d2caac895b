package com.calrivia.ips001.managementclients.exception;

/**
 * Thrown when the IPS answers that the object to create exists already (response codes starting 156).
 */
public class ObjectAlreadyExistsException extends ManagementClientException {

	private static final long serialVersionUID = 3857104629018374519L;

	public ObjectAlreadyExistsException(String message, String responseCode, String responseMessage) {
		super(message, responseCode, responseMessage);
	}
}
