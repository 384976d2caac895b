/*
 * Serializable holder for the fields of a suggestions request, including criteria, language, item
 * codes, user and tracking tokens, time, flags and extra attributes; it declares no methods.
 */
package com.calrivia.ips001.client.clients.requests;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SuggestionsRequest implements Serializable
{
	private static final long serialVersionUID = 331260557409693L;

	private String requestCode;
	private String criteria;
	private String languageCode;
	private List<String> itemCodes;
	private String userCode;
	private String userTrackingToken;
	private String sessionTrackingToken;
	private Date time;
	private boolean explain;
	private Map<String, String> requestAttributes;
	private boolean suppressMetadata;

	
}
