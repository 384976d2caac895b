package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.FeedClient;
import com.calrivia.ips001.client.responses.ImportResponse;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

/**
 * Implementation of the FeedClient for IPS IS001, which is intended to be the external interface to any IPS.
 *
 */
public class FeedClient_2_1_0 extends ImportClient_2_1_0 implements FeedClient {

	private static final long serialVersionUID = -4917116980615425300L;


	/**
	 * This overrides the verb that ImportClient_2_1_0 asks for, so every import sent through this
	 * client uses "feed".
	 */
	@Override
	protected String getImportVerb() {
		// The verb to use for the import is "feed"
		return "feed";
	}
	
	
	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.FeedClient#feedXML(java.lang.String, java.lang.String, java.lang.String, long, java.lang.String, boolean, boolean)
	 */
	@Override
	public OperationResponse feedXML(String ipsEndpoint, String authenticationID, String authenticationCode, long participantAccountID, String xmlAsString, boolean clean, boolean clear) {

		// Each overload wraps the raw endpoint and credentials in beans, with participantAccountID
		// going into the authentication bean, and then delegates to importXML.
		MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
		MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);

		// getImportMode turns the clean and clear flags into a mode. The final argument is always
		// null here.
		return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, getImportMode(clean, clear), null);
	}

	
	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.FeedClient#feedXML(java.lang.String, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String)
	 */
	@Override
	public OperationResponse feedXML(String ipsEndpoint, String authenticationID, String authenticationCode, long participantAccountID, String xmlAsString, String suggestionConfigurationName) {

		MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
		MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);

		// This overload passes the suggestion configuration name and no mode, so the four-argument
		// importXML decides the rest.
		return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, suggestionConfigurationName);
	}

	
	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.FeedClient#feedXML(java.lang.String, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public ImportResponse feedXML(String ipsEndpoint, String authenticationID, String authenticationCode, long participantAccountID, String xmlAsString, String importMode, String reportLevel) {

		MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
		MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);

		// The caller's importMode and reportLevel are passed through unchanged.
		return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, importMode, reportLevel);
	}
}
