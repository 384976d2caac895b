/*
 * Stands in for the item client when listing. listItems ignores all of its arguments and parses a
 * fixed XML reply read from mock/item_list.txt on the classpath, so the list depends only on that
 * resource and not on any server. getItem, deleteItem and storeItem still build HTTP requests and
 * send them through the MessageHelper singleton, parsing replies with the item formatters. No
 * state is kept between calls.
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

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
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
public class ItemManagementClientImpl_Mock implements ItemManagementClient
{
	/**
	 * Used only by getItem, deleteItem and storeItem, because listItems never builds a request.
	 */
	private static final String VERSION = "2.1.0";

	/**
	 * Default constructor.
	 */
	public ItemManagementClientImpl_Mock()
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
		
		// read the mock response from the classpath
		StringBuilder sb = new StringBuilder();
		try
		{
			// The resource is found through the current thread's context class loader, so
			// mock/item_list.txt must sit on that loader's path, for example in a jar or a classes
			// directory.
			InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("mock/item_list.txt");
			DataInputStream in = new DataInputStream(is);
			// Bytes are decoded as UTF-8 whatever the platform's default charset is.
			BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String strLine;
			//Read File Line By Line
			while ((strLine = br.readLine()) != null)
			{
			  // readLine drops line endings and nothing puts them back, so lines are joined
			  // directly: "<items>" and "<item/>" on two lines become "<items><item/>", and a word
			  // broken across two lines is glued together.
			  sb.append(strLine);
			}
			
			// Closing the outer stream also closes the resource stream it wraps.
			in.close();
		}
		catch (Exception e)
		{
			// Any failure is printed and reported as code 37. A missing resource shows up here as
			// a NullPointerException on the first read.
			System.err.println("Error: " + e.getMessage());
			throw new ManagementClientException("Mock item list", "37", "Cannot read mock/item_list.txt: " + e.getMessage());
		}
	
		// An empty file gives an empty list.
		String responseString = sb.toString();
		
		// unpack it
		if ((responseString != null) && (responseString.trim().length() > 0))
		{
			// The unchecked cast to a list of MCItem replaces the empty list, so the file must
			// hold the same summary XML that the summaries formatter reads from a server reply.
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
		// Unlike listItems, this method does go to the server, with a GET on
		// item/{account}/{itemCode}.
		requestSB.append("item/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try
		{
			// "A 1/B" is sent as A+1%2FB, so the code stays one path segment. A null code throws
			// NullPointerException.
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
			// A null or whitespace-only reply returns null instead of being parsed.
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
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// The item is used without a null check, so a null item, or one with a null code, throws
		// NullPointerException before any request is sent.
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
		// The item's own object version ends the path, as in item/42/A1/7.
		requestSB.append(Integer.toString(item.getObjectVersion()));
		String requestString = requestSB.toString();
		
		// send it
		// no response expected
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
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
		// POST to item/{account}; the item goes only in the XML body and no code appears in the
		// path.
		requestSB.append("item/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		String requestString = requestSB.toString();
		// The reply is ignored, so the caller sees a failure only if sendAndReceiveHTTPMessage
		// throws.
		String requestBody = ClientMessageFormatHelper.getItemDetailsFormatter().toXML(item);
		
		// send it
		// (ignore any response)
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
	}

}
