/*
 * Manages suggestion sets for the caller's participant account; each method makes one HTTP call
 * through the MessageHelper singleton. Every URL starts from buildCommonMessagePart with VERSION,
 * then adds "sset/<account>" for a single set or "ssets/<account>" for the list. Delete adds the
 * encoded code and object version, and get adds only the code. List adds list-manipulation
 * controls after "?". Delete and store hand the builder to addPerpetrator. Replies are parsed with
 * the details or summaries formatter, and store posts XML from the details formatter.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.SuggestionSetManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSet;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * JavaDocs for this class can be found in the {@link SuggestionSetManagementClient} class.
 */
public class SuggestionSetManagementClientImpl_2_1_0 implements SuggestionSetManagementClient {

	/**
	 * The client version of the interface schema
	 */
	private static final String VERSION = "2.1.0";

	/* (non-Javadoc)
	 * @see com.calrivia.ips001.managementclients.clients.SuggestionSetManagementClient#deleteSuggestionSet(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSet)
	 */
	@Override
	public void deleteSuggestionSet(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
									MCSuggestionSet mcSuggestionSet) throws ManagementClientException {

		// A null set or a null code skips deletion silently: nothing is sent and nothing is
		// thrown.
		if (null != mcSuggestionSet && null != mcSuggestionSet.getCode()) {

			StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
			requestSB.append("sset/");
			requestSB.append(mcAuthenticationBean.getParticipantAccountID());
			requestSB.append("/");
			
			try {
				// The code is form-encoded into one path segment, e.g. "A B" becomes "A+B".
				requestSB.append(URLEncoder.encode(mcSuggestionSet.getCode(),"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported
			}
			requestSB.append("/");
			// The object version goes last, e.g. account 5, code "S1", version 4 ends the path
			// with "sset/5/S1/4".
			requestSB.append(Integer.toString(mcSuggestionSet.getObjectVersion()));
			// Called after the full path is built and before toString, so anything it adds follows
			// the version.
			MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
			String requestString = requestSB.toString();

			// The DELETE has no body, and the reply is discarded.
			MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
		}
	}

	/* (non-Javadoc)
	 * @see com.calrivia.ips001.managementclients.clients.SuggestionSetManagementClient#getSuggestionSet(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, java.lang.String)
	 */
	@Override
	public MCSuggestionSet getSuggestionSet(MCServiceLocationBean mcServiceLocationBean,MCAuthenticationBean mcAuthenticationBean,
			String code) throws ManagementClientException {

		// Returned as null unless the server reply has non-whitespace content.
		MCSuggestionSet mcSuggestionSet = null;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
		requestSB.append("sset/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		
		try {
			// The code becomes the final path segment; get sends no version segment.
			requestSB.append(URLEncoder.encode(code,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
		}
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, 
				MessageHelper.getInstance().getTimeout());
		
		// Trimming means a reply of only spaces or newlines counts as empty.
		if (responseString != null && responseString.trim().length()>0) {
			
			// Details formatter decodes one set; the cast assumes that type.
			mcSuggestionSet = (MCSuggestionSet)ClientMessageFormatHelper.getSuggestionSetDetailsFormatter().fromXML(responseString);
		}
		return mcSuggestionSet;
		
	}

	/* (non-Javadoc)
	 * @see com.calrivia.ips001.managementclients.clients.SuggestionSetManagementClient#listSuggestionSets(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.requests.MCListManipulationBean)
	 */
	@Override
	public List<MCSuggestionSet> listSuggestionSets(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
			MCListManipulationBean mcListManipulationBean) throws ManagementClientException {
		
		// An empty list by default, so a blank or null reply gives an empty result instead of
		// null.
		List<MCSuggestionSet> mcSuggestionSets = new ArrayList<MCSuggestionSet>();
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
		requestSB.append("ssets/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		// The "?" is always present and is followed by the controls built from the list bean.
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, 
				MessageHelper.getInstance().getTimeout());
		
		if (responseString != null && responseString.trim().length()>0) {
			
			// On a non-blank reply, the parsed list replaces the default list; the cast is
			// unchecked.
			mcSuggestionSets = (List<MCSuggestionSet>)ClientMessageFormatHelper.getSuggestionSetSummariesFormatter().fromXML(responseString);
		}
		return mcSuggestionSets;
	}

	/* (non-Javadoc)
	 * @see com.calrivia.ips001.managementclients.clients.SuggestionSetManagementClient#storeSuggestionSet(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSet)
	 */
	@Override
	public void storeSuggestionSet(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
			MCSuggestionSet mcSuggestionSet) throws ManagementClientException {

		// Store sends no code or version in the path; both travel in the XML body.
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
		requestSB.append("sset/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();
		// Serialised with the details formatter, the same one get uses to parse a set.
		String requestBody = ClientMessageFormatHelper.getSuggestionSetDetailsFormatter().toXML(mcSuggestionSet);
		// The POST reply is ignored, and the method returns nothing from the server.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
	}

}
