/*
 * Sends environment management requests to an IPS over HTTP, each tagged with message version
 * 2.1.0. Provisioning writes a URL-encoded form body to a URL ending in the environment ID and
 * turns the reply headers into an OperationResponse, recording any exception in it rather than
 * throwing. Deprovisioning and lookup both go through the MessageHelper singleton, using DELETE
 * and GET, and lookup parses the XML reply into an MCEnvironment. createEnvironment adapts an
 * MCEnvironment to the provisioning call and throws a ManagementClientException when the response
 * is not successful.
 */
package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.EnvironmentManagementClient;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.OperationResponseImpl;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCEnvironment;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Implementation of the EnvironmentManagementClient for IPS IS001, which is intended to be the external interface to any IPS.
 *
 */
public class EnvironmentManagementClient_2_1_0 extends ParentClient_2_1_0 implements EnvironmentManagementClient {
    
	private static final long serialVersionUID = -4917116980615425300L;
	/**
	 * Used as the version segment of each path, e.g. ".../cred/id/code/2.1.0/env/5" for both
	 * provisioning and deprovisioning environment 5.
	 */
	private static final String MESSAGE_VERSION = "2.1.0";
	
	
	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.EnvironmentManagementClient#provisionEnvironment(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String)
	 */
	@Override
	public OperationResponse provisionEnvironment(String ipsEndpoint, String authenticationID, String authenticationCode,
			String principalCode, String principalCredentials, long environmentID, String environmentName, String environmentDescription,
			long domainID, String currencyCode, String supportedLanguages) {
		// Defaults rowVersion to 0, which is still written into the body as "&rowVersion=0".
		return provisionEnvironment(ipsEndpoint, authenticationID, authenticationCode, principalCode, principalCredentials, environmentID, environmentName, environmentDescription, domainID, currencyCode, supportedLanguages, 0);
	}


	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.EnvironmentManagementClient#provisionEnvironment(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String, int)
	 */
	@Override
	public OperationResponse provisionEnvironment(String ipsEndpoint, String authenticationID, String authenticationCode,
			String principalCode, String principalCredentials, long environmentID, String environmentName, String environmentDescription,
			long domainID, String currencyCode, String supportedLanguages, int rowVersion) {
		// Each outcome is returned through this object, so callers inspect its response code
		// instead of catching exceptions.
		OperationResponseImpl operationResponseImpl = new OperationResponseImpl();
		
		OutputStreamWriter outputStreamWriter = null;
		BufferedReader bufferedReader = null;
		
		// Everything from parsing the URL through reading the reply headers is covered by the
		// catch below.
		try {
			// Build the URL
			StringBuffer urlSB = new StringBuffer(ipsEndpoint + "/cred/" + encode(authenticationID) + "/" + encode(authenticationCode) + "/" + MESSAGE_VERSION + "/env" + "/" + environmentID);
			
            // Build the request payload
			StringBuffer requestBodyBuffer = new StringBuffer();
            String requestBody = null;

			// Null strings are left out, and a domainID of 0 counts as absent. rowVersion is
			// always added, and the strings are URL-encoded. For example, name "e", domain 3,
			// currency "GBP" and rowVersion 1 with the rest null give
			// "&name=e&dom=3&ccode=GBP&rowVersion=1".
			if(principalCode != null)
				requestBodyBuffer.append("prncplCd=" + encode(principalCode));
			if(principalCredentials != null)
				requestBodyBuffer.append("&prncplCrd=" + encode(principalCredentials));
			if(environmentName != null)
				requestBodyBuffer.append("&name=" + encode(environmentName));
			if(environmentDescription != null)
				requestBodyBuffer.append("&desc=" + encode(environmentDescription));
			if(domainID != 0)
				requestBodyBuffer.append("&dom=" + domainID);
			if(currencyCode != null)
				requestBodyBuffer.append("&ccode=" + encode(currencyCode));
			if(supportedLanguages != null)
				requestBodyBuffer.append("&langs=" + encode(supportedLanguages));
			requestBodyBuffer.append("&rowVersion=" + rowVersion);
        	
            requestBody = requestBodyBuffer.toString();

                        
			//Open connection to server and write message
			URL url = new URL(urlSB.toString());			
			URLConnection urlConnection = url.openConnection();
			// Output has to be enabled before getOutputStream below; for an http URL the JDK then
			// sends the body as a POST.
			urlConnection.setDoOutput(true);
			
	        // The length header counts UTF-8 bytes, which exceed requestBody.length() whenever a
	        // character needs more than one byte.
	        byte[] bodyBytes = requestBody.getBytes("UTF-8");
	        if (requestBody.length()>0)
	        	urlConnection.setRequestProperty( "Content-Length", Integer.toString( bodyBytes.length ));
	        else
	        	urlConnection.setRequestProperty( "Content-Length", Integer.toString( 0 ));

			OutputStream httpOutputStream = urlConnection.getOutputStream();
			httpOutputStream.write(bodyBytes);
			httpOutputStream.flush();
			httpOutputStream.close();
			
			// Reading the headers makes the connection complete the exchange, so the body must
			// already be written and closed here; only the headers decide the result.
			loadResponseFromHeaders(operationResponseImpl, urlConnection.getHeaderFields());
		}
		catch(Exception exception) {
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			// Includes both the exception text and the whole stack trace, so the cause reaches the
			// caller inside the response itself.
			operationResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: " + exception.getMessage() + ". Stack trace is: " + Arrays.toString(exception.getStackTrace()));
        }
		finally {
			// Always runs, whether the exchange succeeded or the catch recorded an exception.
			closeURLConnection(operationResponseImpl, outputStreamWriter, bufferedReader);
		}
		
        return operationResponseImpl;
	}
	
	
	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.EnvironmentManagementClient#deProvisionEnvironment(java.lang.String, java.lang.String, java.lang.String, long)
	 */
	@Override
	public OperationResponse deProvisionEnvironment(String ipsEndpoint, String authenticationID, String authenticationCode,
			long environmentID) {
		// Only a ManagementClientException is caught below, so unchecked exceptions reach the
		// caller, unlike in provisionEnvironment.
		OperationResponseImpl operationResponseImpl = new OperationResponseImpl();
		
		try {
			// Build the URL
			StringBuffer urlSB = new StringBuffer(ipsEndpoint + "/cred/" + encode(authenticationID) + "/" + encode(authenticationCode) + "/" + MESSAGE_VERSION + "/env" + "/" + environmentID);

		    // Get a MessageHelper (singleton) instance
		    MessageHelper mh = MessageHelper.getInstance();
		    
		    //Send Http request and return the response		
		    String responseString = mh.sendAndReceiveHTTPMessage(urlSB.toString(), null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getTimeout());

		    // Only an exactly empty reply counts as success; a null or non-empty reply leaves the
		    // response as OperationResponseImpl built it, without the OK code set here.
		    if (responseString!=null && responseString.equals("")){
		    	operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
		    	operationResponseImpl.setResponseMessage("Successful IPS interaction");	    	
		    }
			
		} catch (ManagementClientException e) {
			// The exception's own code and message are copied across, so a refusal from the send
			// is returned rather than thrown.
			operationResponseImpl.setResponseCode(e.getResponseCode());
			operationResponseImpl.setResponseMessage(e.getResponseMessage());
		}
		
        return operationResponseImpl;
	}


