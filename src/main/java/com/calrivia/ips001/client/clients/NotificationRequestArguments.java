/*
 * A plain String-to-String map of query parameters for the argument-object notify calls, with
 * constants for the parameter names the service reads. Callers put each value under one of these
 * names, and each entry goes out as a query parameter.
 */
package com.calrivia.ips001.client.clients;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Helper class for providing the relevant arguments to the UNVERSIONED service calls.
 * 
 *
 */
public class NotificationRequestArguments extends HashMap<String, String> implements Serializable {

	private static final long serialVersionUID = 2825492775350252007L;

	public static final String SESS_ID = "sessid";
	public static final String DATA = "data";
	/**
	 * Uses the same key as DATA, so storing an item code and event data writes the same entry, and
	 * the later put replaces the earlier one.
	 */
	public static final String ITEM_CODE = "data";
	public static final String PERM_ID = "permid";
	public static final String LANG = "lang";
	public static final String USER_ID = "user";
	public static final String CONTENT_NAME = "cname";
	public static final String REQUEST_CODE = "rpoint";
	public static final String ALIASED_ITEM_PA = "aliasipa";
	public static final String ALIASED_ITEM_CODE = "aliasicd";
	public static final String ALIASED_USER_PA = "aliasupa";
	public static final String ALIASED_USER_CODE = "aliasucd";
	public static final String EVENT_QUANTITY = "eventqty";
	public static final String EVENT_AMOUNT = "eventamnt";
	public static final String EVENT_CURRENCY = "eventamntcurr";
	public static final String EXCLUDE_FROM_STATS = "excludefromstats";
	public static final String EMAIL_1 = "email1";
	public static final String CLICKBACK_TOKEN = "cbtt";
	public static final String TIMESTAMP = "tstamp";
	
	public NotificationRequestArguments() {
		super();
	}
	
}
