/*
 * Describes an attribute definition: its code, numeric ID, descriptive text, value type, several
 * flag strings, supplier and version. The value type is free text in objectType, and the is*
 * predicates test it ignoring case against the ATTRIBUTE_TYPE constants. getDeletable derives
 * whether the definition may be removed from autoDerived and supplier. Identity is the definition
 * ID alone.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCAttributeDefinition implements ManagementResponseDataModel {


	private String code;
	private long attributeDefinitionID;
	private String name;
	private String description;
	private String objectType;
	private String appliesToItem;
	private String appliesToUser;
	/**
	 * Compared with "Y" exactly by getDeletable; any other value, including "y" or null, counts as
	 * not derived.
	 */
	private String autoDerived;
	private String configurationUse;
	/**
	 * A supplier equal to "CORE" in any letter case makes the definition non-deletable.
	 */
	private String supplier;
	private String shadowsAttributeDefinitionCode;
	private String inProfile;
	
	
	
	/**
	 * Single-letter codes for configurationUse; the setter stores any string and does not check it
	 * against these.
	 */
	public final static String CONFIGURATION_USE_HIDEABLE="H";
	public final static String CONFIGURATION_USE_EDITABLE="E";
	public final static String CONFIGURATION_USE_VIEWABLE="V";
	
	public static final String ATTRIBUTE_TYPE_STRING="STRING";
	public static final String ATTRIBUTE_TYPE_DATE="DATE";
	public static final String ATTRIBUTE_TYPE_TIMESTAMP="TIMESTAMP";
	public static final String ATTRIBUTE_TYPE_LIST="LIST";
	public static final String ATTRIBUTE_TYPE_INTEGER="INTEGER";
	public static final String ATTRIBUTE_TYPE_FLOAT="FLOAT";
	public static final String ATTRIBUTE_TYPE_LONG="LONG";
	
	/**
	 * None of the is* predicates tests for these three names.
	 */
	public static final String ATTRIBUTE_TYPE_MIN_RESUGGEST="MIN-RESUGGEST";
	public static final String ATTRIBUTE_TYPE_MIN_REBROWSE="MIN-REBROWSE";
	public static final String ATTRIBUTE_TYPE_MIN_REPURCHASE="MIN-REPURCHASE";
	
	
	
	/**
	 * Plain data here; it takes no part in equals or hashCode.
	 */
	private int objectVersion;

	public MCAttributeDefinition() {
	}
	
	/**
	 * Sets only the code; the ID stays 0, so this definition equals any other whose ID is still 0.
	 */
	public MCAttributeDefinition(String code) {
		this.code=code;
	}

	
	public long getAttributeDefinitionID() {
		return attributeDefinitionID;
	}

	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getAppliesToItem() {
		return appliesToItem;
	}

	public void setAppliesToItem(String appliesToItem) {
		this.appliesToItem = appliesToItem;
	}

	public String getAppliesToUser() {
		return appliesToUser;
	}

	public void setAppliesToUser(String appliesToUser) {
		this.appliesToUser = appliesToUser;
	}

	public String getAutoDerived() {
		return autoDerived;
	}

	public void setAutoDerived(String autoDerived) {
		this.autoDerived = autoDerived;
	}

	public String getConfigurationUse() {
		return configurationUse;
	}

	public void setConfigurationUse(String configurationUse) {
		this.configurationUse = configurationUse;
	}

	

	public int getObjectVersion() {
		return objectVersion;
	}



	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	/**
	 * Hashes the ID alone, consistent with equals; ID 0 hashes to 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ (int) (attributeDefinitionID ^ (attributeDefinitionID >>> 32));
		return result;
	}
	
	/**
	 * Returns false when autoDerived is exactly "Y", else when supplier is CORE in any case;
	 * otherwise true, including when both are null. Example: autoDerived "N" with supplier "core"
	 * gives false.
	 */
	public boolean getDeletable(){
		if ("Y".equals(getAutoDerived())){
			return false;
		}
		if (getSupplier()!=null){
			if (getSupplier().equalsIgnoreCase("CORE")){
				return false;
			}
		}
		return true;
	}
	
	public boolean getMaintainable(){
		return true;
	}
	public void setMaintainable(boolean m){
		
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MCAttributeDefinition other = (MCAttributeDefinition) obj;
		if (attributeDefinitionID != other.attributeDefinitionID)
			return false;
		return true;
	}

	/**
	 * Omits code, configurationUse, supplier, inProfile and the shadowing code.
	 */
	@Override
	public String toString() {
		return "MCAttributeDefinition [appliesToItem=" + appliesToItem
				+ ", appliesToUser=" + appliesToUser
				+ ", attributeDefinitionID=" + attributeDefinitionID
				+ ", autoDerived=" + autoDerived + ", description="
				+ description + ", name=" + name + ", objectType=" + objectType
				+ ", objectVersion=" + objectVersion + "]";
	}

	public String getInProfile() {
		return inProfile;
	}

	public void setInProfile(String inProfile) {
		this.inProfile = inProfile;
	}

	public String getShadowsAttributeDefinitionCode() {
		return shadowsAttributeDefinitionCode;
	}

	public void setShadowsAttributeDefinitionCode(
			String shadowsAttributeDefinitionCode) {
		this.shadowsAttributeDefinitionCode = shadowsAttributeDefinitionCode;
	}

	public void setAttributeDefinitionID(long attributeDefinitionID) {
		this.attributeDefinitionID = attributeDefinitionID;
	}
	
	/**
	 * Each is* test returns false for a null objectType, then compares ignoring case, so "string"
	 * and "STRING" both match; the seven type names differ, so at most one test is true for a
	 * given value.
	 */
	public boolean isString(){
		if (getObjectType()==null){
			return false;
		}
		
		if (getObjectType().equalsIgnoreCase(ATTRIBUTE_TYPE_STRING)){
			return true;
		}else{
			return false;
		}
		
	}
	public boolean isList(){
		if (getObjectType()==null){
			return false;
		}
		
		if (getObjectType().equalsIgnoreCase(ATTRIBUTE_TYPE_LIST)){
			return true;
		}else{
			return false;
		}
		
	}
	public boolean isInteger(){
		if (getObjectType()==null){
			return false;
		}
		
		if (getObjectType().equalsIgnoreCase(ATTRIBUTE_TYPE_INTEGER)){
			return true;
		}else{
			return false;
		}
		
	}
	
	public boolean isLong(){
		if (getObjectType()==null){
			return false;
		}
		
		if (getObjectType().equalsIgnoreCase(ATTRIBUTE_TYPE_LONG)){
			return true;
		}else{
			return false;
		}
		
	}
	public boolean isDate(){
		if (getObjectType()==null){
			return false;
		}
		
		if (getObjectType().equalsIgnoreCase(ATTRIBUTE_TYPE_DATE)){
			return true;
		}else{
			return false;
		}
		
	}
	public boolean isTimestamp(){
		if (getObjectType()==null){
			return false;
		}
		
		if (getObjectType().equalsIgnoreCase(ATTRIBUTE_TYPE_TIMESTAMP)){
			return true;
		}else{
			return false;
		}
		
	}
	public boolean isFloat(){
		if (getObjectType()==null){
			return false;
		}
		
		if (getObjectType().equalsIgnoreCase(ATTRIBUTE_TYPE_FLOAT)){
			return true;
		}else{
			return false;
		}
		
	}
	
	
	
	
}
