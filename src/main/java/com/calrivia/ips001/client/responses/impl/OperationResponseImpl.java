/*
 * Holds the response code and message shared by every response subclass and decides success from
 * the code alone. Codes can be given as raw strings or as OPERATION_RESPONSE_CODES values, which
 * are stored by name.
 */
package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.OperationResponse;

/**
 * Baseclass container for responses from the Component API
 */
public class OperationResponseImpl implements OperationResponse {

	private static final long serialVersionUID = 1L;
	public OperationResponseImpl(String responseCode,
			String responseMessage) {
		super();
		this.responseCode = responseCode;
		this.responseMessage = responseMessage;
	}

	/**
	 * Leaves code and message null, so isSuccessfull returns false until a code is set.
	 */
	public OperationResponseImpl() {
		super();
	}
	
	public OperationResponseImpl(OperationResponse.OPERATION_RESPONSE_CODES responseCode, String responseMessage) {
		this.responseCode = responseCode.toString();
		this.responseMessage = responseMessage;
	}

	private String responseCode;
	private String responseMessage;

	public String getResponseCode() {
		return responseCode;
	}
	
	public void setResponseCode(final String code) {
		this.responseCode = code;
	}
	
	/**
	 * Stores the enum name, e.g. NOT_FOUND becomes "NOT_FOUND"; passing null throws
	 * NullPointerException.
	 */
	public void setResponseCode(final OperationResponse.OPERATION_RESPONSE_CODES responseCode){
		this.responseCode = responseCode.toString();
	}
	
	public void setResponseMessage(final String responseMessage) {
		this.responseMessage = responseMessage;
	}
	
	public String getResponseMessage() {
		return responseMessage;
	}

	/**
	 * Success means the stored code equals "OK" exactly: a null code gives false without calling
	 * equals, and a string such as "ok" also gives false because equals is case-sensitive.
	 */
	public boolean isSuccessfull() {
		if (this.getResponseCode() == null) {
			return false;
		}
		if (this.getResponseCode().equals(OperationResponse.OPERATION_RESPONSE_CODES.OK.toString())) {
			return true;
		} 
		else {
			return false;
		}
	}

	@Override
	public String toString() {
		return "OperationResponse [code=" + responseCode
				+ ", message=" + responseMessage + "]";
	}


}
