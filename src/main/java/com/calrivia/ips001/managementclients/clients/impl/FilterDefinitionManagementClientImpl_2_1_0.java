/*
 * Reads, stores and deletes filter definitions and lists filter groups for the participant account
 * over HTTP through the MessageHelper singleton. Each method builds the common prefix for VERSION
 * and appends a resource path with the account ID and usually a form-encoded identifier. Single
 * definitions use fdef/ and the full list uses fdefs/. The fdefs4a/, fdefs4g/ and fdefsg/ paths
 * select definitions by attribute, definitions by group, and group summaries by filter type. POST
 * and DELETE calls append the perpetrator while GETs do not, and XML moves through
 * ClientMessageFormatHelper formatters. A blank response yields null for a single definition and
 * an empty list otherwise.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.FilterDefinitionManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterGroup;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FilterDefinitionManagementClientImpl_2_1_0 implements FilterDefinitionManagementClient {

	private static final long serialVersionUID = 5422560749987473111L;
	/**
	 * Passed to buildCommonMessagePart on every request here, so each URL prefix is built for this
	 * version string.
	 */
	private static final String VERSION = "2.1.0";

	@Override
	public List<MCFilterDefinition> listFilterDefinitions(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCListManipulationBean mcListManipulationBean
			) throws ManagementClientException {

		// Pre-filled with an empty list so a blank response returns empty rather than null.
		List<MCFilterDefinition> mcFilterDefinitions = new ArrayList<MCFilterDefinition>();
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("fdefs/").append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?");
		// The query string after ? comes entirely from the list-manipulation bean.
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));

		String requestString = requestSB.toString();

		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		if (null != responseString && 0 < responseString.trim().length()) {
			mcFilterDefinitions = (List<MCFilterDefinition>) ClientMessageFormatHelper.getFilterDefinitionSummariesXMLFormatter().fromXML(responseString);
		}
		return mcFilterDefinitions;
	}


	@Override
	public void deleteFilterDefinition(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCFilterDefinition mcFilterDefinition
			) throws ManagementClientException {
		// A null definition or name returns without sending anything.
		if (null == mcFilterDefinition || null == mcFilterDefinition.getName()) {
			return;
		}
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("fdef/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			requestSB.append(URLEncoder.encode(mcFilterDefinition.getName(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {}
		requestSB.append("/");
		// Yields fdef/{account}/{name}/{objectVersion}; unlike the configuration delete there is
		// no seq segment.
		requestSB.append(Integer.toString(mcFilterDefinition.getObjectVersion()));

		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();

		// The response string is not used.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
	}


	@Override
	public MCFilterDefinition getFilterDefinition(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String code
			) throws ManagementClientException {

		// Stays null when the response is null or only whitespace.
		MCFilterDefinition mcFilterDefinition = null;
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("fdef/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			// No null check: a null code makes URLEncoder.encode throw NullPointerException. The
			// lookup is by this code, while deleteFilterDefinition puts the definition's name in
			// the path.
			requestSB.append(URLEncoder.encode(code, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}

		String requestString = requestSB.toString();

		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		if (null != responseString && 0 < responseString.trim().length()) {
			mcFilterDefinition = (MCFilterDefinition) ClientMessageFormatHelper.getFilterDefinitionDetailsXMLFormatter().fromXML(responseString);
		}
		return mcFilterDefinition;
	}


	@Override
	public void deleteFilterGroup(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String groupCode
			) throws ManagementClientException {

		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// This is the same fdefs4g/{account}/{group} path that listFilterDefinitionsForGroup
		// reads, but here it is sent as DELETE with the perpetrator added.
		requestSB.append("fdefs4g/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			requestSB.append(URLEncoder.encode(groupCode, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}

		// Added after the encoded group code so it follows the complete path.
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();

		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
	}

	@Override
	public List<MCFilterDefinition> listFilterDefinitionsForAttribute(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String attributeCode
			) throws ManagementClientException {

		List<MCFilterDefinition> mcFilterDefinitions = new ArrayList<MCFilterDefinition>();
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// The path selects by attribute code, and the reply goes through the same summaries
		// formatter as listFilterDefinitions, so the elements have the same shape.
		requestSB.append("fdefs4a/").append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			requestSB.append(URLEncoder.encode(attributeCode, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}

		String requestString = requestSB.toString();

		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		if (null != responseString && 0 < responseString.trim().length()) {
			mcFilterDefinitions = (List<MCFilterDefinition>) ClientMessageFormatHelper.getFilterDefinitionSummariesXMLFormatter().fromXML(responseString);
		}
		return mcFilterDefinitions;
	}


	@Override
	public List<MCFilterDefinition> listFilterDefinitionsForGroup(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String group
			) throws ManagementClientException {

		List<MCFilterDefinition> mcFilterDefinitions = new ArrayList<MCFilterDefinition>();
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("fdefs4g/").append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			// Form encoding turns spaces into + and slashes into %2F, keeping the group in one
			// segment.
			requestSB.append(URLEncoder.encode(group, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}

		String requestString = requestSB.toString();

		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		if (null != responseString && 0 < responseString.trim().length()) {
			mcFilterDefinitions = (List<MCFilterDefinition>) ClientMessageFormatHelper.getFilterDefinitionSummariesXMLFormatter().fromXML(responseString);
		}
		return mcFilterDefinitions;
	}


	@Override
	public List<MCFilterGroup> listFilterGroups(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final char filterType
			) throws ManagementClientException {

		List<MCFilterGroup> groups = new ArrayList<MCFilterGroup>();
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("fdefsg/").append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		// The char is appended as-is, without URL encoding, as the last segment: filterType 'X'
		// yields fdefsg/{account}/X.
		requestSB.append(filterType);

		String requestString = requestSB.toString();

		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		if (null != responseString && 0 < responseString.trim().length()) {
			// The group-summaries formatter is used here, so the unchecked cast expects
			// MCFilterGroup elements, not MCFilterDefinition.
			groups = (List<MCFilterGroup>) ClientMessageFormatHelper.getFilterGroupSummariesXMLFormatter().fromXML(responseString);
		}
		return groups;
	}


	@Override
	public void storeFilterDefinition(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCFilterDefinition mcFilterDefinition
			) throws ManagementClientException {

		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("fdef/");
		// Only the account goes in the URL; the definition itself is sent as the body.
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());

		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();

		// The details formatter, the one getFilterDefinition parses with, serialises the whole
		// definition as XML.
		String requestBody = ClientMessageFormatHelper.getFilterDefinitionDetailsXMLFormatter().toXML(mcFilterDefinition);

		// POST with the XML body; the response string is not used.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
	}


}
