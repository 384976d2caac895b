package com.calrivia.ips001.managementclients.exception;

/**
 * Thrown when the IPS answers that the object was changed by someone else since it was read (response codes starting 41).
 */
public class ConcurrentAccessException extends ManagementClientException {

	private static final long serialVersionUID = 6620193846501749302L;

	public ConcurrentAccessException(String message, String responseCode, String responseMessage) {
		super(message, responseCode, responseMessage);
	}
}
