/*
 * Holds a single endpoint string, set through the constructor or the setter; two beans are equal
 * exactly when their endpoint strings are equal, with two nulls counting as equal.
 */
package com.calrivia.ips001.managementclients.requests;

import java.io.Serializable;

public class MCServiceLocationBean implements Serializable {

	private String ipsEndpoint;
	
	
	public MCServiceLocationBean(String ipsEndpoint) {
		super();
		this.ipsEndpoint = ipsEndpoint;
	}

	public MCServiceLocationBean() {
	}

	public String getIpsEndpoint() {
		return ipsEndpoint;
	}

	public void setIpsEndpoint(String ipsEndpoint) {
		this.ipsEndpoint = ipsEndpoint;
	}

	/**
	 * The hash is 31 plus the endpoint's hash, or 31 when it is null, consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((ipsEndpoint == null) ? 0 : ipsEndpoint.hashCode());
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
		MCServiceLocationBean other = (MCServiceLocationBean) obj;
		if (ipsEndpoint == null) {
			if (other.ipsEndpoint != null)
				return false;
		} else if (!ipsEndpoint.equals(other.ipsEndpoint))
			return false;
		return true;
	}
	
	
}
