/*
 * Stores one key-value argument with an integer order; the no-argument constructor leaves all
 * three fields unset.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCLPSSuggestionArgument implements ManagementResponseDataModel {
	private static final long serialVersionUID = -5340990576349822980L;
	
	private String argumentKey;
	private String argumentValue;
	/**
	 * A plain int with no range check; it is 0 when no order is given.
	 */
	private int argumentOrder;
	
	public int getArgumentOrder() {
		return argumentOrder;
	}
	public void setArgumentOrder(int argumentOrder) {
		this.argumentOrder = argumentOrder;
	}
	public String getArgumentKey() {
		return argumentKey;
	}
	public void setArgumentKey(String argumentKey) {
		this.argumentKey = argumentKey;
	}	
	
	public String getArgumentValue() {
		return argumentValue;
	}
	public void setArgumentValue(String argumentValue) {
		this.argumentValue = argumentValue;
	}
	
	public MCLPSSuggestionArgument() { 
	}
	
	/**
	 * Leaves argumentOrder at 0; use the three-argument constructor or setArgumentOrder to give
	 * the argument a position.
	 */
	public MCLPSSuggestionArgument(String argumentKey, String argumentValue) {
		this.argumentKey = argumentKey;
		this.argumentValue = argumentValue;
	}
	
	public MCLPSSuggestionArgument(String argumentKey, String argumentValue, int argumentOrder){
		this.argumentKey = argumentKey;
		this.argumentValue = argumentValue;
		this.argumentOrder = argumentOrder;
		
	}
}
