/*
 * Builds request URLs for list-personalisation operations, sends them over HTTP and turns XML
 * replies into data-model objects. Each method starts from the common prefix that MessageHelper
 * builds from the service location, credentials and VERSION. It then appends a resource path, the
 * participant account ID and, for some calls, query parameters. Writes serialise an account or
 * schedule to XML as the POST body, while reads parse a non-blank reply with the matching
 * ClientMessageFormatHelper formatter and return null otherwise. The class holds no instance
 * fields, so its methods can be called in any order.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.ListPersonalisationManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSAccount;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSPersonalisationHistoricalRun;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSchedule;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper.HTTP_METHOD;

import java.util.List;

/**
 * List Personalisation Methods  Client Implementation
 * 
 * This client implementation is for MessageSet Version 2.1.0
 */
public class ListPersonalisationManagementClientImpl_2_1_0 implements ListPersonalisationManagementClient {

	private static final long serialVersionUID = 1L;

	/**
	 * Passed to every buildCommonMessagePart call in this class, so each request is built for the
	 * same message set.
	 */
	private static final String VERSION = "2.1.0";

	/**
	 * Posts the account as XML to the emvapivalidate resource; the reply string is discarded, so
	 * the method ends either by returning or by throwing ManagementClientException.
	 */
	@Override
	public void validateEmvCreds(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCLPSAccount mclpsAccount) throws ManagementClientException {
		
		// Null Account Short Circuit
		if (mclpsAccount == null) return;
		
		// mcAuthenticationBean must not be null, because its participant account ID is read just
		// below to finish the path.
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("emvapivalidate/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		
		// Send and receive the message
		String requestString = requestSB.toString();
		String requestBody = ClientMessageFormatHelper.getLPSAccountFormater().toXML(mclpsAccount);
		// Uses the very long timeout, the same tier as storeLPSAccount.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, HTTP_METHOD.POST, MessageHelper.getVeryLongTimeout());
	}

	/**
	 * Example: account 1234 and list "promo" give a URL ending "lpsrunhistory/1234?listid=promo".
	 * listName is appended as given, without URL encoding, and a null name becomes the text
	 * "listid=null" through StringBuilder.append.
	 */
	@Override
	public List<MCLPSPersonalisationHistoricalRun> getRunHistory(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			String listName) throws ManagementClientException {

		List<MCLPSPersonalisationHistoricalRun> runHistory = null;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsrunhistory/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?listid=");
		requestSB.append(listName);
		
		// Send and receive the message
		String requestString = requestSB.toString();
		// A GET with no body, using the standard timeout.
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.GET, MessageHelper.getTimeout());
		
		// A null or whitespace-only reply yields null rather than an empty list, so callers must
		// check for null.
		if (responseString != null && responseString.trim().length() > 0) {
			// The cast is unchecked: only the List type is checked at runtime, so an element of
			// another type would fail later, when it is read as a run record.
			runHistory = (List<MCLPSPersonalisationHistoricalRun>) ClientMessageFormatHelper.getLPSRunHistoryFormatter().fromXML(responseString);
		}
		return runHistory;
	}

	/**
	 * GETs the same "lpsaccount/{id}/" URL that storeLPSAccount and deleteLPSList POST to; only
	 * the HTTP method tells these operations apart.
	 */
	@Override
	public MCLPSAccount getLPSAccount(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean) throws ManagementClientException {

		MCLPSAccount mcLPSAccount = null;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsaccount/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");

		// Send and receive the message
		String requestString = requestSB.toString();
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.GET, MessageHelper.getTimeout());
		
