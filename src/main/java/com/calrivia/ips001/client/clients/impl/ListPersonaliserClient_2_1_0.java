/*
 * Builds list subscribe and unsubscribe requests for a participant account and sends them as HTTP
 * GETs with the long timeout through the shared LPS helper. Each full method starts from the
 * common MessageHelper prefix for version 2.1.0. It appends an action segment and the participant
 * account ID, then adds the URL-encoded query parameters. The shorter overloads pass a null list
 * name, so the listid parameter is left out. The returned response reports only whether the
 * request was built and sent.
 */
package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.ListPersonaliserClient;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.OperationResponseImpl;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.utils.LpsMessageHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ListPersonaliserClient_2_1_0 implements ListPersonaliserClient
{
    public static final String MESSAGE_VERSION = "2.1.0";
    
    private static final long   serialVersionUID = -3150413571794886142L;
    
    @Override public OperationResponse subscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String cookie, String email,
                                                 String listName) throws ManagementClientException
    {
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        // The response starts as INVALID_HEADERS so that the early return for a missing email
        // carries that code. It is switched to OK only once the send has returned without
        // throwing.
        operationResponse.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.INVALID_HEADERS);
        if (email == null)
        {
            operationResponse.setResponseMessage("No email");
            return operationResponse;
        }
        
        // The action segment and account ID go straight onto the common prefix, e.g. prefix +
        // "subscribe/42?cookieid=...".
        StringBuilder requestSB = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
        requestSB.append("subscribe/");
        requestSB.append(mcAuthenticationBean.getParticipantAccountID());
        requestSB.append("?cookieid=");
        try
        {
            requestSB.append(URLEncoder.encode(cookie, "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {}
        requestSB.append("&email1=");
        try
        {
            requestSB.append(URLEncoder.encode(email, "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {}
        
        // A null list name leaves listid out of the query; an empty string still sends "listid="
        // with no value.
        if (listName != null)
        {
            requestSB.append("&listid=");
            try
            {
                requestSB.append(URLEncoder.encode(listName, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {}
        }
        String requestString = requestSB.toString();
        // the LPS response is not inspected
        LpsMessageHelper.getLpsInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getLongTimeout());
        
        operationResponse.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
        return operationResponse;
    }
    

    @Override public OperationResponse unsubscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String email, String listName)
            throws ManagementClientException
    {
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        operationResponse.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.INVALID_HEADERS);
        if (email == null)
        {
            operationResponse.setResponseMessage("No email");
            return operationResponse;
        }
        
        StringBuilder requestSB = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
        requestSB.append("unsubscribe/");
        requestSB.append(mcAuthenticationBean.getParticipantAccountID());
        // Unsubscribe sends no cookie, so email1 is the first query parameter and follows "?"
        // rather than "&".
        requestSB.append("?email1=");
        try
        {
            requestSB.append(URLEncoder.encode(email, "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {}
        
        if (listName != null)
        {
            requestSB.append("&listid=");
            try
            {
                requestSB.append(URLEncoder.encode(listName, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {}
        }
        String requestString = requestSB.toString();
        // the LPS response is not inspected
        LpsMessageHelper.getLpsInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getLongTimeout());
        
        operationResponse.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
        return operationResponse;
    }
    
    /**
     * Delegates with a null list name, so the request carries only cookieid and email1.
     */
    @Override public OperationResponse subscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String cookie, String email)
            throws ManagementClientException
    {
        return subscribe(mcServiceLocationBean, mcAuthenticationBean, cookie, email, null);
    }
    
    
    /**
     * Delegates with a null list name, so only email1 is sent.
     */
    @Override public OperationResponse unsubscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String email)
            throws ManagementClientException
    {
        return unsubscribe(mcServiceLocationBean, mcAuthenticationBean, email, null);
    }
}
