/*
 * Shared helpers for IPS client classes. They turn an HTTP response's header map into a code and
 * message on an OperationResponseImpl, and close a writer and a reader, recording any close
 * failure on that same response. They also prepare query text by joining arguments with "&",
 * replacing "&" and "=" inside values, and URL-encoding as UTF-8. Subclasses send the request,
 * then pass the header fields and the response object to these methods.
 */
package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.OperationResponseImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParentClient_2_1_0
	implements Serializable
{
    public final static String IPS001_SERVICE_RESPONSE_CODE = "com.calrivia.ips001.response.code";
    public final static String IPS001_SERVICE_RESPONSE_MESSAGE = "com.calrivia.ips001.response.message";
    
    public final static String IPS001_RESPONSE_CODE_SUCCESS1 = "OK";
    
	private static final long serialVersionUID = -4917116980615425300L;

	/**
	 * Named after the runtime class, so a subclass's messages are logged under the subclass name.
	 */
	private final Log logger = LogFactory.getLog(getClass().getName()); 

	protected void closeURLConnection(
			OperationResponseImpl operationResponseImpl,
			OutputStreamWriter wr, 
			BufferedReader br)
	{
		// Each stream is closed in its own try, so a failure on the writer still lets the reader
		// close. A close failure overwrites whatever code and message the response already held;
		// if both fail, the reader's message is the one kept.
		try
		{
			if (wr != null)
			{
				wr.close();
			}
		}
		catch (IOException e)
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.CONNECTION);
			operationResponseImpl.setResponseMessage("IOException when closing output stream: "+Arrays.toString(e.getStackTrace()));
		}
		
		try
		{
			if (br != null)
			{
				br.close();
			}
		}
		catch (IOException e)
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.CONNECTION);
			operationResponseImpl.setResponseMessage("IOException when closing buffered reader: "+Arrays.toString(e.getStackTrace()));
		}
	}
	
	protected void loadResponseFromHeaders(
			OperationResponseImpl operationResponseImpl,
			Map<String,List<String>> hdrFlds)
	{
		// The JDK's URLConnection files the HTTP status line under the null key. A 404 status line
		// ends processing here, before the service headers are checked.
		if (	(hdrFlds.get(null) != null) 
			&&	(hdrFlds.get(null).size() >0)
			&&	(hdrFlds.get(null).get(0).startsWith("HTTP/1.1 404")))
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.NOT_FOUND);
			operationResponseImpl.setResponseMessage("IPS not found/running");
			
			return;
		}

		if (hdrFlds.get(IPS001_SERVICE_RESPONSE_CODE) == null)
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.INVALID_HEADERS);
			operationResponseImpl.setResponseMessage("Mandatory header: "+IPS001_SERVICE_RESPONSE_CODE+" has not been returned");
			
			return;
		}
		
		if (hdrFlds.get(IPS001_SERVICE_RESPONSE_CODE).get(0) == null)
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.INVALID_HEADERS);
			operationResponseImpl.setResponseMessage("Mandatory header: "+IPS001_SERVICE_RESPONSE_CODE+" / list entry 1 has not been returned");
			
			return;
		}
		
		// This is a prefix test, so both "OK" and "OK-1" count as success.
		if (hdrFlds.get(IPS001_SERVICE_RESPONSE_CODE).get(0).startsWith(IPS001_RESPONSE_CODE_SUCCESS1)) 
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
			operationResponseImpl.setResponseMessage("Successful IPS interaction");
		}
		else
		{
			// This may be a fault from the service - extract the responses from the headers.

			operationResponseImpl.setResponseCode(hdrFlds.get(IPS001_SERVICE_RESPONSE_CODE).get(0));

			// Use the detailed message header if present, otherwise a default message.
			if (hdrFlds.get(IPS001_SERVICE_RESPONSE_MESSAGE) != null)
			{
				// Only the first value of the message header is used.
				operationResponseImpl.setResponseMessage(hdrFlds.get(IPS001_SERVICE_RESPONSE_MESSAGE).get(0));
			}
			else
			{
				operationResponseImpl.setResponseMessage("Unable to extract response message");
			}
		}
	}


	/**
	 * The caller must keep the returned flag, because reassigning the parameter has no effect
	 * outside this method. For example, a call with true appends nothing and returns false; every
	 * later call appends "&".
	 */
	protected boolean addArgSeparator(boolean isFirst, StringBuilder sbCriteria)
	{
		if (isFirst)
		{
			isFirst = false;
		}
		else
		{
			sbCriteria.append("&");
		}
		
		return isFirst;
	}

	protected Log getLogger()
	{
		return logger;
	}

	protected String normaliseString(String value)
	{
		// Neither "&" nor "=" is special in a regex, so "a=b&c" becomes "a eq b and c".
		return value.replaceAll("&", " and ").replaceAll("=", " eq ");
	}

	protected String encode(String unEncoded)
	{
		try
		{
			// Form-style encoding, so a space becomes "+".
			return URLEncoder.encode(unEncoded,"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			getLogger().error("Could not URL Encode: "+unEncoded);			
		}
		
		// Only reached after the encoding failure has been logged; the input is then returned
		// unchanged.
		return unEncoded;
	}
}
