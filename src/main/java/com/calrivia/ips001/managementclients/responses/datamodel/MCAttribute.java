/*
 * Represents one attribute value tied to a definition by numeric ID or by code, with a sequence
 * number; the type constants repeat the names in MCAttributeDefinition. Identity rests on the
 * definition ID alone, so equals and hashCode ignore code, value and seq.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCAttribute implements ManagementResponseDataModel {

	private static final long serialVersionUID = 1032707537107180923L;
	
	public static final String ATTRIBUTE_TYPE_STRING="STRING";
	public static final String ATTRIBUTE_TYPE_DATE="DATE";
	public static final String ATTRIBUTE_TYPE_TIMESTAMP="TIMESTAMP";
	public static final String ATTRIBUTE_TYPE_LIST="LIST";
	public static final String ATTRIBUTE_TYPE_INTEGER="INTEGER";
	public static final String ATTRIBUTE_TYPE_FLOAT="FLOAT";
	public static final String ATTRIBUTE_TYPE_LONG="LONG";
	
	
	
	/**
	 * Stays 0 when the code-based constructor is used, so such attributes all compare equal to one
	 * another.
	 */
	private long attributeDefinitionID;
	private String attributeCode;
	private String value;
	/**
	 * Set only by the three-argument constructor or setSeq; otherwise 0.
	 */
	private long seq;
	
	
	
	public long getAttributeDefinitionID() {
		return attributeDefinitionID;
	}
	public void setAttributeDefinitionID(long attributeDefinitionID) {
		this.attributeDefinitionID = attributeDefinitionID;
	}
	public String getAttributeCode() {
		return attributeCode;
	}
	public void setAttributeCode(String attributeCode) {
		this.attributeCode = attributeCode;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public MCAttribute() {
	}
	
	public MCAttribute(String attributeCode, String value) {
		this.attributeCode = attributeCode;
		this.value = value;
	}

	
	public MCAttribute(long attributeDefinitionID, String value) {
		this.attributeDefinitionID = attributeDefinitionID;
		this.value = value;
	}
	
	public long getSeq() {
		return seq;
	}
	public void setSeq(long seq) {
		this.seq = seq;
	}
	public MCAttribute(long attributeDefinitionID, String value, long seq) {
		this.attributeDefinitionID = attributeDefinitionID;
		this.value = value;
		this.seq = seq;
	}
	
	/**
	 * Only the definition ID feeds the hash, matching equals; e.g. ID 5 hashes to 31*1+5 = 36.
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
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MCAttribute other = (MCAttribute) obj;
		if (attributeDefinitionID != other.attributeDefinitionID)
			return false;
		return true;
	}
	/**
	 * Lists all four fields, unlike equals, which looks at the ID only.
	 */
	@Override
	public String toString() {
		return "MCAttribute [attributeCode=" + attributeCode
				+ ", attributeDefinitionID=" + attributeDefinitionID + ", seq="
				+ seq + ", value=" + value + "]";
	}
	
	
	
	
}