	@Override
	public void createEnvironment(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCEnvironment env)
			throws ManagementClientException {

        // Currency "GBP" and languages "en,sp,fr" are fixed here rather than read from env, so
        // each environment created this way gets them. The object version is sent as rowVersion,
        // and an env domain ID of 0 is left out of the body.
        OperationResponse response = provisionEnvironment(mcServiceLocationBean.getIpsEndpoint(), 
                mcAuthenticationBean.getAuthenticationID(), 
                mcAuthenticationBean.getAuthenticationCode(), 
                principalCode, 
                principalCredentials, 
                env.getEnvironmentID(), 
                env.getName(), 
                env.getDescription(), 
                env.getDomainID(), 
                "GBP",
                "en,sp,fr", 
                env.getObjectVersion());
		
		// Turns an unsuccessful response into a thrown ManagementClientException with the same
		// code and message.
		if(!response.isSuccessfull()){
		    throw new ManagementClientException("Fail to create environment" , response.getResponseCode(), response.getResponseMessage());
		}
	}


	@Override
	public void updateEnvironment(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCEnvironment env) {
        // Do nothing - this client does not implement environment updates.
	}


	@Override
	public MCEnvironment getEnvironment(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, long envID)
			throws ManagementClientException {

	    // Remains null when the reply is blank; a ManagementClientException from the send
	    // propagates to the caller.
	    MCEnvironment mcEnv = null;

	    // Get a MessageHelper (singleton) instance
	    MessageHelper mh = MessageHelper.getInstance();
	    
	    // The helper builds the endpoint and credential prefix, and this method appends the path,
	    // e.g. environment 5 adds "env/5/".
	    StringBuilder requestSB = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
	    
	    requestSB.append("env/");
	    requestSB.append(envID);
	    requestSB.append("/");
	    
	    String requestString = requestSB.toString();
	    
	    
	    //Send Http request and return the response		
	    String responseString = mh.sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getTimeout());

	    // Null, empty and whitespace-only replies all give a null result instead of an error.
	    if(responseString!=null && responseString.trim().length()>0 ){
			// build the return object from the xml
	    	mcEnv = (MCEnvironment)ClientMessageFormatHelper.getEnvironmentDetailsFormatter().fromXML(responseString);
	    }

	    return mcEnv;
	}
}
