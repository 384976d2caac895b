/*
 * Wraps the outcome of a management call: a status code kept as a string, a message and an
 * optional data-model payload. The code can be set from the enum or as raw text, and isSuccessfull
 * compares it against the OK constant's name.
 */
package com.calrivia.ips001.managementclients.responses;

import com.calrivia.ips001.managementclients.responses.datamodel.ManagementResponseDataModel;

public class ManagementResponse {
	
	private static final long serialVersionUID = 1L;
	private String responseCode;
	private String responseMessage;
	private ManagementResponseDataModel responseObject;
	
	/**
	 * Enumeration of management service response codes.
	 */
	public enum MANAGEMENT_RESPONSE_CODES{
		OK, INVALID_HEADERS, CONNECTION, EXCEPTION, NOT_FOUND
	}
	
	
	
	public String getResponseCode() {
		return responseCode;
	}
	public String getResponseMessage() {
		return responseMessage;
	}
	/**
	 * Exact, case-sensitive match on "OK"; null, "ok" or any other code yields false.
	 */
	public boolean isSuccessfull(){
		if (getResponseCode()==null){
			return false;
		}
		if (getResponseCode().equals(MANAGEMENT_RESPONSE_CODES.OK.toString())){
			return true;
		}else{
			return false;
		}
	}
	
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	
	/**
	 * Stores the enum constant's name, so this overload and setResponseCode("OK") give the same
	 * state; a null argument is dereferenced.
	 */
	public void setResponseCode(MANAGEMENT_RESPONSE_CODES managementResponseCode) {
		this.responseCode = managementResponseCode.toString();
	}
	
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	public ManagementResponseDataModel getResponseObject() {
		return responseObject;
	}
	public void setResponseObject(ManagementResponseDataModel responseObject) {
		this.responseObject = responseObject;
	}
	

}
