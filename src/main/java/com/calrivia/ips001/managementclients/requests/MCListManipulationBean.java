/*
 * Carries paging and filtering parameters for a list request: a type, criteria and qualifier
 * strings, plus an offset and a limit held as longs. nextPage and previousPage move the offset by
 * one limit in place, so one bean can be reused for successive page requests. equals and hashCode
 * cover all five fields, so a bean whose page has moved no longer equals a copy taken before the
 * move.
 */
package com.calrivia.ips001.managementclients.requests;

import java.io.Serializable;

public class MCListManipulationBean implements Serializable {

	private static final long serialVersionUID = 4277032744213539391L;
	/**
	 * Public string constants that this class itself never reads; listType and the other fields
	 * accept any string.
	 */
	public static final String LIST="list";	public static final String STARTS_WITH="startsWith";
	public static final String NAME_LIKE="nameLike";
	public static final String CODE_LIKE="codeLike";
	public static final String LIKE="like";
	public static final String SUGGESTIBLE_WIDE="suggestiblenotn";
	public static final String SUGGESTIBLE_NARROW="suggestibleyes";
	
	
	
	private String listType;
	private String listCriteria;
	private String listQualifiers;
	/**
	 * Start position of the page; the paging methods add or subtract listLimit from it.
	 */
	private long listOffset;
	private long listLimit;
	public String getListType() {
		return listType;
	}
	public void setListType(String listType) {
		this.listType = listType;
	}
	public String getListCriteria() {
		return listCriteria;
	}
	public void setListCriteria(String listCriteria) {
		this.listCriteria = listCriteria;
	}
	public long getListOffset() {
		return listOffset;
	}
	public void setListOffset(long listOffset) {
		this.listOffset = listOffset;
	}
	public long getListLimit() {
		return listLimit;
	}
	public void setListLimit(long listLimit) {
		this.listLimit = listLimit;
	}
	public MCListManipulationBean() {
	}
	public MCListManipulationBean(String listType, String listCriteria,long listOffset, long listLimit) {
		this.listType = listType;
		this.listCriteria = listCriteria;
		this.listOffset = listOffset;
		this.listLimit = listLimit;
	}
	
	/**
	 * Advances by one page, e.g. offset 20 with limit 10 becomes 30; no upper bound is applied.
	 */
	public void nextPage(){
		setListOffset(this.getListOffset() + this.getListLimit());
	}
	/**
	 * Steps back one page and clamps at zero: offset 5 with limit 10 gives -5, then 0; offset 30
	 * gives 20.
	 */
	public void previousPage(){
		setListOffset(this.getListOffset() - this.getListLimit());
		if (this.getListOffset() < 0){
			setListOffset(0);
		}
	}
	public String getListQualifiers() {
		return listQualifiers;
	}
	public void setListQualifiers(String listQualifiers) {
		this.listQualifiers = listQualifiers;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((listCriteria == null) ? 0 : listCriteria.hashCode());
		// Each long folds its high and low halves into an int, as Long.hashCode does.
		result = prime * result + (int) (listLimit ^ (listLimit >>> 32));
		result = prime * result + (int) (listOffset ^ (listOffset >>> 32));
		result = prime * result
				+ ((listQualifiers == null) ? 0 : listQualifiers.hashCode());
		result = prime * result
				+ ((listType == null) ? 0 : listType.hashCode());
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
		MCListManipulationBean other = (MCListManipulationBean) obj;
		if (listCriteria == null) {
			if (other.listCriteria != null)
				return false;
		} else if (!listCriteria.equals(other.listCriteria))
			return false;
		if (listLimit != other.listLimit)
			return false;
		if (listOffset != other.listOffset)
			return false;
		if (listQualifiers == null) {
			if (other.listQualifiers != null)
				return false;
		} else if (!listQualifiers.equals(other.listQualifiers))
			return false;
		if (listType == null) {
			if (other.listType != null)
				return false;
		} else if (!listType.equals(other.listType))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "MCListManipulationBean [listType=" + listType
				+ ", listCriteria=" + listCriteria + ", listQualifiers="
				+ listQualifiers + ", listOffset=" + listOffset
				+ ", listLimit=" + listLimit + "]";
	}
	
}
