/*
 * Lists, fetches, stores and deletes attribute definitions for the caller's participant account
 * over HTTP. Each method starts from the common URL part that MessageHelper builds from the
 * service location, credentials and version. It then adds an attdefs/ or attdef/ path under the
 * participant account ID and sends the request with the shared timeout. Replies and request bodies
 * are XML, converted by formatters from ClientMessageFormatHelper: the summaries formatter for
 * lists and the details formatter for single definitions. As a result, what getAttributeDefinition
 * reads is the same format that storeAttributeDefinition writes.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.AttributeDefinitionManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttributeDefinition;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AttributeDefinitionManagementClientImpl_2_1_0 implements AttributeDefinitionManagementClient
{
	private static final String VERSION = "2.1.0";
	
	public List<MCAttributeDefinition> listAttributeDefinitions(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCListManipulationBean mcListManipulationBean
	) throws ManagementClientException
	{
		// Starts out empty, so a null or blank reply gives an empty list rather than null.
		List<MCAttributeDefinition> mcAttributeDefinitions = new ArrayList<MCAttributeDefinition>();
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
																					mcAuthenticationBean,
																					VERSION
																					);
		requestSB.append("attdefs/").append(mcAuthenticationBean.getParticipantAccountID());
		// The ? is always added, so the query string consists of whatever
		// buildListManipulationControls returns.
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString,
																			null, 
																			MessageHelper.HTTP_METHOD.GET,
																			MessageHelper.getTimeout()
																			);
		if (null != responseString && responseString.trim().length() > 0)
		{
			// This cast is unchecked; the list's element type depends on how the summaries
			// formatter is configured.
			mcAttributeDefinitions = (List<MCAttributeDefinition>) ClientMessageFormatHelper.getAttributeDefinitionSummariesXMLFormatter().fromXML(responseString);
		}
		return mcAttributeDefinitions;
	}
	
	public void deleteAttributeDefinition(MCServiceLocationBean mcServiceLocationBean, 
										MCAuthenticationBean mcAuthenticationBean,
										MCAttributeDefinition mcAttributeDefinition
										)
										throws ManagementClientException
	{
		// With no definition or no code there is nothing to address, so no request is sent and the
		// call simply returns.
		if (null == mcAttributeDefinition || null == mcAttributeDefinition.getCode())
			return;
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
				mcAuthenticationBean,
				VERSION
				);
		requestSB.append("attdef/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try
		{
			// URLEncoder form-encodes its input, so a code of "eye colour" becomes eye+colour in
			// the path.
			requestSB.append(URLEncoder.encode(mcAttributeDefinition.getCode(), "UTF-8"));
		} 
		catch (UnsupportedEncodingException e)
		{
		}
		requestSB.append("/");
		// The object version follows the code, so account 42, code size and version 3 give a path
		// ending in attdef/42/size/3.
		requestSB.append(Integer.toString(mcAttributeDefinition.getObjectVersion()));
		// Extends the URL with data from the authentication bean through addPerpetrator. The store
		// method does the same, but the two read methods do not.
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();
		
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, 
				null, 
				MessageHelper.HTTP_METHOD.DELETE,
				MessageHelper.getTimeout()
				);
	}
	
	public MCAttributeDefinition getAttributeDefinition(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			String externalCode
	) throws ManagementClientException
	{
		MCAttributeDefinition mcAttributeDefinition = null;
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
				mcAuthenticationBean,
				VERSION
				);
		requestSB.append("attdef/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try
		{
			requestSB.append(URLEncoder.encode(externalCode, "UTF-8"));
		} 
		catch (UnsupportedEncodingException e)
		{
		}
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString,
				null, 
				MessageHelper.HTTP_METHOD.GET,
				MessageHelper.getTimeout()
				);
		// Returns null rather than throwing when the reply body is blank.
		if (null != responseString && responseString.trim().length() > 0)
		{
			mcAttributeDefinition = (MCAttributeDefinition) ClientMessageFormatHelper.getAttributeDefinitionDetailsXMLFormatter().fromXML(responseString);
		}
		return mcAttributeDefinition;
	}
	
	public void storeAttributeDefinition(MCServiceLocationBean mcServiceLocationBean,
										MCAuthenticationBean mcAuthenticationBean,
						                MCAttributeDefinition mcAttributeDefinition
						               ) throws ManagementClientException
	{
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
				mcAuthenticationBean,
				VERSION
				);
		requestSB.append("attdef/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		// There is no code segment here; the definition travels in the XML body instead.
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();
		
		String requestBody = ClientMessageFormatHelper.getAttributeDefinitionDetailsXMLFormatter().toXML(mcAttributeDefinition);
		
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString,
				requestBody, 
				MessageHelper.HTTP_METHOD.POST,
				MessageHelper.getTimeout()
				);
	}
}
