/*
 * Runs the JSP tag that asks a suggestions service for results and places the response in a page
 * attribute. The container calls setPageContext, setParent and the attribute setters, then
 * doStartTag, which starts an empty attribute map and lets the body run, then doEndTag, which does
 * the actual work. doEndTag checks whether suggestions are suppressed and gathers the session
 * code, visitor token, tag, limit and date. It resolves the response variable and scope, falling
 * back to Configuration, calls SuggestionsClient.suggest, and stores whatever comes back under
 * that variable. Every helper reads request, session or response through pageContext, so
 * setPageContext must come before doEndTag.
 */
package com.calrivia.ips001.client.tags;

import com.calrivia.ips001.client.ClientFactory;
import com.calrivia.ips001.client.clients.SuggestionsClient;
import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.client.responses.SuggestionsResponse;
import com.calrivia.ips001.client.tags.support.CommonTagFunctions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * a request for suggestions tag used within a jsp
 */
public class RequestSuggestionsTag implements Tag {

	/**
	 * Set by the container before doStartTag; doEndTag and the CommonTagFunctions lookups reach
	 * the request, session and response through it.
	 */
	private PageContext pageContext;
	private Tag parentTag;

	/**
	 * These connection and identity fields may be left null; each null is replaced in doEndTag by
	 * the matching Configuration value through CommonTagFunctions.
	 */
	private String ipsEndpoint;
	private String accountId;
	private String accessCode;
	private String accessCredentials;
	private String suppressMessage;
	private String sessionValue;
	private String cookieValue;

	private String requestCode;
	private String visitorCode;
	private String tag;
	/**
	 * Held as text and parsed in doEndTag; text that is missing, non-numeric or negative is sent
	 * to the client as 0.
	 */
	private String maxSuggestions;

	private String criteria;
	private String contentCodes;
	private String friendCodes;

	/**
	 * Parsed as an int that must be a PageContext scope constant from 1 to 4, otherwise the
	 * configured scope is used.
	 */
	private String responseScope; // required, but default located
	private String responseVariable; // required, but default located
	/**
	 * Epoch milliseconds as text, turned into a Date by CommonTagFunctions.determineDateTime.
	 */
	private String dateTime;

	/**
	 * doStartTag replaces this with a new empty map, so any map set before the start tag is
	 * discarded.
	 */
	private Map<String, String> allAttributes = null;

	/**
	 * EVAL_BODY_INCLUDE makes the container evaluate the body and write it into the page.
	 */
	public int doStartTag() throws JspException {
		allAttributes = new HashMap<String, String>();
		return Tag.EVAL_BODY_INCLUDE;
	}

