/*
 * Represents one suggested item: its content code, its rank order, and two string maps for
 * metadata and extra info. The has-methods report whether each map holds entries, and the
 * getHas-forms repeat them under bean-style names.
 */
package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.SuggestionSingleResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Java-friendly Implementation-class.
 *
 */
public class SuggestionSingleResponseImpl implements SuggestionSingleResponse {
	
	private static final long serialVersionUID = 6224239563772179010L;
	/**
	 * Both maps start empty rather than null, but setMetadata and setInfo may store null, which
	 * the has-checks tolerate.
	 */
	private Map <String, String> metadata = new HashMap <String, String> ();
	private Map <String, String> info = new HashMap <String, String> ();
	private String contentCode;
	/**
	 * Not part of SuggestionSingleResponse, so it is reachable only through this implementation
	 * type.
	 */
	private String profileClassifications;
	private int order;

	@Override
	public String getContentCode() {
		return contentCode;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}

	@Override
	public Map<String, String> getMetadata() {
		return metadata;
	}

	public void setMetadata(Map<String, String> metadata) {
		this.metadata = metadata;
	}

	@Override
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getProfileClassifications() {
		return profileClassifications;
	}

	public void setProfileClassifications(String profileClassifications) {
		this.profileClassifications = profileClassifications;
	}

	@Override
	public Map<String, String> getInfo() {
		return info;
	}

	public void setInfo(Map<String, String> info) {
		this.info = info;
	}

	/**
	 * True only for a non-null map with at least one entry: null or an empty map gives false, and
	 * a map with one key gives true.
	 */
	@Override
	public boolean hasMetadata() {
		if (this.getMetadata() != null && this.getMetadata().size() != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getHasMetadata() {
		return hasMetadata();
	}

	/**
	 * Same rule as hasMetadata, applied to the info map.
	 */
	@Override
	public boolean hasInfo() {
		if (this.getInfo() != null && this.getInfo().size() != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getHasInfo() {
		return hasInfo();
	}
	
}
