/*
 * Manages suggestion configurations for the caller's participant account: each method makes one
 * HTTP call through the shared MessageHelper singleton and builds its URL in a fresh
 * StringBuilder. Each URL starts from buildCommonMessagePart with the fixed VERSION, then adds a
 * resource path ("sConfig/" for a single item, "sConfigs/" for the list) and the account ID.
 * Replies are decoded from XML with ClientMessageFormatHelper, and store sends an XML body. Delete
 * and store pass the finished path to addPerpetrator; get and list do not. No state is shared
 * between calls except the constant.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.SuggestionConfigurationManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionConfiguration;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * JavaDocs for this class can be found in the {@link SuggestionConfigurationManagementClient} class.
 */
public class SuggestionConfigurationManagementClientImpl_2_1_0 implements SuggestionConfigurationManagementClient {

	/**
	 * The client version of the interface schema
	 */
	private static final String VERSION = "2.1.0";

	@Override
	public void deleteSuggestionConfiguration(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
											  MCSuggestionConfiguration mcSuggestionConfiguration) throws ManagementClientException {

		// When the configuration or its name is null, delete does nothing: no request is sent and
		// no exception is raised.
		if (null != mcSuggestionConfiguration && null != mcSuggestionConfiguration.getName()) {

			StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
			requestSB.append("sConfig/");
			requestSB.append(mcAuthenticationBean.getParticipantAccountID());
			requestSB.append("/");

			try {
				// The name is form-encoded as a single path segment, so "My Config/A" becomes
				// "My+Config%2FA" and a slash in the name cannot add an extra segment.
				requestSB.append(URLEncoder.encode(mcSuggestionConfiguration.getName(),"UTF-8"));
			} catch (UnsupportedEncodingException littleChance) {
				// UTF-8 is always supported
			}
			requestSB.append("/");
			// The object version is the last path segment, e.g. account 42, name "x", version 3
			// ends the path with "sConfig/42/x/3".
			requestSB.append(Integer.toString(mcSuggestionConfiguration.getObjectVersion()));
			// addPerpetrator gets the builder only after the version segment is in place and
			// before toString, so anything it adds follows the complete path.
			MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
			String requestString = requestSB.toString();

			// The DELETE carries no body and its reply is discarded, so the only outcome a caller
			// sees is a propagated ManagementClientException.
			MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
		}

	}

	@Override
	public MCSuggestionConfiguration getSuggestionConfiguration(MCServiceLocationBean mcServiceLocationBean,MCAuthenticationBean mcAuthenticationBean,
																String name) throws ManagementClientException {

		// Stays null unless the reply has non-whitespace content, so callers must handle a null
		// result.
		MCSuggestionConfiguration mcSuggestionConfiguration = null;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
		requestSB.append("sConfig/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		
		try {
			requestSB.append(URLEncoder.encode(name,"UTF-8"));
		} catch (UnsupportedEncodingException littleChance) {
			// UTF-8 is always supported
		}
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, 
				MessageHelper.getInstance().getTimeout());
		
		// A reply such as "  \n" trims to length 0 and is not parsed, leaving the result null.
		if (responseString != null && responseString.trim().length()>0) {
			
			// The details formatter decodes one full configuration; the cast relies on it
			// returning that type.
			mcSuggestionConfiguration = (MCSuggestionConfiguration)ClientMessageFormatHelper.getSuggestionConfigurationDetailsFormatter().fromXML(responseString);
		}
		return mcSuggestionConfiguration;
		
	}

	@Override
	public List<MCSuggestionConfiguration> listSuggestionConfigurations(MCServiceLocationBean mcServiceLocationBean,
																   MCAuthenticationBean mcAuthenticationBean,
																   MCListManipulationBean mcListManipulationBean) throws ManagementClientException {
		// Starts as an empty list, so a null or blank reply gives callers an empty list rather
		// than null.
		List<MCSuggestionConfiguration> mcSuggestionConfigurations = new ArrayList<MCSuggestionConfiguration>();
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
		requestSB.append("sConfigs/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		// The "?" is always appended, followed by whatever buildListManipulationControls returns
		// for the given bean.
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, 
				MessageHelper.getInstance().getTimeout());
		
		if (responseString != null && responseString.trim().length()>0) {
			
			// On a non-blank reply the default list is replaced wholesale by the parsed one; the
			// cast is unchecked.
			mcSuggestionConfigurations = (List<MCSuggestionConfiguration>)ClientMessageFormatHelper.getSuggestionConfigurationSummariesFormatter().fromXML(responseString);
		}
		return mcSuggestionConfigurations;
	}

	@Override
	public void storeSuggestionConfiguration(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
											 MCSuggestionConfiguration mcSuggestionConfiguration) throws ManagementClientException {

		// Store has no name or version segment; the configuration's identity travels only in the
		// XML body.
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
		requestSB.append("sConfig/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();
		// The body is produced by the summaries formatter, the same one list uses to parse
		// replies.
		String requestBody = ClientMessageFormatHelper.getSuggestionConfigurationSummariesFormatter().toXML(mcSuggestionConfiguration);
		// The POST reply is discarded, so nothing from the server is returned to the caller.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
		
	}

}
