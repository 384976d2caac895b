/*
 * Carries one rule of a schedule: its name, how often it runs, a one-off date, the hour and
 * minute, the weekday selection, a version, the next and last run times and a remaining count. No
 * constructor is declared, so an instance starts from the field defaults and is filled through
 * setters.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Date;

public class MCLPSScheduleRule implements ManagementResponseDataModel {	
	private static final long serialVersionUID = -7588599016132983342L;
	
	private String name;
	/**
	 * Defaults to "Weekly", so a rule that never has setRunFrequency called reports that frequency
	 * rather than null.
	 */
	private String runFrequency = "Weekly";
	private Date oneOffScheduleDate;
	/**
	 * The hour and minute are kept as strings; nothing in this class parses or range-checks them.
	 */
	private String scheduleHour;
	private String scheduleMin;
	private String weekdays;
	private int objectVersion;
	private Date nextRunTimestamp;
	private Date lastRunTimestamp;

	/**
	 * Starts at 0 and changes only through setRemaining.
	 */
	private int remaining;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRunFrequency() {
		return runFrequency;
	}

	public void setRunFrequency(String runFrequency) {
		this.runFrequency = runFrequency;
	}
	public Date getOneOffScheduleDate() {
		return oneOffScheduleDate;
	}
	public void setOneOffScheduleDate(Date oneOffScheduleDate) {
		this.oneOffScheduleDate = oneOffScheduleDate;
	}

	public String getScheduleHour() {
		return scheduleHour;
	}
	public void setScheduleHour(String scheduleHour) {
		this.scheduleHour = scheduleHour;
	}
	public String getScheduleMin() {
		return scheduleMin;
	}
	public void setScheduleMin(String scheduleMin) {
		this.scheduleMin = scheduleMin;
	}

	public String getWeekdays() {
		return weekdays;
	}
	public void setWeekdays(String weekdays) {
		this.weekdays = weekdays;
	}

	public Date getNextRunTimestamp() {
		return nextRunTimestamp;
	}
	public void setNextRunTimestamp(Date nextRunTimestamp) {
		this.nextRunTimestamp = nextRunTimestamp;
	}
	public Date getLastRunTimestamp() {
		return lastRunTimestamp;
	}
	public void setLastRunTimestamp(Date lastRunTimestamp) {
		this.lastRunTimestamp = lastRunTimestamp;
	}
	public int getObjectVersion() {
		return objectVersion;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
	public int getRemaining() {
		return remaining;
	}
	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}
}