		// A blank or null reply returns null, meaning no account was parsed.
		if (responseString != null && responseString.trim().length() > 0) {
			mcLPSAccount = (MCLPSAccount) ClientMessageFormatHelper.getLPSAccountFormater().fromXML(responseString);
		}
		return mcLPSAccount;
	}

	/**
	 * Does nothing for a null account; otherwise it POSTs the account's XML to "lpsaccount/{id}/".
	 */
	@Override
	public void storeLPSAccount(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCLPSAccount mclpsAccount) throws ManagementClientException {

		// Null Account Short Circuit
		if (mclpsAccount == null) return;

		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsaccount/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");

		// Send and receive the message
		String requestString = requestSB.toString();
		String requestBody = ClientMessageFormatHelper.getLPSAccountFormater().toXML(mclpsAccount);
		// The very long timeout is used here, while the GET for the same resource uses the
		// standard one.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, HTTP_METHOD.POST, MessageHelper.getVeryLongTimeout());
	}

	/**
	 * Sends no body; the account's object version becomes the last path segment.
	 */
	@Override
	public void deleteLPSAccount(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCLPSAccount mclpsAccount) throws ManagementClientException {
		
		// Null Account Short Circuit
		if (mclpsAccount == null) return;

		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsaccount/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		// Example: account ID 1234 and object version 3 give a URL ending "lpsaccount/1234/3".
		requestSB.append(Integer.toString(mclpsAccount.getObjectVersion()));
		// Send and receive the message
		String requestString = requestSB.toString();
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.DELETE, MessageHelper.getTimeout());
	}

	/**
	 * Builds the same URL and XML body as storeLPSAccount and sends them with POST; the only
	 * difference is the standard timeout in place of the very long one.
	 */
	@Override
	public void deleteLPSList(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCLPSAccount mclpsAccount) throws ManagementClientException {
		
		// Null Account Short Circuit
		if (mclpsAccount == null) return;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsaccount/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		
		// Send and receive the message
		String requestString = requestSB.toString();
		String requestBody = ClientMessageFormatHelper.getLPSAccountFormater().toXML(mclpsAccount);
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, HTTP_METHOD.POST, MessageHelper.getTimeout());		
	}

	/**
	 * Starts a personalisation run for the list's configuration name, tagged with runSource; a
	 * null list returns without sending, and a null runSource is sent as the text "null".
	 */
	@Override
	public void personaliseList(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCLPSList mclpsList, String runSource)
			throws ManagementClientException {
		
		// Null List Short Circuit
		if (mclpsList == null) return;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("personalise/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?list=");
		// Example: list "promo" and runSource "manual" give
		// "personalise/1234?list=promo&runsource=manual", followed by any extra parameters.
		requestSB.append(mclpsList.getConfigurationlistName());
		requestSB.append("&runsource=");
		requestSB.append(runSource);
		
		
		// Whatever buildPersonaliseParams returns is appended directly after the runsource value,
		// with no separator added here.
		requestSB.append(MessageHelper.getInstance().buildPersonaliseParams(mclpsList));

		// Send and receive the message
		String requestString = requestSB.toString();
		// Uses the long timeout, and the reply is ignored.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.GET, MessageHelper.getLongTimeout());
	}
	
	/**
	 * Sends a GET to listabort with the list's configuration name as listid, using the same long
	 * timeout as personaliseList.
	 */
	@Override
	public void abortPersonalisation(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, 
			MCLPSList mclpsList)
	 throws ManagementClientException{
		
		// Null List Short Circuit
		if (mclpsList == null) return;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("listabort/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?listid=");
		requestSB.append(mclpsList.getConfigurationlistName());
		
		// Send and receive the message
		String requestString = requestSB.toString();
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.GET, MessageHelper.getLongTimeout());	
	}


	/**
	 * Reads one schedule the same way getRunHistory reads history: the list name goes unencoded
	 * into listid, and a blank reply returns null.
	 */
	@Override
	public MCLPSSchedule getLPSSchedule(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			String listName) throws ManagementClientException {

		MCLPSSchedule mcLPSSchedule = null;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsschedule/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?listid=");
		requestSB.append(listName);

		// Send and receive the message
		String requestString = requestSB.toString();
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.GET, MessageHelper.getTimeout());
		
		if (responseString != null && responseString.trim().length() > 0) {
			mcLPSSchedule = (MCLPSSchedule) ClientMessageFormatHelper.getLPSScheduleFormatter().fromXML(responseString);
		}
		return mcLPSSchedule;
	}

	/**
	 * Does nothing for a null schedule; otherwise it POSTs the schedule's XML to
	 * "lpsschedule/{id}/" with the long timeout.
	 */
	@Override
	public void storeLPSSchedule(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCLPSSchedule mclpsSchedule) throws ManagementClientException {

		// Null Schedule Short Circuit
        if (mclpsSchedule == null) return;
		
        StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsschedule/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");

		// Send and receive the message
		String requestString = requestSB.toString();
		String requestBody = ClientMessageFormatHelper.getLPSScheduleFormatter().toXML(mclpsSchedule);
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, HTTP_METHOD.POST, MessageHelper.getLongTimeout());
	}

	/**
	 * Unlike deleteLPSAccount, the URL carries both the object version in the path and the list
	 * name in the query.
	 */
	@Override
	public void deleteLPSSchedule(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCLPSSchedule mclpsSchedule) throws ManagementClientException {
	
		// Null Schedule Short Circuit
		if (mclpsSchedule == null) return;
	
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("lpsschedule/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		// Example: version 2 and list "weekly" give a URL ending
		// "lpsschedule/1234/2?listid=weekly".
		requestSB.append(Integer.toString(mclpsSchedule.getObjectVersion()));
		requestSB.append("?listid=");
		requestSB.append(mclpsSchedule.getListName());
		// Send and receive the message
		String requestString = requestSB.toString();
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.DELETE, MessageHelper.getTimeout());
	}
}
