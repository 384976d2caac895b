/*
 * A serializable data holder for one constituent of a suggestion set: a sequence number, several
 * configuration and filter-set codes, a percentage cap, three one-character action codes for
 * empty, partial and complete suggestion lists, a click-history code, a validity window, mvtc and
 * a transcoder code. Values come in through the all-argument constructor or the setters, and none
 * of them are checked. Equality and hash code depend on seq alone, so two instances with the same
 * seq count as equal in sets and map keys even when every other field differs.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Date;

public class MCSuggestionSetConstituent implements ManagementResponseDataModel {


	private static final long serialVersionUID = -7478180104563000452L;

	/**
	 * Char codes intended for the three suggestion-list action fields; nothing in this class
	 * checks that those fields hold one of them.
	 */
	public static final char ACTION_FINISH = 'X';
	public static final char ACTION_ACCEPT_AND_CASCADE = 'C';
	public static final char ACTION_CASCADE = 'S';
	public static final char ACTION_ACCEPT_AND_FINISH = 'A';

	public static final char APPLICABLE_HISTORY_ANY = ' ';
	public static final char APPLICABLE_HISTORY_NONE = 'N';
	public static final char APPLICABLE_HISTORY_BROWSE = 'B';
	public static final char APPLICABLE_HISTORY_ALL = 'A';

	private long seq;
	private String suggestionConfigurationCode;
	private String suggestionFilterSetCode;
	private String constituentFilterSetCode;
	private String executionFilterSetCode;
	/**
	 * Plain int with no range check here, so values below 0 or above 100 are stored as given.
	 */
	private int maxSuggestionsPercentage;
	private char suggestionListEmptyAction;
	private char suggestionListPartialAction;
	private char suggestionListCompleteAction;
	private char applicableClickHistory;
	/**
	 * The Date objects are stored and returned by reference, so changing a Date obtained from a
	 * getter also changes this instance.
	 */
	private Date validFrom;
	private Date validTo;
	private String mvtc;	
	private String transcoderCode;
	
	public MCSuggestionSetConstituent(){
		
	}
	/**
	 * Parameter order differs from field order: the execution filter code comes before the
	 * constituent filter set code, and the click-history code comes after the dates, so positional
	 * callers must follow this signature.
	 */
	public MCSuggestionSetConstituent(long seq, String suggestionConfigurationCode,
			String suggestionFilterSetCode, String executionFilterCode, String constituentFilterSetCode,
			int maxSuggestionsPercentage,
			char suggestionListEmptyAction, char suggestionListPartialAction,
			char suggestionListCompleteAction, String multivariateTestCode,
			Date activeFrom, Date activeTo, char applicableClickHistory,
			String transcoderCode) {
		super();
		this.seq = seq;
		this.suggestionConfigurationCode = suggestionConfigurationCode;
		this.suggestionFilterSetCode = suggestionFilterSetCode;
		this.executionFilterSetCode = executionFilterCode;
		this.constituentFilterSetCode = constituentFilterSetCode;
		this.maxSuggestionsPercentage = maxSuggestionsPercentage;
		this.suggestionListEmptyAction = suggestionListEmptyAction;
		this.suggestionListPartialAction = suggestionListPartialAction;
		this.suggestionListCompleteAction = suggestionListCompleteAction;
		// The multivariateTestCode argument is kept in mvtc, which setMvtc and getMvtc also use.
		this.mvtc = multivariateTestCode;
		// activeFrom and activeTo become validFrom and validTo.
		this.validFrom = activeFrom;
		this.validTo = activeTo;
		this.applicableClickHistory = applicableClickHistory;
		this.transcoderCode = transcoderCode;
	}
	public long getSeq() {
		return seq;
	}
	public void setSeq(long seq) {
		this.seq = seq;
	}
	public int getMaxSuggestionsPercentage() {
		return maxSuggestionsPercentage;
	}
	public void setMaxSuggestionsPercentage(int maxSuggestionsPercentage) {
		this.maxSuggestionsPercentage = maxSuggestionsPercentage;
	}
	public String getSuggestionConfigurationCode() {
		return suggestionConfigurationCode;
	}
	public void setSuggestionConfigurationCode(String suggestionConfigurationCode) {
		this.suggestionConfigurationCode = suggestionConfigurationCode;
	}
	public String getConstituentFilterSetCode() {
		return constituentFilterSetCode;
	}
	public void setConstituentFilterSetCode(String constituentFilterSetCode) {
		this.constituentFilterSetCode = constituentFilterSetCode;
	}
	public char getSuggestionListEmptyAction() {
		return suggestionListEmptyAction;
	}
	public void setSuggestionListEmptyAction(char suggestionListEmptyAction) {
		this.suggestionListEmptyAction = suggestionListEmptyAction;
	}
	public char getSuggestionListPartialAction() {
		return suggestionListPartialAction;
	}
	public void setSuggestionListPartialAction(char suggestionListPartialAction) {
		this.suggestionListPartialAction = suggestionListPartialAction;
	}
	public char getSuggestionListCompleteAction() {
		return suggestionListCompleteAction;
	}
	public void setSuggestionListCompleteAction(char suggestionListCompleteAction) {
		this.suggestionListCompleteAction = suggestionListCompleteAction;
	}
	public char getApplicableClickHistory() {
		return applicableClickHistory;
	}
	public void setApplicableClickHistory(char applicableClickHistory) {
		this.applicableClickHistory = applicableClickHistory;
	}
	public Date getValidFrom() {
		return validFrom;
	}
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}
	public Date getValidTo() {
		return validTo;
	}
	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	public String getMvtc() {
		return mvtc;
	}
	public void setMvtc(String multivariateTestCode) {
		this.mvtc = multivariateTestCode;
	}


	/**
	 * Folds the 64-bit seq into 32 bits by XORing its high and low halves, then computes 31 * 1 +
	 * that; for seq 5 the high half is 0, so the result is 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (seq ^ (seq >>> 32));
		return result;
	}


	/**
	 * The exact class must match, so a subclass instance never equals a base instance with the
	 * same seq; only seq is compared, which matches hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MCSuggestionSetConstituent other = (MCSuggestionSetConstituent) obj;
		if (seq != other.seq)
			return false;
		return true;
	}
	public String getTranscoderCode() {
		return transcoderCode;
	}
	public void setTranscoderCode(String transcoderCode) {
		this.transcoderCode = transcoderCode;
	}
	public String getSuggestionFilterSetCode() {
		return suggestionFilterSetCode;
	}
	public void setSuggestionFilterSetCode(String suggestionFilterSetCode) {
		this.suggestionFilterSetCode = suggestionFilterSetCode;
	}
	public String getExecutionFilterSetCode() {
		return executionFilterSetCode;
	}
	public void setExecutionFilterSetCode(String executionFilterSetCode) {
		this.executionFilterSetCode = executionFilterSetCode;
	}
	
}
