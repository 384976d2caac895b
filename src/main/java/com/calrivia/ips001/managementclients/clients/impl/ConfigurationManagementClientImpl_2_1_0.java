/*
 * Builds request URLs for the participant account's configuration entries and sends them through
 * the shared MessageHelper singleton. Each method starts from the common prefix built for VERSION.
 * It then appends a path (config/ for one entry, configs/ for many) with the account ID and, where
 * needed, the form-encoded key. POST and DELETE requests get the perpetrator appended before
 * sending, and the GETs do not. Reads parse XML through ClientMessageFormatHelper formatters only
 * when the response is non-blank, while writes ignore the response.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.ConfigurationManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCConfiguration;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ConfigurationManagementClientImpl_2_1_0 implements
		ConfigurationManagementClient {

	/**
	 * Passed to buildCommonMessagePart on every request in this class, so each URL prefix is built
	 * for this version string.
	 */
	private static final String VERSION = "2.1.0";

	@Override
	public void deleteConfiguration(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCConfiguration mcConfiguration
			) throws ManagementClientException {

		// A null configuration or key makes the delete a silent no-op: no request is sent and no
		// exception is thrown.
		if (null == mcConfiguration || null == mcConfiguration.getKey()) {
			return;
		}
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("config/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			// Form encoding keeps the key in one path segment, for example a key "a b/c" becomes
			// a+b%2Fc.
			requestSB.append(URLEncoder.encode(mcConfiguration.getKey(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {}
		// Both seq and objectVersion go into the path, giving
		// config/{account}/{key}/{seq}/{objectVersion}.
		requestSB.append("/").append(Integer.toString(mcConfiguration.getSeq()));
		requestSB.append("/").append(Integer.toString(mcConfiguration.getObjectVersion()));

		// Appended after the full path and before toString, so it lands in the final URL; the read
		// methods here skip this step.
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

		String requestString = requestSB.toString();

		// The response string is not used.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
	}


	@Override
	public MCConfiguration getConfiguration(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String key,
			final int seq
			) throws ManagementClientException {

		MCConfiguration mcConfiguration = null;
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("config/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			// There is no null check here as in deleteConfiguration, so a null key reaches
			// URLEncoder.encode, which throws NullPointerException.
			requestSB.append(URLEncoder.encode(key, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}
		requestSB.append("/").append(Integer.toString(seq));

		String requestString = requestSB.toString();

		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		// A null or whitespace-only response returns null, not an empty configuration, so callers
		// must check for null.
		if (null != responseString && 0 < responseString.trim().length()) {
			mcConfiguration = (MCConfiguration) ClientMessageFormatHelper.getConfigurationDetailsFormatter().fromXML(responseString);
		}
		return mcConfiguration;
	}


	@Override
	public List<MCConfiguration> listConfiguration(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCListManipulationBean mcListManipulationBean
			) throws ManagementClientException {

		List<MCConfiguration> mcConfigs = new ArrayList<MCConfiguration>();
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// Plural configs/ path with no trailing slash; everything after ? comes from
		// buildListManipulationControls.
		requestSB.append("configs/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));

		String requestString = requestSB.toString();

		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		// A blank response returns the empty ArrayList created above.
		if (null != responseString && 0 < responseString.trim().length()) {
			mcConfigs = (List<MCConfiguration>) ClientMessageFormatHelper.getConfigurationSummariesFormatter().fromXML(responseString);
		}
		return mcConfigs;
	}


	@Override
	public void storeConfiguration(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCConfiguration mcConfiguration
			) throws ManagementClientException {

		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("config/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());

		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();

		// The URL names only the account; the entry itself travels as the XML body, built with the
		// same details formatter that getConfiguration parses with.
		String requestBody = ClientMessageFormatHelper.getConfigurationDetailsFormatter().toXML(mcConfiguration);

		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
	}


	@Override
	public void storeConfigurations(
			final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String key,
			final List<String> values
			) throws ManagementClientException {

		// Each value becomes one MCConfiguration under the same key, with seq pre-incremented from
		// 0, so values [x, y, z] give seq 1, 2, 3. A null values list posts an empty list.
		List<MCConfiguration> configs = new ArrayList<MCConfiguration>();
		if (null != values) {
			int seq = 0;
			for (String value : values) {
				configs.add(new MCConfiguration(key, ++seq, value));
			}
		}
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("configs/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try {
			// Form-encoded into one path segment, as in deleteConfiguration.
			requestSB.append(URLEncoder.encode(key, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}

		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();

		// The summaries formatter, the one listConfiguration parses with, serialises the whole
		// list as one body.
		String requestBody = ClientMessageFormatHelper.getConfigurationSummariesFormatter().toXML(configs);

		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
	}


}
