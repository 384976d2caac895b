/*
 * Sends domain management requests to an IPS over HTTP, each tagged with message version 2.1.0.
 * Provisioning builds a URL from the credentials, the version and the domain ID, writes a
 * URL-encoded form body, and turns the reply headers into an OperationResponse, recording any
 * exception in that response instead of throwing it. createDomain maps an MCDomain onto that call
 * and turns a failed response into a ManagementClientException. getDomain sends a GET through the
 * MessageHelper singleton and parses the XML reply. Connection details come from the arguments or
 * beans on each call, and calls share no state besides the constants.
 */
package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.DomainManagementClient;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.OperationResponseImpl;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCDomain;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Implementation of the DomainManagementClient for IPS IS001, which is intended to be the external interface to any IPS.
 *
 */
public class DomainManagementClient_2_1_0 extends ParentClient_2_1_0 implements DomainManagementClient {

	private static final long serialVersionUID = -4917116980615425300L;
	/**
	 * Used as the version segment of each request path, e.g. ".../cred/id/code/2.1.0/dom/7" when
	 * provisioning domain 7.
	 */
	private static final String MESSAGE_VERSION = "2.1.0";

	
	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.DomainManagementClient#provisionDomain(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String)
	 */
	@Override
	public OperationResponse provisionDomain(String ipsEndpoint, String authenticationID, String authenticationCode,
			String principalCode, String principalCredentials, long domainID, String domainName, String domainDescription) {
		// Supplies rowVersion 0 when the caller gives none, so the body still ends with
		// "&rowVersion=0".
		return provisionDomain(ipsEndpoint, authenticationID, authenticationCode, principalCode, principalCredentials, domainID, domainName, domainDescription, 0);
	}


	/* (non-Javadoc)
	 * @see com.calrivia.ips001.client.clients.DomainManagementClient#provisionDomain(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String, int)
	 */
	@Override
	public OperationResponse provisionDomain(String ipsEndpoint, String authenticationID, String authenticationCode,
			String principalCode, String principalCredentials, long domainID, String domainName, String domainDescription, int rowVersion) {
		// Each outcome, success or exception, is reported through this one object, so callers
		// check its response code rather than catching exceptions.
		OperationResponseImpl operationResponseImpl = new OperationResponseImpl();
		
		OutputStreamWriter outputStreamWriter = null;
		BufferedReader bufferedReader = null;
		
		// Any failure from building the URL to reading the reply headers, including a malformed
		// endpoint, lands in the catch below.
		try {
        	// Build the URL
			StringBuffer urlSB = new StringBuffer(ipsEndpoint + "/cred/" + encode(authenticationID) + "/" + encode(authenticationCode) + "/" + MESSAGE_VERSION + "/dom" + "/" + domainID);
			
			// Build the request payload
			StringBuffer requestBodyBuffer = new StringBuffer();
            String requestBody = null;

			// Null fields are left out of the body, rowVersion is always added, and the strings are
			// URL-encoded. For example, code "p", name "d", null credentials, null description and
			// rowVersion 2 give "prncplCd=p&name=d&rowVersion=2".
			if(principalCode != null)
				requestBodyBuffer.append("prncplCd=" + encode(principalCode));
			if(principalCredentials != null)
				requestBodyBuffer.append("&prncplCrd=" + encode(principalCredentials));
			if(domainName != null)
				requestBodyBuffer.append("&name=" + encode(domainName));
			if(domainDescription != null)
				requestBodyBuffer.append("&desc=" + encode(domainDescription));
			requestBodyBuffer.append("&rowVersion=" + rowVersion);
			
            requestBody = requestBodyBuffer.toString();

                        
			//Open connection to server and write message
			URL url = new URL(urlSB.toString());			
			URLConnection urlConnection = url.openConnection();
			// Enabling output is needed before getOutputStream below can be called; for an http
			// URL the JDK then sends the request as a POST.
			urlConnection.setDoOutput(true);
			
	        // The length header is taken from the UTF-8 bytes rather than from
	        // requestBody.length(), because the two differ whenever a character needs more than
	        // one byte.
	        byte[] bodyBytes = requestBody.getBytes("UTF-8");
	        if (requestBody.length()>0)
	        	urlConnection.setRequestProperty( "Content-Length", Integer.toString( bodyBytes.length ));
	        else
	        	urlConnection.setRequestProperty( "Content-Length", Integer.toString( 0 ));

			OutputStream httpOutputStream = urlConnection.getOutputStream();
			httpOutputStream.write(bodyBytes);
			httpOutputStream.flush();
			httpOutputStream.close();
			
			// Reading the header fields makes the connection complete the exchange, so the body
			// must already be written and closed by this point; the result is set from the headers
			// only, and the response body is not read.
			loadResponseFromHeaders(operationResponseImpl, urlConnection.getHeaderFields());
        }
		catch(Exception exception) {
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			// The message carries both the exception text and the full stack trace, so a caller
			// can see the cause from the response alone.
			operationResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: " + exception.getMessage() + ". Stack trace is: " + Arrays.toString(exception.getStackTrace()));
        }
		finally {
			// Runs after success and after the catch alike, handing the response object to the
			// inherited cleanup.
			closeURLConnection(operationResponseImpl, outputStreamWriter, bufferedReader);
		}
		
        return operationResponseImpl;
	}


	@Override
	public void createDomain(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCDomain domain) throws ManagementClientException {

	    // The domain's object version is sent as rowVersion, so a version of 3 puts
	    // "&rowVersion=3" into the body.
	    OperationResponse response = provisionDomain(mcServiceLocationBean.getIpsEndpoint(), 
							                        mcAuthenticationBean.getAuthenticationID(), 
							                        mcAuthenticationBean.getAuthenticationCode(), 
							                        principalCode, 
							                        principalCredentials, 
							                        domain.getDomainID(), 
							                        domain.getName(), 
							                        domain.getDescription(), 
							                        domain.getObjectVersion());
	    
	    // An unsuccessful provision becomes a thrown ManagementClientException that carries the
	    // same code and message.
	    if(!response.isSuccessfull()){
	        throw new ManagementClientException("Fail to create domain" , response.getResponseCode(), response.getResponseMessage());
	    }		
	}


	@Override
	public void updateDomain(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCDomain domain) {
		// Do nothing - this client does not implement domain updates.
	}


	@Override
	public MCDomain getDomain(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long domainID) throws ManagementClientException {

	    // Stays null unless the reply has content; a ManagementClientException from the send is
	    // not caught here and reaches the caller.
	    MCDomain mcDomain = null;
	    
	    // Get a MessageHelper (singleton) instance
	    MessageHelper mh = MessageHelper.getInstance();
	    
	    // The helper supplies the endpoint and credential prefix, and this method appends only the
	    // resource path, e.g. domain 7 adds "dom/7/".
	    StringBuilder requestSB = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
	    
	    requestSB.append("dom/");
	    requestSB.append(domainID);
	    requestSB.append("/");
	    
	    String requestString = requestSB.toString();
	    
	    
	    //Send Http request and return the response		
	    String responseString = mh.sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getTimeout());
	    
	    // A null, empty or whitespace-only reply gives a null result rather than an error, so
	    // callers must handle a missing domain as null.
	    if(responseString!=null && responseString.trim().length()>0 ){
			// build the return object from the xml
			mcDomain = (MCDomain)ClientMessageFormatHelper.getDomainDetailsFormatter().fromXML(responseString);
	    }
	    
	    return mcDomain;

	}
}
