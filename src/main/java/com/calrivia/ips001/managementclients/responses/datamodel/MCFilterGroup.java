/*
 * Describes one filter group for management responses: its code, filter type char, object type and
 * supplier, with a maintainable flag that is fixed rather than stored.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCFilterGroup implements ManagementResponseDataModel {
	private String groupCode; 
	private char filterType;
	private String objectType;
	private String supplier;
	
	public String getGroupCode() {
		return groupCode;
	}
	/**
	 * Whatever the parameter is called, the argument is stored as groupCode.
	 */
	public void setGroupCode(String groupName) {
		this.groupCode = groupName;
	}	
	
	public String getObjectType() {
		return objectType;
	}
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	
	/**
	 * Returns true for every instance, and setMaintainable stores nothing, so this value never
	 * changes.
	 */
	public boolean getMaintainable() {
		return true;
	}
	
	public void setMaintainable(boolean maintainable) {
		
	}
	public char getFilterType() {
		return filterType;
	}
	public void setFilterType(char filterType) {
		this.filterType = filterType;
	}
	
	@Override
	public String toString() {
		return "MCFilterGroup [groupCode=" + groupCode + ", filterType="
				+ filterType + ", objectType=" + objectType + ", supplier="
				+ supplier + "]";
	}
		
}
