/*
 * Builds item request URLs under item/ and items/, sends them through the MessageHelper singleton
 * and turns the XML replies into MCItem objects with the item summary and detail formatters. The
 * two read methods send GET and parse only non-blank replies. deleteItem sends DELETE with the
 * item code and object version in the path, and storeItem POSTs the item as XML. No method here
 * adds the perpetrator part that the filter set and license clients append. Nothing is kept
 * between calls.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.ItemManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the <code>ItemManagementClient</code> interface.
 * 
 * @see com.calrivia.ips001.managementclients.clients.ItemManagementClient
 * 
 *
 */
public class ItemManagementClientImpl_2_1_0 implements ItemManagementClient
{
	/**
	 * Handed to buildCommonMessagePart by each of the four operations, so all item requests share
	 * one version value.
	 */
	private static final String VERSION = "2.1.0";

	/**
	 * Default constructor.
	 */
	public ItemManagementClientImpl_2_1_0()
	{
	}
	
	/**
	 * @see com.calrivia.ips001.managementclients.clients.ItemManagementClient#listItems(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.requests.MCListManipulationBean)
	 */
	@Override
	public List<MCItem> listItems(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCListManipulationBean listManipulationBean)
		throws ManagementClientException
	{
		// response object
		List<MCItem> items = new ArrayList<MCItem>();
		
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// Listing uses the plural items/{account} path and then a query string, so for account 42
		// the URL goes on with items/42? and the list controls.
		requestSB.append("items/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?");
		// Whatever buildListManipulationControls returns is appended unchanged after the ?; an
		// empty result leaves the URL ending in a bare ?.
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(listManipulationBean));
		String requestString = requestSB.toString();
		
		// send it
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		
		// unpack it
		if ((responseString != null) && (responseString.trim().length() > 0))
		{
			// The unchecked cast replaces the empty list made above, so a null or whitespace-only
			// reply returns that empty list rather than null.
			items = (List<MCItem>) ClientMessageFormatHelper.getItemSummariesFormatter().fromXML(responseString);
		}
		
		return items;
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.ItemManagementClient#getItem(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, java.lang.String)
	 */
	@Override
	public MCItem getItem(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String itemCode)
		throws ManagementClientException
	{
		// response object
		MCItem item = null;
		
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// GET on item/{account}/{itemCode}, a single-item path next to the plural one used for
		// listing.
		requestSB.append("item/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try
		{
			// The code is form-encoded so that it stays one segment: "A 1/B" becomes A+1%2FB. A
			// null code throws NullPointerException here, and the catch cannot run in practice
			// because every Java platform supports UTF-8.
			requestSB.append(URLEncoder.encode(itemCode, "UTF-8")); 
		}
		catch (UnsupportedEncodingException e)
		{
			// ignore
		}
		String requestString = requestSB.toString();
		
		// send it
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		
		// unpack it
		if ((responseString != null) && (responseString.trim().length() > 0))
		{
			// Parsing runs only on a non-blank reply; otherwise the method returns null, which
			// callers can read as "no item".
			item = (MCItem) ClientMessageFormatHelper.getItemDetailsFormatter().fromXML(responseString);
		}
		
		return item;
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.ItemManagementClient#deleteItem(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.responses.datamodel.MCItem)
	 */
	@Override
	public void deleteItem(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCItem item)
		throws ManagementClientException
	{
		// With a null item or a null item code, nothing is sent and no exception is thrown, so the
		// call does nothing at all.
		if ((item != null) && (item.getItemCode() != null))
		{
			// build request
			StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
			requestSB.append("item/");
			requestSB.append(mcAuthenticationBean.getParticipantAccountID());
			requestSB.append("/");
			try
			{
				requestSB.append(URLEncoder.encode(item.getItemCode(), "UTF-8")); 
			}
			catch (UnsupportedEncodingException e)
			{
				// ignore
			}
			requestSB.append("/");
			// The object version of the passed item forms the last segment, giving for example
			// item/42/A1/7 for code A1 and version 7.
			requestSB.append(Integer.toString(item.getObjectVersion()));			
			String requestString = requestSB.toString();
			
			// send it
			// no response expected
			MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
		}
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.ItemManagementClient#storeItem(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.responses.datamodel.MCItem)
	 */
	@Override
	public void storeItem(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCItem item)
		throws ManagementClientException
	{
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// POST to item/{account} with no code in the path, so the item is identified only by the
		// XML body made next.
		requestSB.append("item/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		String requestString = requestSB.toString();
		// The reply is not read, so the caller sees a failure only if sendAndReceiveHTTPMessage
		// throws.
		String requestBody = ClientMessageFormatHelper.getItemDetailsFormatter().toXML(item);
		
		// send it
		// (ignore any response)
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
	}
}
