package com.calrivia.ips001.client.responses;

import java.io.Serializable;

/**
 * Base Operation Response.
 */
public interface OperationResponse extends Serializable {

	/**
	 * 
	 * @return the "success" proxy for all responses. <code>false</code> represents any negative response from the server.
	 */
	boolean isSuccessfull();
	
	/**
	 * 
	 * @return the response-code of the server. This is typically returned against any failed operation.
	 */
	String getResponseCode();
	
	/**
	 * 
	 * @return the response-message from the server. Again, typically only set on a server error.
	 */
	String getResponseMessage();
	
	/**
	 * Codes are stored as plain strings holding the enum name; only the exact name "OK" makes
	 * isSuccessfull() return true.
	 */
	public enum OPERATION_RESPONSE_CODES { OK, INVALID_HEADERS, CONNECTION, EXCEPTION, NOT_FOUND }; 
}
