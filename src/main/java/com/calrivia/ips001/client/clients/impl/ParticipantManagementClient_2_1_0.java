/*
 * Sends participant provisioning requests to an IPS server over HTTP using message version 2.1.0,
 * and reads participant details back. provisionParticipant builds a URL that carries the
 * authentication pair, the version and the participant ID, writes a key=value body, and turns the
 * reply headers into an OperationResponse; the shorter overload passes row version 0.
 * createParticipant unpacks the service-location, authentication and participant beans into that
 * call and throws ManagementClientException when the response is not successful. getParticipant
 * instead issues a GET through MessageHelper and parses the XML reply into an MCParticipant.
 */
package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.ParticipantManagementClient;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.OperationResponseImpl;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipant;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public class ParticipantManagementClient_2_1_0 extends ParentClient_2_1_0 implements ParticipantManagementClient
{

	private static final long serialVersionUID = -4917116980615425300L;
	/**
	 * Becomes a path segment in both the provisioning URL and the getParticipant URL.
	 */
	private static final String MESSAGE_VERSION = "2.1.0";
	
	@Override
	public OperationResponse provisionParticipant( String ipsEndpoint, String authenticationCode, String authenticationCredentials,
			String principalCode, String principalCredentials, long participantID,  String participantName,
			String participantDescription, long domainID)
	{
		// Delegates with rowVersion 0, so the body still ends with "&rowVersion=0".
		return provisionParticipant( ipsEndpoint, authenticationCode, authenticationCredentials,
				principalCode, principalCredentials, participantID,  participantName,
				participantDescription, domainID, 0);
	}
	
	@Override
	public OperationResponse provisionParticipant( String ipsEndpoint, String authenticationCode, String authenticationCredentials,
			String principalCode, String principalCredentials, long participantID,  String participantName,
			String participantDescription, long domainID, int rowVersion )
	{
		// Both success and failure fill this object: errors are caught below and reported through
		// its response code, so callers get a result instead of an exception.
		final OperationResponseImpl operationResponseImpl = new OperationResponseImpl();
		OutputStreamWriter outputStreamWriter = null;
		BufferedReader bufferedReader = null;

		try
		{
			StringBuffer urlSB = new StringBuffer( ipsEndpoint + "/cred/"
					+ encode(authenticationCode) + "/" + encode(authenticationCredentials)
					+ "/" + MESSAGE_VERSION + "/ppt" + "/" + participantID );
			StringBuffer requestBodyBuffer = new StringBuffer();
			String requestBody = null;

			// The body is key=value pairs joined by "&", with URL-encoded values. A null field is
			// left out entirely rather than sent empty.
			if (principalCode != null)
			{				
				requestBodyBuffer.append( "prncplCd="  + encode(principalCode));
			}
			if (principalCredentials != null)
			{
				requestBodyBuffer.append( "&prncplCrd=" + encode(principalCredentials));
			}
			if (participantName != null)
			{
				requestBodyBuffer.append( "&name=" + encode(participantName));
			}
			if (participantDescription != null)
			{
				requestBodyBuffer.append( "&desc=" + encode(participantDescription));
			}
			// A domainID of 0 means "not set", so no dom field is sent at all.
			if (domainID != 0)
			{
				requestBodyBuffer.append( "&dom=" + domainID);
			}
			// rowVersion is always appended. Example: principalCode "a", name "b", domainID 3 and
			// rowVersion 0 give "prncplCd=" + encoded a + "&name=" + encoded b +
			// "&dom=3&rowVersion=0".
			requestBodyBuffer.append( "&rowVersion=" + rowVersion);
			
			requestBody = requestBodyBuffer.toString();

			// Send data
			URL url = new URL( urlSB.toString() );
			URLConnection urlConnection = url.openConnection();

			urlConnection.setDoOutput( true );

			// The header length must count UTF-8 bytes, not characters: a name containing "é" adds
			// two bytes but only one char.
			byte[] bodyBytes = requestBody.getBytes( "UTF-8" );

			if ( requestBody.length() > 0 )
			{
				urlConnection.setRequestProperty( "Content-Length",
						Integer.toString( bodyBytes.length ) );
			}
			else
			{
				urlConnection.setRequestProperty( "Content-Length",
						Integer.toString( 0 ) );
			}

			// With doOutput set, asking an HTTP connection for its output stream makes the request
			// a POST.
			OutputStream httpOutputStream = urlConnection.getOutputStream();

			httpOutputStream.write( bodyBytes );

			httpOutputStream.flush();

			// The body stream is closed before the header fields are requested; getHeaderFields
			// then reads the server's reply, and only its headers are used to fill the response.
			httpOutputStream.close();

			// Loads the response back
			loadResponseFromHeaders( operationResponseImpl, urlConnection
					.getHeaderFields() );
		}
		catch ( Exception exception )
		{
			// Any failure on the way (a malformed URL, I/O, or encoding) lands here. It is
			// reported as EXCEPTION, with the message and the flattened stack trace placed in the
			// response message.
			operationResponseImpl
					.setResponseCode( OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION );
			operationResponseImpl
					.setResponseMessage( "General exception detected when communicating with IPS. Message is: "
							+ exception.getMessage()
							+ ". Stack trace is: "
							+ Arrays.toString(exception.getStackTrace()) );

			// The finally block still runs after this return and hands the response to the
			// inherited closeURLConnection.
			return operationResponseImpl;
		}
		finally
		{
			// Close input/output streams
			closeURLConnection( operationResponseImpl, outputStreamWriter,
					bufferedReader );
		}
		
		return operationResponseImpl;
	}

	
	@Override
	public void createParticipant( MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode,
			String principalCredentials, MCParticipant part) throws ManagementClientException
	{
		// The authentication ID fills the authenticationCode slot and the authentication code
		// fills the credentials slot. The participant's object version becomes rowVersion.
		OperationResponse response = provisionParticipant( mcServiceLocationBean.getIpsEndpoint(), mcAuthenticationBean.getAuthenticationID(), mcAuthenticationBean.getAuthenticationCode(),
			principalCode, principalCredentials, part.getParticipantID(),  part.getName(),
			part.getDescription(), part.getDomainID(), part.getObjectVersion());
		
		if (! response.isSuccessfull() )
		{
			throw new ManagementClientException("Fail to create participant", response.getResponseCode(), response.getResponseMessage());
		}
	}


	@Override
	public void updateParticipant(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCParticipant part) throws ManagementClientException
	{
		
	}

	@Override
	public MCParticipant getParticipant(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, long participantID) throws ManagementClientException
	{
		// Stays null when the reply is null, empty or whitespace-only, and null is what the caller
		// then receives.
		MCParticipant mcPart = null;
		
		// MessageHelper supplies the common URL prefix for this version; "ppt/<id>/" is appended
		// to it, so id 42 adds "ppt/42/".
		StringBuilder requestSB = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
		requestSB.append("ppt/");
		requestSB.append(participantID);
		requestSB.append("/");
		
		String requestString = requestSB.toString();
		
		// Sent as a GET with no body, using MessageHelper's configured timeout.
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getTimeout());
		
		if (responseString != null && responseString.trim().length() > 0)
		{
			// The cast relies on the participant-details formatter yielding an MCParticipant for
			// this XML.
			mcPart = (MCParticipant) ClientMessageFormatHelper.getParticipantDetailsFormatter().fromXML(responseString);
		}

		return mcPart;
	}

}