	/**
	 * Returns EVAL_PAGE on every path except an unusable scope, so the rest of the page renders
	 * even when no request is made.
	 */
	public int doEndTag() throws JspException {
		Log log = LogFactory.getLog(this.getClass());
		CommonTagFunctions.diagnosticMessage("Starting Suggestion Request Tag", log);

		// Skip the request if suggestions are suppressed
		if (CommonTagFunctions.getSuppressSuggestions(pageContext, suppressMessage) != null
				&& CommonTagFunctions.getSuppressSuggestions(pageContext, suppressMessage).toUpperCase().startsWith("Y")) {
			// Suppression is on when the attribute, or the configured value when the attribute is
			// null, starts with Y in any case. For example "yes" skips the call and stores
			// nothing.
			CommonTagFunctions.diagnosticMessage("Suggestions suppressed", log);
			return Tag.EVAL_PAGE;
		}

		// Gather request data
		String sessionCode = CommonTagFunctions.getSessionCode(pageContext, getSessionValue(), log);
		// The session code is the sessionValue attribute if given, otherwise the page's session
		// id.
		CommonTagFunctions.diagnosticMessage("Suggestion Request Session ID: ", sessionCode, log);
		// When neither the attribute nor a tracking cookie gives a value, a new cookie is added to
		// the response. Under the servlet API that only reaches the browser if the response is not
		// yet committed.
		String visitorTrackingToken = CommonTagFunctions.getUserTrackingToken(pageContext, getCookieValue(), log);
		CommonTagFunctions.diagnosticMessage("Suggestion Request Cookie ID: ", visitorTrackingToken, log);

		// Passed to the client as the explain flag and never changed here.
		boolean explain = false;

		// This local shadows the field. The field is read through getTag(), and the result is the
		// attribute or the configured tag.
		String tag = CommonTagFunctions.getTag(pageContext, getTag(), log);
		CommonTagFunctions.diagnosticMessage("Tag: ", tag, log);

		// Starts at -1 so that a failed parse falls into the clamp below. Integer.parseInt(null)
		// throws NumberFormatException, so a missing attribute gives 0; "-5" gives 0 and "10"
		// gives 10.
		int maxSuggestions = -1;
		try {
			maxSuggestions = Integer.parseInt(getMaxSuggestions());
		} catch (NumberFormatException e) {
			// Ignore
		}
		if (maxSuggestions < 0) {
			maxSuggestions = 0;
		}

		// Now store in scope
		String responseVariable = getResponseVariable();
		if (responseVariable == null) {
			responseVariable = Configuration.getSingleton().getResponseVariable(); // Pick up from config
		}
		// With no variable from the attribute or from config there is nowhere to put a result, so
		// the service is not called at all.
		if (responseVariable == null) {
			return Tag.EVAL_PAGE; // Get out, if nothing to store response in
		}

		// For example "2" selects request scope, while "7" or "x" fall back to the configured
		// scope.
		int responseScope = -1;
		try {
			responseScope = Integer.parseInt(getResponseScope());
		} catch (NumberFormatException e) {
			// Ignore
		}
		if (responseScope < PageContext.PAGE_SCOPE || responseScope > PageContext.APPLICATION_SCOPE) {
			responseScope = Configuration.getSingleton().getResponseScope();
		}

		// Reached only when the configured scope is also outside 1 to 4; this is the one case that
		// throws.
		if (responseScope < PageContext.PAGE_SCOPE || responseScope > PageContext.APPLICATION_SCOPE) {
			throw new JspTagException("Scope of response is invalid. Must be 1 (Page), 2(Request), 3(Session), 4(Application)");
		}

		// Uses the current time when the attribute is absent, not numeric, or not above zero.
		Date dateTime = CommonTagFunctions.determineDateTime(getDateTime());

		// Now perform the service request
		CommonTagFunctions.diagnosticMessage("About to request suggestions using Request Code: ", getRequestCode(), log);

		// Make the service call
		SuggestionsClient ipsClient = ClientFactory.getInstance().getSuggestionsClient();
		// Endpoint, access code, credentials and account id come from the attributes or config.
		// The visitorCode field is passed directly, not through its getter, and the two nulls and
		// final false are fixed.
		SuggestionsResponse response = ipsClient.suggest(
				CommonTagFunctions.getIPSEndpoint(pageContext, getIpsEndpoint()),
				CommonTagFunctions.getAccessCode(pageContext, getAccessCode()),
				CommonTagFunctions.getAccessCredentials(pageContext, getAccessCredentials()),
				CommonTagFunctions.getAccountID(pageContext, getAccountId()), getRequestCode(), getCriteria(), getContentCodes(),
				visitorCode, visitorTrackingToken, sessionCode, tag, dateTime, explain, maxSuggestions, null, null, getAllAttributes(),
				false, getFriendCodes());

		// Did we get anything
		if (response == null) {
			// Log a fatal error
			log.fatal("No response returned from the IPS");
			// Nothing is stored when the client returns null, so the response variable keeps any
			// earlier value.
			return Tag.EVAL_PAGE;
		}

		// A failed response is only logged and is still stored below, so pages reading the
		// attribute should test isSuccessfull themselves.
		if (!response.isSuccessfull()) {
			log.error("Communication with the IPS failed due to reason: " + response.getResponseMessage() + ". Response code: "
					+ response.getResponseCode());
		}

		// Diagnostic check
		CommonTagFunctions.diagnosticMessage("Suggestion response message: ",
				(null == response.getResponseMessage() ? "NULL" : response.getResponseMessage()), log);

		// Add the attribute
		pageContext.setAttribute(responseVariable, response, responseScope);
		CommonTagFunctions.diagnosticMessage("Suggestions stored in attribute: ", responseVariable, " ,scope: ",
				Integer.toString(responseScope), log);

		CommonTagFunctions.diagnosticMessage("Completed Suggestion Request Tag", log);
		return Tag.EVAL_PAGE;
	}

	@Override
	public Tag getParent() {
		return parentTag;
	}

	/**
	 * Attribute fields are not reset, so values remain until their setters are called again.
	 */
	@Override
	public void release() {
		// Nothing to do
	}

	@Override
	public void setPageContext(PageContext pageContext) {
		this.pageContext = pageContext;
	}

	@Override
	public void setParent(Tag parentTag) {
		this.parentTag = parentTag;
	}

	public String getVisitorCode() {
		return visitorCode;
	}

	public void setVisitorCode(String visitorCode) {
		this.visitorCode = visitorCode;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getMaxSuggestions() {
		return maxSuggestions;
	}

	public void setMaxSuggestions(String maxSuggestions) {
		this.maxSuggestions = maxSuggestions;
	}

	public String getResponseScope() {
		return responseScope;
	}

	public void setResponseScope(String responseScope) {
		this.responseScope = responseScope;
	}

	public String getResponseVariable() {
		return responseVariable;
	}

	public void setResponseVariable(String responseVariable) {
		this.responseVariable = responseVariable;
	}

	public Map<String, String> getAllAttributes() {
		return allAttributes;
	}

	public void setAllAttributes(Map<String, String> allAttributes) {
		this.allAttributes = allAttributes;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getIpsEndpoint() {
		return ipsEndpoint;
	}

	public void setIpsEndpoint(String ipsEndpoint) {
		this.ipsEndpoint = ipsEndpoint;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccessCode() {
		return accessCode;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public String getAccessCredentials() {
		return accessCredentials;
	}

	public void setAccessCredentials(String accessCredentials) {
		this.accessCredentials = accessCredentials;
	}

	public String getSuppressMessage() {
		return suppressMessage;
	}

	public void setSuppressMessage(String suppressMessage) {
		this.suppressMessage = suppressMessage;
	}

	public String getCriteria() {
		return criteria;
	}

	public void setCriteria(String criteria) {
		this.criteria = criteria;
	}

	public String getContentCodes() {
		return contentCodes;
	}

	public void setContentCodes(String contentCodes) {
		this.contentCodes = contentCodes;
	}

	public String getSessionValue() {
		return sessionValue;
	}

	public void setSessionValue(String sessionValue) {
		this.sessionValue = sessionValue;
	}

	public String getCookieValue() {
		return cookieValue;
	}

	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}

	public String getFriendCodes() {
		return friendCodes;
	}

	public void setFriendCodes(String friendCodes) {
		this.friendCodes = friendCodes;
	}

}
