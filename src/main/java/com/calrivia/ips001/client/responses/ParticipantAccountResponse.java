/*
 * Declares the read-only view of a participant account returned to clients, with its IDs, names,
 * response SLA in milliseconds, language list and object version, and is serializable.
 */
package com.calrivia.ips001.client.responses;

import java.io.Serializable;

public interface ParticipantAccountResponse extends Serializable {

	public abstract long getParticipantAccountID();

	public abstract String getName();

	public abstract String getParticipantName();
	
	public abstract String getDescription();

	public abstract long getParticipantID();

	public abstract long getEnvironmentID();

	public abstract int getResponseSLAmilliseconds();

	public abstract String getProvisionerFiles();

	public abstract String getEmail001();

	public abstract String getSupportedLangsList();

	public abstract int getObjectVersion();

	/**
	 * Redeclaring toString adds no obligation, since every class inherits one from Object.
	 */
	public abstract String toString();

}
