/*
 * Records one past personalisation run: its source, list name, start and end times, duration,
 * visitor count, status, row version and message, plus preformatted start and end strings. Runs
 * compare by start time, so sorting a collection of them puts the earliest first.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MCLPSPersonalisationHistoricalRun implements ManagementResponseDataModel,Comparable<MCLPSPersonalisationHistoricalRun> {
	private static final long serialVersionUID = 6644009686337152990L;
	private String runSource;
	private String configurationListName;
	private Date startTime;
	private Date endTime;
	private long runDuration;
	private long visitorsProcessed;
	private String status;
	private int rowVersion;
	private String startTimeFormatted;
	private String endTimeFormatted;
	private String runTime;
	private String message;
	
	@Override
	public int compareTo(MCLPSPersonalisationHistoricalRun o) {
		// Both runs must have a non-null start time, because Date.compareTo is called on this
		// run's start time and given the other's.
		return this.getStartTime().compareTo(o.getStartTime());
	}
	public String getRunSource() {
		return runSource;
	}

	public void setRunSource(String runSource) {
		this.runSource = runSource;
	}

	public String getConfigurationListName() {
		return configurationListName;
	}

	public void setConfigurationListName(String configurationListName) {
		this.configurationListName = configurationListName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public long getRunDuration() {
		return runDuration;
	}

	public void setRunDuration(long runDuration) {
		this.runDuration = runDuration;
	}

	public long getVisitorsProcessed() {
		return visitorsProcessed;
	}

	/**
	 * Takes an int, so through this setter the stored long can only hold values within int range.
	 */
	public void setVisitorsProcessed(int visitorsProcessed) {
		this.visitorsProcessed = visitorsProcessed;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getRowVersion() {
		return rowVersion;
	}

	public void setRowVersion(int rowVersion) {
		this.rowVersion = rowVersion;
	}

	public String getStartTimeFormatted() {
		return startTimeFormatted;
	}

	public void setStartTimeFormatted(Date startTime) {
		// Formats the given Date only; startTime itself is not changed, so the two can disagree. A
		// new formatter is built on every call, so no instance is shared between calls, which
		// matters because SimpleDateFormat is not thread-safe. With hh as the 12-hour clock and a
		// as the marker, 14:07 comes out as PM 02:07 in an English default locale.
		SimpleDateFormat sdf =new SimpleDateFormat("dd-MM-yyyy a hh:mm", Locale.getDefault());
		this.startTimeFormatted = sdf.format(startTime);
	}

	public String getEndTimeFormatted() {
		return endTimeFormatted;
	}

	public void setEndTimeFormatted(Date endTime) {
		// Works like setStartTimeFormatted, but fills only the end time's string and leaves
		// endTime unchanged.
		SimpleDateFormat sdf =new SimpleDateFormat("dd-MM-yyyy a hh:mm", Locale.getDefault());
		this.endTimeFormatted = sdf.format(endTime);
	}

	public String getRunTime() {
		return runTime;
	}

	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	
}
