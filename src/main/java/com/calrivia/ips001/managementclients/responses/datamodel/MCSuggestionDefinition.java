/*
 * Bean for one suggestion definition holding only its name and a version counter, both with plain
 * accessors; the name starts null and the counter at zero.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

/**
 * A suggestion definition, named by the suggestion configurations that use it.
 */
public class MCSuggestionDefinition implements ManagementResponseDataModel {

	private static final long serialVersionUID = 5828645544940783978L;

	private String name;
	private int objectVersion;

	public MCSuggestionDefinition() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
}
