/*
 * Reads the suggestion definitions of the caller's participant account; no write is offered. The
 * one method builds a "sugdefs/<accountID>?<list controls>" URL on the common message part for
 * VERSION. It sends a GET through the MessageHelper singleton and decodes a non-blank XML reply
 * into a list.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.SuggestionDefinitionManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionDefinition;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * JavaDocs for this class can be found in the {@link SuggestionDefinitionManagementClient} class.
 */
public class SuggestionDefinitionManagementClientImpl_2_1_0 implements SuggestionDefinitionManagementClient {

	private static final String VERSION = "2.1.0";
	
	@Override
	public List<MCSuggestionDefinition> listSuggestionDefinitions(MCServiceLocationBean mcServiceLocationBean, 
			MCAuthenticationBean mcAuthenticationBean, MCListManipulationBean mcListManipulationBean) throws ManagementClientException {
		// Default empty list, returned unchanged when the reply is null or contains only
		// whitespace.
		List<MCSuggestionDefinition> mcSuggestionDefinitions = new ArrayList<MCSuggestionDefinition>();
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
		requestSB.append("sugdefs/").append(mcAuthenticationBean.getParticipantAccountID());
		// The "?" is added every time, even if the list controls come back empty.
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
				MessageHelper.getInstance().getTimeout());
		
		if (responseString != null && responseString.trim().length()>0) {
			
			// The summaries formatter decodes the XML; the unchecked cast assumes it yields a list
			// of definitions.
			mcSuggestionDefinitions = (List<MCSuggestionDefinition>)ClientMessageFormatHelper.getSuggestionDefinitionSummariesXMLFormatter().fromXML(responseString);
		}
		return mcSuggestionDefinitions;
	}
	
}
