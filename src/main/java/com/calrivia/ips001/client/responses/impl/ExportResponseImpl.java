/*
 * Carries the result of an export call: the base class holds the response code and message, and
 * the exported XML string is set after construction.
 */
package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.ExportResponse;
import com.calrivia.ips001.client.responses.OperationResponse;

/**
 * 
 * Implementation for an {@link ExportResponse}.
 */
public class ExportResponseImpl extends OperationResponseImpl implements ExportResponse {

	private static final long serialVersionUID = 1L;

	public ExportResponseImpl(String responseCode, String responseMessage) {
		super(responseCode, responseMessage);
	}
	
	public ExportResponseImpl() {
		super();
	}
	
	/**
	 * Stores the enum's name, so OK becomes "OK" and isSuccessfull returns true; a null code
	 * throws NullPointerException.
	 */
	public ExportResponseImpl(final OperationResponse.OPERATION_RESPONSE_CODES responseCode, 
							  final String responseMessage) {
		super(responseCode.toString(), responseMessage);
	}
	
	
	private String responseXML;

	@Override
	public String getExportedXML() {
		return responseXML;
	}
	
	/**
	 * This setter is the only writer of the value that getExportedXML returns; until it is called,
	 * that value is null.
	 */
	public void setResponseXML(final String responseXML) {
		this.responseXML = responseXML;
	}
	
}
