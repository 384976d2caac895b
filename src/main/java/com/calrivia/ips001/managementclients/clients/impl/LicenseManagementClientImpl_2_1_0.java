/*
 * Reads, writes and deletes the license of the participant account, using the path
 * license/{account} and sending requests through the MessageHelper singleton. getLicense sends GET
 * and parses the reply with the license formatter. storeLicense POSTs the license as XML and
 * prints whatever reply comes back to standard output. deleteLicense sends DELETE. storeLicense
 * and deleteLicense add the perpetrator part after the path; getLicense does not.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.LicenseManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLicense;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

/**
 * Implementation of the <code>LicenseManagementClient</code> interface.
 * 
 * @see com.calrivia.ips001.managementclients.clients.LicenseManagementClient
 * 
 *
 */
public class LicenseManagementClientImpl_2_1_0 implements LicenseManagementClient
{
	/**
	 * This value is read only by Java serialization, and none of the code shown here uses it.
	 */
	private static final long serialVersionUID = 8757980949570438437L;
	/**
	 * Passed to buildCommonMessagePart by each of the three operations.
	 */
	private final static String VERSION = "2.1.0";
	
	/**
	 * Default constructor.
	 */
	public LicenseManagementClientImpl_2_1_0()
	{
	}
	
	/**
	 * @see com.calrivia.ips001.managementclients.clients.LicenseManagementClient#getLicense(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean)
	 */
	@Override
	public MCLicense getLicense(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean)
		throws ManagementClientException
	{
		// response object
		MCLicense license = null;
		
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// The GET path ends with a trailing slash, license/{account}/, unlike the store and delete
		// paths, which end right at the account ID.
		requestSB.append("license/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		String requestString = requestSB.toString();
		
		// send it
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		
		// unpack it
		if ((responseString != null) && (responseString.trim().length() > 0))
		{
			// Parsing happens only on a reply with non-whitespace text; otherwise the method
			// returns null.
			license = (MCLicense) ClientMessageFormatHelper.getLicenseFormatter().fromXML(responseString);
		}
		
		return license;
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.LicenseManagementClient#storeLicense(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.responses.datamodel.MCLicense)
	 */
	@Override
	public void storeLicense(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCLicense license)
		throws ManagementClientException
	{
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("license/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		// Appended straight after the account ID, so whatever it adds follows license/{account}
		// with no slash in between.
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();		
		// The XML body is sent with POST, and the reply is then printed to standard output; when
		// no reply text comes back, the word null is printed.
		String requestBody = ClientMessageFormatHelper.getLicenseFormatter().toXML(license);
		
		// send it
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
		// print the response
		System.out.println(responseString);
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.LicenseManagementClient#deleteLicense(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean)
	 */
	@Override
	public void deleteLicense(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean)
		throws ManagementClientException
	{
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		requestSB.append("license/");
		// The DELETE uses the same license/{account} path and perpetrator part as storeLicense,
		// sends no body and discards any reply.
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();		
		
		// send it
		// no response expected
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
	}
}
