/*
 * Holds a license's limits (monthly notifications and suggestions, visitor and content totals,
 * behaviour retention days), an enabled flag, an object version and a set of MCLicenseConstituent
 * entries. equals and hashCode are built from the same fields and both leave out objectVersion, so
 * two licenses that differ only in version compare equal and hash alike. toString still prints the
 * version.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Set;

public class MCLicense implements ManagementResponseDataModel {
	private static final long serialVersionUID = 8924623654348982156L;
	private int objectVersion;
	/**
	 * A single char flag; the no-argument constructor leaves it as the char value 0.
	 */
	private char enabled;
	private long notificationsPerMonth;
	private long suggestionsPerMonth;
	private long visitorsTotal;
	private long contentTotal;
	private int behaviourRetentionDays;
	/**
	 * Null unless set. equals treats a null set as equal only to another null set, and hashCode
	 * counts a null set as 0.
	 */
	private Set<MCLicenseConstituent> mcLicenseConstituents;
	public int getObjectVersion() {
		return objectVersion;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
	public char getEnabled() {
		return enabled;
	}
	public void setEnabled(char enabled) {
		this.enabled = enabled;
	}
	public long getNotificationsPerMonth() {
		return notificationsPerMonth;
	}
	public void setNotificationsPerMonth(long notificationsPerMonth) {
		this.notificationsPerMonth = notificationsPerMonth;
	}
	public long getSuggestionsPerMonth() {
		return suggestionsPerMonth;
	}
	public void setSuggestionsPerMonth(long suggestionsPerMonth) {
		this.suggestionsPerMonth = suggestionsPerMonth;
	}
	public long getVisitorsTotal() {
		return visitorsTotal;
	}
	public void setVisitorsTotal(long visitorsTotal) {
		this.visitorsTotal = visitorsTotal;
	}
	public long getContentTotal() {
		return contentTotal;
	}
	public void setContentTotal(long contentTotal) {
		this.contentTotal = contentTotal;
	}
	public int getBehaviourRetentionDays() {
		return behaviourRetentionDays;
	}
	public void setBehaviourRetentionDays(int behaviourRetentionDays) {
		this.behaviourRetentionDays = behaviourRetentionDays;
	}
	public Set<MCLicenseConstituent> getMcLicenseConstituents() {
		return mcLicenseConstituents;
	}
	public void setMcLicenseConstituents(Set<MCLicenseConstituent> mcLicenseConstituents) {
		this.mcLicenseConstituents = mcLicenseConstituents;
	}
	public MCLicense() {
		super();
	}
	/**
	 * Sets the six limit fields; objectVersion stays 0 and the constituent set stays null.
	 */
	public MCLicense(char enabled, long notificationsPerMonth, long suggestionsPerMonth, long visitorsTotal,
			long contentTotal, int behaviourRetentionDays) {
		super();
		this.enabled = enabled;
		this.notificationsPerMonth = notificationsPerMonth;
		this.suggestionsPerMonth = suggestionsPerMonth;
		this.visitorsTotal = visitorsTotal;
		this.contentTotal = contentTotal;
		this.behaviourRetentionDays = behaviourRetentionDays;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + behaviourRetentionDays;
		// Each long is folded into an int by XORing its high and low 32 bits. For example,
		// contentTotal 4294967297 (2^32 + 1) gives (int) 4294967296, which is 0, so that value
		// adds nothing beyond the multiplication.
		result = prime * result + (int) (contentTotal ^ (contentTotal >>> 32));
		// The char adds its numeric code, e.g. 'Y' adds 89.
		result = prime * result + enabled;
		result = prime * result + ((mcLicenseConstituents == null) ? 0 : mcLicenseConstituents.hashCode());
		result = prime * result + (int) (notificationsPerMonth ^ (notificationsPerMonth >>> 32));
		result = prime * result + (int) (suggestionsPerMonth ^ (suggestionsPerMonth >>> 32));
		result = prime * result + (int) (visitorsTotal ^ (visitorsTotal >>> 32));
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes, so an instance of a subclass is never equal to a plain
		// MCLicense.
		if (getClass() != obj.getClass())
			return false;
		MCLicense other = (MCLicense) obj;
		if (behaviourRetentionDays != other.behaviourRetentionDays)
			return false;
		if (contentTotal != other.contentTotal)
			return false;
		if (enabled != other.enabled)
			return false;
		// Compares the constituent sets with the same null handling that hashCode uses.
		if (mcLicenseConstituents == null) {
			if (other.mcLicenseConstituents != null)
				return false;
		} else if (!mcLicenseConstituents.equals(other.mcLicenseConstituents))
			return false;
		if (notificationsPerMonth != other.notificationsPerMonth)
			return false;
		if (suggestionsPerMonth != other.suggestionsPerMonth)
			return false;
		if (visitorsTotal != other.visitorsTotal)
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "MCLicense [objectVersion=" + objectVersion + ", enabled=" + enabled + ", notificationsPerMonth="
				+ notificationsPerMonth + ", suggestionsPerMonth=" + suggestionsPerMonth + ", visitorsTotal="
				+ visitorsTotal + ", contentTotal=" + contentTotal + ", behaviourRetentionDays="
				+ behaviourRetentionDays + ", mcLicenseConstituents="+ mcLicenseConstituents + "]";
	}
	
	
}
