/*
 * Reads, lists, stores and deletes merchandising sets for a participant account over HTTP,
 * building each URL on MessageHelper's common prefix. A set code placed in the path is URL-encoded
 * as UTF-8 first. Delete and store call MessageHelper.addPerpetrator on the finished path before
 * sending, while get and list do not. Replies are parsed with the merchandising detail or summary
 * XML formatter. A blank reply gives null for a single set but an empty list for a listing.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.MerchandisingManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMerchandisingSet;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper.HTTP_METHOD;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Merchandising List Methods Client Implementation
 * 
 * This client implementation is for MessageSet Version 2.1.0
 */

public class MerchandisingManagementClientImpl_2_1_0 implements
		MerchandisingManagementClient {

	private static final long serialVersionUID = 2229090371200357261L;
	/**
	 * Passed to every buildCommonMessagePart call here, so all four operations are built for the
	 * same message set.
	 */
	private static final String VERSION = "2.1.0";

	/**
	 * Returns silently, sending nothing, when the set or its code is null.
	 */
	@Override
	public void deleteMerchandisingSet(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCMerchandisingSet mcMerchandisingSet)
			throws ManagementClientException {
		if ((null != mcMerchandisingSet)
				&& (null != mcMerchandisingSet.getMerchandisingSetCode())) {

			StringBuilder requestSB = MessageHelper.getInstance()
					.buildCommonMessagePart(mcServiceLocationBean,
							mcAuthenticationBean, VERSION);
			requestSB.append("merchandisingset/");
			requestSB.append(mcAuthenticationBean.getParticipantAccountID());
			requestSB.append("/");
			// Encoding keeps the code inside one path segment: "Summer Sale/2" becomes
			// "Summer+Sale%2F2". Every Java platform supports UTF-8, so the catch does not run in
			// practice; if it did, the code segment would be left out.
			try {
				requestSB.append(URLEncoder.encode(
						mcMerchandisingSet.getMerchandisingSetCode(),
						"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// Ignore
			}
			requestSB.append("/");
			// Example: account 1234, code "A1" and version 4 give a path ending
			// "merchandisingset/1234/A1/4".
			requestSB.append(Integer.toString(mcMerchandisingSet.getObjectVersion()));
			// Called after the version is appended, so anything it adds to the builder comes after
			// the full path.
			MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

			// Send and receive the message
			String requestString = requestSB.toString();
			MessageHelper.getInstance().sendAndReceiveHTTPMessage(
					requestString, null, HTTP_METHOD.DELETE,
					MessageHelper.getTimeout());
		}
	}

	/**
	 * A null merchandisingSet makes URLEncoder.encode throw NullPointerException, which the catch,
	 * limited to UnsupportedEncodingException, does not handle.
	 */
	@Override
	public MCMerchandisingSet getMerchandisingSet(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, String merchandisingSet)
			throws ManagementClientException {

		MCMerchandisingSet mcMerchandisingSet = null;

		StringBuilder requestSB = MessageHelper.getInstance()
				.buildCommonMessagePart(mcServiceLocationBean,
						mcAuthenticationBean, VERSION);
		requestSB.append("merchandisingset/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			requestSB.append(URLEncoder.encode(
					merchandisingSet,
					"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Ignore
		}

		// Send and receive the message
		String requestString = requestSB.toString();
		String responseString = MessageHelper.getInstance()
				.sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.GET,
						MessageHelper.getTimeout());
		// A null or blank reply returns null.
		if (responseString != null && responseString.trim().length() > 0) {
			mcMerchandisingSet = (MCMerchandisingSet) ClientMessageFormatHelper
					.getMerchandisingDetailsXMLFormatter().fromXML(responseString);
		}
		return mcMerchandisingSet;
	}

	@Override
	public List<MCMerchandisingSet> listMerchandisingSets(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCListManipulationBean mcListManipulationBean)
			throws ManagementClientException {

		// Starts as an empty list, so a blank reply returns an empty list rather than null.
		List<MCMerchandisingSet> mcMerchandisingSets = new ArrayList<MCMerchandisingSet>();

		StringBuilder requestSB = MessageHelper.getInstance()
				.buildCommonMessagePart(mcServiceLocationBean,
						mcAuthenticationBean, VERSION);
		requestSB.append("merchandisingsets/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		// The query string is made only of whatever buildListManipulationControls returns for the
		// bean.
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance()
				.buildListManipulationControls(mcListManipulationBean));

		// Send and receive the message
		String requestString = requestSB.toString();
		String responseString = MessageHelper.getInstance()
				.sendAndReceiveHTTPMessage(requestString, null,
						HTTP_METHOD.GET, MessageHelper.getTimeout());
		if (responseString != null && responseString.trim().length() > 0) {
			// The parsed result replaces the initial list; the cast is unchecked, so only the List
			// type is verified here.
			mcMerchandisingSets = (List<MCMerchandisingSet>) ClientMessageFormatHelper
					.getMerchandisingSummariesXMLFormatter().fromXML(responseString);
		}
		return mcMerchandisingSets;
	}

	/**
	 * No null check is made on the set, and the URL carries neither a set code nor a trailing
	 * slash; the XML body identifies the set.
	 */
	@Override
	public void storeMerchandisingSet(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCMerchandisingSet mcMerchandisingSet)
			throws ManagementClientException {

		StringBuilder requestSB = MessageHelper.getInstance()
				.buildCommonMessagePart(mcServiceLocationBean,
						mcAuthenticationBean, VERSION);
		requestSB.append("merchandisingset/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		// The perpetrator is added to the URL before it is converted to a string, so it is part of
		// the request that is sent.
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();
		String requestBody = ClientMessageFormatHelper.getMerchandisingDetailsXMLFormatter().toXML(mcMerchandisingSet);
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, HTTP_METHOD.POST, MessageHelper.getTimeout());
	}
}
