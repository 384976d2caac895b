/*
 * Holds a named schedule: its version, last-update time, start and end dates, and an array of
 * MCLPSScheduleRule entries. The rule array stays null until setScheduleRules is called or
 * addScheduleRule is first called, and each addScheduleRule call then grows it by one slot.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Arrays;
import java.util.Date;

public class MCLPSSchedule implements ManagementResponseDataModel {
	private static final long serialVersionUID = 1L;
	private int objectVersion;
	private Date lastUpdatedTimestamp;
	private String listName;
	private Date startDate;
	private Date endDate;
	private MCLPSScheduleRule[] scheduleRules;

	public MCLPSSchedule() {
		
	}
	
	/**
	 * Sets only the list name; the dates, the version and the rule array keep their defaults (null
	 * or 0).
	 */
	public MCLPSSchedule(String listName) {
		this.listName = listName;
	}
	public int getObjectVersion() {
		return objectVersion;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
	public Date getLastUpdatedTimestamp() {
		return lastUpdatedTimestamp;
	}
	public void setLastUpdatedTimestamp(Date lastUpdatedTimestamp) {
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
	}	
	
	public String getListName() {
		return listName;
	}
	public void setListName(String listName) {
		this.listName = listName;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	public MCLPSScheduleRule[] getScheduleRules() {
		return scheduleRules;
	}
	public void setScheduleRules(MCLPSScheduleRule[] scheduleRules) {
		this.scheduleRules = scheduleRules;
	}
	
	/**
	 * Each call copies into a new array one slot longer, e.g. 2 rules become a 3-slot array with
	 * the new rule at index 2. An array taken earlier from getScheduleRules keeps its old length
	 * and contents. A null argument is stored as a null element.
	 */
	public void addScheduleRule(MCLPSScheduleRule mcLpsScheduleRule) {
		if (this.scheduleRules == null) {
			this.scheduleRules = new MCLPSScheduleRule[1];
			this.scheduleRules[0] = mcLpsScheduleRule;
		} else {
			MCLPSScheduleRule [] newRules = Arrays.copyOf(scheduleRules, scheduleRules.length + 1);
			newRules[newRules.length - 1] = mcLpsScheduleRule;
			scheduleRules = newRules;
		}
	}
	
}
