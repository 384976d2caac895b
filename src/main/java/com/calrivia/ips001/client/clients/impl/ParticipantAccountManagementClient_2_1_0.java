package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.ParticipantAccountManagementClient;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.ParticipantAccountResponse;
import com.calrivia.ips001.client.responses.impl.OperationResponseImpl;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipantAccount;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Client for IPS message version 2.1.0. Provisioning calls go over a raw URLConnection and take
 * their outcome from the response headers. Read calls go through MessageHelper and parse XML
 * bodies.
 */
public class ParticipantAccountManagementClient_2_1_0
	extends ParentClient_2_1_0
	implements ParticipantAccountManagementClient
{
	private static final long serialVersionUID = -4917116980615425300L;

	private final static String MESSAGE_VERSION = "2.1.0";
	
	@Override
	public OperationResponse provisionParticipantAccount(
			String ipsEndpoint, // Base address of the IPS REST endpoint.
			String authenticationID, // Pre-allocated (from IPS) used to authenticate with REST
			String authenticationCredentials, // Pre-allocated (from IPS) used to authenticate with REST
			String principalID, // Provided by IPS administration
			String principalCredentials, // Provided by IPS administration
			String interactionID, // Provided by IPS administration
			String interactionCredentials, // Provided by IPS administration
			long participantAccountID, // Assigned by the client. Used to identify the PA.
			String participantAccountName, 
			String participantAccountDescription,
			long environmentID, // Identifier of the PA's environment
			long participantID, // Populated by System Administrator if client is a CMS
			int sla, // Preferred response time in milliseconds.
			String provisioningFiles,  
			String licenseCode, // Sent as the licence code, if any.
			String email1, 			// Populated by the client to receive notifications for this PA only
			String supportedLanguages // List of languages supported by this PA.
			)
	{
		// Same as the full overload, but sends rowVersion 0.
		return provisionParticipantAccount(
				ipsEndpoint, 
				authenticationID, 
				authenticationCredentials, 
				principalID, 
				principalCredentials, 
				interactionID, 
				interactionCredentials, 
				participantAccountID, 
				participantAccountName, 
				participantAccountDescription, 
				environmentID, 
				participantID, 
				sla, 
				provisioningFiles, 
				licenseCode, 
				email1, 
				supportedLanguages, 
				0);
	}
	@Override
	public OperationResponse provisionParticipantAccount(
			String ipsEndpoint, // Base address of the IPS REST endpoint.
			String authenticationID, // Pre-allocated (from IPS) used to authenticate with REST
			String authenticationCredentials, // Pre-allocated (from IPS) used to authenticate with REST
			String principalID, // Provided by IPS administration
			String principalCredentials, // Provided by IPS administration
			String interactionID, // Provided by IPS administration
			String interactionCredentials, // Provided by IPS administration
			long participantAccountID, // Assigned by the client. Used to identify the PA.
			String participantAccountName, 
			String participantAccountDescription,
			long environmentID, // Identifier of the PA's environment
			long participantID, // Populated by System Administrator if client is a CMS
			int sla, // Preferred response time in milliseconds.
			String provisioningFiles,  
			String licenseCode, // Sent as the licence code, if any.
			String email1, 			// Populated by the client to receive notifications for this PA only
			String supportedLanguages, // List of languages supported by this PA.
			int rowVersion // Used to prevent data overwrite from concurrent updates.
			)
	{
		OperationResponseImpl operationResponseImpl = 
				new OperationResponseImpl();
			
		OutputStreamWriter wr = null;
		BufferedReader br = null;
		
		try
		{			
			// The path is {endpoint}/cred/{authID}/{credentials}/2.1.0/pa/{paID}. The credentials are
			// URL-encoded.
			StringBuffer urlBuffer = new StringBuffer(ipsEndpoint
					+ "/cred/"
					+ encode(authenticationID)
					+ "/"
					+ encode(authenticationCredentials)
					+ "/"
					+ MESSAGE_VERSION
					+ "/"
					+ "pa"
					+ "/"
					+ participantAccountID);
			
			// Build the post body
			StringBuffer sbPostBuffer = new StringBuffer();
			String postParams = null;
	
			// Only principalID is written without a leading "&"; every later field assumes a field
			// before it. String values are URL-encoded.
			if (principalID != null) {sbPostBuffer.append("prncplCd="+encode(principalID));}
			if (principalCredentials != null){sbPostBuffer.append("&prncplCrd="+encode(principalCredentials));}
			if (interactionID != null){sbPostBuffer.append("&intractnCd="+encode(interactionID));}
			if (interactionCredentials != null){sbPostBuffer.append("&intractnCrd="+encode(interactionCredentials));}
			if (participantAccountName != null){sbPostBuffer.append("&name="+encode(participantAccountName));}
			if (participantAccountDescription != null){sbPostBuffer.append("&desc="+encode(participantAccountDescription));}
			// Here 0 means "not set", so participantID and environmentID are omitted when zero.
			if (participantID != 0) {sbPostBuffer.append("&ppt="+participantID);}
			if (environmentID != 0) {sbPostBuffer.append("&env="+environmentID);}
			
			// sla and rowVersion are always sent, even when they are 0.
			sbPostBuffer.append("&sla="+sla);
	
			if (provisioningFiles != null){sbPostBuffer.append("&pfiles="+encode(provisioningFiles));}
			if (licenseCode != null){sbPostBuffer.append("&lcnse="+encode(licenseCode));}
			if (email1 != null){sbPostBuffer.append("&email1="+encode(email1));}
			if (supportedLanguages != null){sbPostBuffer.append("&langs="+encode(supportedLanguages));}
			
			// rowVersion lets the service reject an update based on stale data. The shorter
			// overload sends 0.
			sbPostBuffer.append("&rowVersion="+rowVersion);
			
			postParams = sbPostBuffer.toString(); 
			
			URL url = new URL(urlBuffer.toString());
			URLConnection connection = url.openConnection();
			// With output enabled, getOutputStream turns the HTTP request into a POST.
			connection.setDoOutput(true);
		
			OutputStream connectionOutputStream = null;
			
			// Content-Length must be the byte count, not the character count. For example,
			// "name=é" is 6 characters but 7 UTF-8 bytes.
			byte[] bodyBytes = postParams.getBytes("UTF-8");
			
			if (postParams.length()> 0)
			{
				int length = bodyBytes.length;
				connection.setRequestProperty("Content-Length",Integer.toString(length));
			}
			else
			{
				connection.setRequestProperty("Content-Length",Integer.toString(0));
			}
			
			connectionOutputStream = connection.getOutputStream();
			
			// Post message body
			connectionOutputStream.write(bodyBytes);
			connectionOutputStream.flush();
			connectionOutputStream.close();
		
			// Reading the header fields completes the exchange. The outcome is taken from the
			// headers only; no response body is read.
			Map<String, List<String>> hdrFlds = connection.getHeaderFields();
		
			loadResponseFromHeaders(operationResponseImpl,hdrFlds);

		}
		catch (Exception connectionException)
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			operationResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: "
					+connectionException.getMessage()+". Stack trace is: "+Arrays.toString(connectionException.getStackTrace()));
			
			return operationResponseImpl;
		}
		finally
		{
			// This runs after the return in the catch as well. If closing fails, it can overwrite
			// the response code with CONNECTION.
			closeURLConnection(
					operationResponseImpl,
					wr,
					br);
		}
		
		return operationResponseImpl;
	}
	@Override
	public void createParticipantAccount(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			String principalID,
			String principalCode,
			String interactionID,
			String interactionCode,
			MCParticipantAccount mcPA)
			throws ManagementClientException
	{
		// No licence code is sent. The account's object version is passed as rowVersion so the
		// service can detect concurrent changes.
		OperationResponse response = provisionParticipantAccount(
			mcServiceLocationBean.getIpsEndpoint(), // Base address of the IPS REST endpoint.
			mcAuthenticationBean.getAuthenticationID(), // Pre-allocated (from IPS) used to authenticate with REST
			mcAuthenticationBean.getAuthenticationCode(), // Pre-allocated (from IPS) used to authenticate with REST
			principalID, // Provided by IPS administration
			principalCode, // Provided by IPS administration
			interactionID, // Provided by IPS administration
			interactionCode, // Provided by IPS administration
			mcPA.getParticipantAccountID(), // Assigned by the client. Used to identify the PA.
			mcPA.getName(), 
			mcPA.getDescription(), 
			mcPA.getEnvironmentID(), // Identifier of the PA's environment
			mcPA.getParticipantID(),  // Populated by System Administrator if client is a CMS
			mcPA.getResponseSLAMilliseconds(), // Preferred response time in milliseconds.
			mcPA.getProvisionerFiles(),  
			null, // No licence code.
			mcPA.getEmail001(), 			// Populated by the client to receive notifications for this PA only
			mcPA.getSupportedLangsList(), // List of languages supported by this PA.
			mcPA.getObjectVersion() // Used to prevent data overwrite from concurrent updates.
			);
		
		// An unsuccessful response is turned into an exception that carries the service's code and
		// message.
		if (!response.isSuccessfull())
		{
			throw new ManagementClientException("Failed to create Participant Account",response.getResponseCode(),response.getResponseMessage()); 
		}
	}
	
	@Override
	public void updateParticipantAccount(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, 
			MCParticipantAccount mcPA)
			throws ManagementClientException
	{
		
	}
	/**
	 * Returns null when the read yields nothing. objectVersion is copied so a later create or
	 * update can send it back as rowVersion.
	 */
	@Override
	public MCParticipantAccount getParticipantAccount(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			long participantAccountID)
			throws ManagementClientException
	{
		MCParticipantAccount mcPa = null;
		
		ParticipantAccountResponse paResp = 
				readParticipantAccount(
						mcServiceLocationBean, 
						mcAuthenticationBean, 
						participantAccountID);
		
		if (null == paResp)
		{
			return null;
		}
		
		mcPa = new MCParticipantAccount();
		
		mcPa.setParticipantAccountID(paResp.getParticipantAccountID());
		mcPa.setName(paResp.getName());
		mcPa.setDescription(paResp.getDescription());
		mcPa.setEnvironmentID(paResp.getEnvironmentID());
		mcPa.setParticipantID(paResp.getParticipantID());
		mcPa.setResponseSLAMilliseconds(paResp.getResponseSLAmilliseconds());
		mcPa.setEmail001(paResp.getEmail001());
		mcPa.setSupportedLangsList(paResp.getSupportedLangsList());
		mcPa.setProvisionerFiles(paResp.getProvisionerFiles());
		
		mcPa.setObjectVersion(paResp.getObjectVersion());
		
		return mcPa;
	}
	
	@Override
	public OperationResponse reProvisionParticipantAccount(
			String ipsEndpoint, // Base address of the IPS REST endpoint.
			String authenticationCode, // Pre-allocated (from IPS) used to authenticate with REST
			String authenticationCredentials, // Pre-allocated (from IPS) used to authenticate with REST
			long participantAccountID // Assigned by the client. Used to identify the PA.
		)
	{
		OperationResponseImpl operationResponseImpl = 
				new OperationResponseImpl();
		
		OutputStreamWriter wr = null;
		BufferedReader br = null;
		
		try
		{
			// The path uses "pa-reprovision" with the same credential segments as provisioning.
			// Nothing is written to the body.
			StringBuffer urlBuffer = new StringBuffer(ipsEndpoint
					+ "/cred/"
					+ encode(authenticationCode)
					+ "/"
					+ encode(authenticationCredentials)
					+ "/"
					+ MESSAGE_VERSION
					+ "/"
					+ "pa-reprovision"
					+ "/"
					+ participantAccountID);
			
			URL url = new URL(urlBuffer.toString());
			URLConnection connection = url.openConnection();
			connection.setDoOutput(true);
		
			// Reading the headers sends the request; the outcome is taken from them as in
			// provisioning.
			Map<String, List<String>> hdrFlds = connection.getHeaderFields();
		
			loadResponseFromHeaders(operationResponseImpl,hdrFlds);
		}
		catch (Exception connectionException)
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			operationResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: "+connectionException.getMessage()+". Stack trace is: "+Arrays.toString(connectionException.getStackTrace()));
			
			return operationResponseImpl;
		}
		finally
		{
			closeURLConnection(
					operationResponseImpl,
					wr,
					br);
		}
		
		return operationResponseImpl;
	}
	/**
	 * Fetches the values of one attribute for a participant account. A blank or missing response
	 * gives an empty list, not null.
	 */
	@Override
	public List<String> getAttributeValues(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, 
			long participantAccountID,
			String attributeCode)
	throws 
		ManagementClientException
	{
		List<String> values = new ArrayList<String>();
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
		
		requestSB.append("attributevalues/");
		requestSB.append(participantAccountID);
		requestSB.append("/");
		try
		{
			// The attribute code is encoded because it forms a path segment. For example, "a b/c"
			// becomes "a+b%2Fc".
			requestSB.append(URLEncoder.encode(attributeCode, "UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
		}
		
		String requestString = requestSB.toString();
		
		String responseString = 
				MessageHelper.getInstance().sendAndReceiveHTTPMessage(
						requestString, 
						null, 
						MessageHelper.HTTP_METHOD.GET, 0);
		
		if ((null != responseString) && (responseString.trim().length()>0))
		{
			values = (List<String>) ClientMessageFormatHelper.getStringListXMLFormatter().fromXML(responseString);
		}
	
		return values;
	}
	/**
	 * Returns null when the response body is missing or only whitespace.
	 */
	@Override
	public ParticipantAccountResponse readParticipantAccount(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, 
			long participantAccountID)
			throws ManagementClientException
	{
		ParticipantAccountResponse participantAccount = null;
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
		
		requestSB.append("participantaccount/").append(participantAccountID);
		
		String requestString = requestSB.toString();
		
		String responseString = 
				MessageHelper.getInstance().sendAndReceiveHTTPMessage(
						requestString,
						null, // postParams
						MessageHelper.HTTP_METHOD.GET, MessageHelper.getTimeout());
		
		if ((null != responseString) && (responseString.trim().length()>0))
		{
			// The XML body is deserialised straight into the response type; the cast assumes the
			// formatter produces that type.
			participantAccount = (ParticipantAccountResponse) ClientMessageFormatHelper.getParticipantAccountDetailsXMLFormatter().fromXML(responseString);
		}
		
		return participantAccount;
	}
	/**
	 * The list controls from the manipulation bean form the query string after "?". A blank
	 * response gives an empty list.
	 */
	@Override
	public List<ParticipantAccountResponse> readParticipantAccountList(
			MCServiceLocationBean mcServiceLocationBean, 
			MCAuthenticationBean mcAuthenticationBean,
			MCListManipulationBean mcListManipulationBean)
			throws ManagementClientException
	{
		List<ParticipantAccountResponse> participantAccounts = new ArrayList<ParticipantAccountResponse>();
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);

		requestSB.append("participantaccounts");
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
		
		String requestString = requestSB.toString();
		
		String responseString = 
				MessageHelper.getInstance().sendAndReceiveHTTPMessage(
						requestString,
						null, // postParams
						MessageHelper.HTTP_METHOD.GET, MessageHelper.getTimeout());
		
		if ((null != responseString) && (responseString.trim().length()>0))
		{
			participantAccounts = (List<ParticipantAccountResponse>) ClientMessageFormatHelper.getParticipantAccountSummariesXMLFormatter().fromXML(responseString);
		}
		
		return participantAccounts;
	}
	/**
	 * Fetches the metadata designators of a participant account. A blank or missing response gives
	 * an empty list, not null.
	 */
	@Override
	public List<String> getMetadataDesignators(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			long participantAccountID)
			throws ManagementClientException
	{
		List<String> values = new ArrayList<String>();
		
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
		
		requestSB.append("metadatadesignators/").append(participantAccountID);

		String requestString = requestSB.toString();
		
		String responseString = 
				MessageHelper.getInstance().sendAndReceiveHTTPMessage(
						requestString, 
						null, 
						MessageHelper.HTTP_METHOD.GET, 0);
		
		if ((null != responseString) && (responseString.trim().length()>0))
		{
			values = 
					(List<String>) ClientMessageFormatHelper.getStringListXMLFormatter().fromXML(responseString);
		}
	
		return values;
	}
}
