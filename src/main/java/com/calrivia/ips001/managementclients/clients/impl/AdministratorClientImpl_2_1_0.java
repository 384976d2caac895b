/*
 * Stores an administrator entry on the remote service with one POST. The URL names the participant
 * account and the administrator ID, and the form body carries the administrator's code and
 * privileges.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.AdministratorClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AdministratorClientImpl_2_1_0 implements AdministratorClient
{
	private static final String VERSION = "2.1.0";
	public void store(MCServiceLocationBean serviceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			String administratorID,
			String administratorCode,
			String privileges
		) throws ManagementClientException
	{
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(serviceLocationBean, 
				mcAuthenticationBean,
				VERSION
				);
		// The path becomes administrator/{participantAccountID}/{administratorID}, so account 42
		// and ID 7 give the tail administrator/42/7. The ID is appended without URL encoding.
		requestSB.append("administrator/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		requestSB.append(administratorID);
		String requestString = requestSB.toString();
		
		StringBuilder requestBody = new StringBuilder();
		try {
			// Both values are form-encoded, so "&", "=", "+" and "%" stay inside their field.
			requestBody.append("creds=");
			requestBody.append(URLEncoder.encode(administratorCode, "UTF-8"));
			requestBody.append("&privs=");
			requestBody.append(URLEncoder.encode(privileges, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}
		
		// The response body is not read, and nothing is returned to the caller.
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, 
				requestBody.toString(), 
				MessageHelper.HTTP_METHOD.POST,
				MessageHelper.getTimeout()
				);
	}

}
