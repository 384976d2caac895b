package com.calrivia.ips001.managementclients.exception;

/**
 * Thrown by the management clients. Carries the IPS response code and response message, where
 * there are any.
 */
public class ManagementClientException extends Exception {

	private static final long serialVersionUID = 4907285533616720342L;

	private String responseCode;
	private String responseMessage;

	public ManagementClientException(String message) {
		super(message);
	}

	public ManagementClientException(String message, Throwable cause) {
		super(message, cause);
	}

	public ManagementClientException(String message, String responseCode, String responseMessage) {
		super(message);
		this.responseCode = responseCode;
		this.responseMessage = responseMessage;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}
}
