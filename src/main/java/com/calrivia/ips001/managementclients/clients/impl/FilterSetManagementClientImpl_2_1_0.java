/*
 * Builds REST-style request URLs for filter sets and passes them to the shared MessageHelper
 * singleton, which sends them over HTTP and returns the reply text. Each method starts from the
 * common part that buildCommonMessagePart makes from the service location, the credentials and the
 * version constant. It then appends a resource path that holds the participant account ID. GET and
 * DELETE send no body, while POST sends an XML body made by the filter set details formatter.
 * ClientMessageFormatHelper formatters turn non-blank replies back into objects; a blank reply
 * leaves the method's default result in place. The class keeps no state between calls, so they may
 * come in any order.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.FilterSetManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSet;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the <code>FilterSetManagementClient</code> interface.
 * 
 * @see com.calrivia.ips001.managementclients.clients.FilterSetManagementClient
 * 
 *
 */
public class FilterSetManagementClientImpl_2_1_0 implements FilterSetManagementClient
{
	/**
	 * Passed to buildCommonMessagePart by all four operations, so every request this class builds
	 * carries the same version value.
	 */
	private final static String VERSION = "2.1.0";
	
	/**
	 * Default constructor.
	 */
	public FilterSetManagementClientImpl_2_1_0()
	{
	}
	
	/**
	 * @see com.calrivia.ips001.managementclients.clients.FilterSetManagementClient#deleteFilterSet(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSet)
	 */
	@Override
	public void deleteFilterSet(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCFilterSet filterSet)
		throws ManagementClientException
	{
		// A null filter set, or one whose code is null, makes the method return at once with no
		// request and no exception, so the caller cannot tell a skipped delete from one that was
		// sent.
		if ((filterSet != null) && (filterSet.getCode() != null))
		{
			// build request
			StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
			// The path is fset/{account}/{name}/{objectVersion}; for account 42, name "My Set" and
			// object version 3 it ends in fset/42/My+Set/3.
			requestSB.append("fset/");
			requestSB.append(mcAuthenticationBean.getParticipantAccountID());
			requestSB.append("/");
			try
			{
				// URLEncoder turns a space into + and a slash into %2F, so a name cannot add extra
				// path segments. Every Java platform must support UTF-8, so the catch never runs
				// in practice; if it did, the name segment would simply be left out.
				requestSB.append(URLEncoder.encode(filterSet.getName(), "UTF-8"));
			}
			catch (UnsupportedEncodingException e)
			{
				// ignore
			}
			
			requestSB.append("/");
			// The last segment is the object version held by the passed filter set, written as a
			// plain decimal, and not a value read back from the server.
			requestSB.append(Integer.toString(filterSet.getObjectVersion()));			
			// Called only after the whole path is built, so whatever it appends comes after the
			// version segment and does not split the path.
			MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
			String requestString = requestSB.toString();
			
			// send it
			MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
		}
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.FilterSetManagementClient#getFilterSet(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, java.lang.String)
	 */
	@Override
	public MCFilterSet getFilterSet(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final String code)
		throws ManagementClientException
	{
		// response object
		MCFilterSet filterSet = null;
		
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// GET on fset/{account}/{code}; the code is encoded the same way as the name in
		// deleteFilterSet.
		requestSB.append("fset/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		try
		{
			// URLEncoder.encode throws NullPointerException for a null code, so callers must pass
			// a non-null one.
			requestSB.append(URLEncoder.encode(code, "UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			// ignore
		}
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();
		
		// send it
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		
		// unpack it
		if ((responseString != null) && (responseString.trim().length() > 0))
		{
			// A reply that is null, empty or only whitespace skips parsing, and the method returns
			// null. Otherwise the details formatter's result is cast to MCFilterSet, and a result
			// of any other type fails with ClassCastException.
			filterSet = (MCFilterSet) ClientMessageFormatHelper.getFilterSetDetailsFormatter().fromXML(responseString);
		}
		
		return filterSet;
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.FilterSetManagementClient#listFilterSets(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.requests.MCListManipulationBean)
	 */
	@Override
	public List<MCFilterSet> listFilterSets(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCListManipulationBean listManipulationBean)
		throws ManagementClientException
	{
		// response object
		List<MCFilterSet> filterSets = new ArrayList<MCFilterSet>();
		
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// Listing uses the plural fsets/{account} path, followed by ? and a query built from the
		// list controls. Unlike the get, delete and store calls, no perpetrator part is added.
		requestSB.append("fsets/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(listManipulationBean));
		String requestString = requestSB.toString();
		
		// send it
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET, MessageHelper.getInstance().getTimeout());
		
		// unpack it
		if ((responseString != null) && (responseString.trim().length() > 0))
		{
			// The unchecked cast replaces the empty list created above, so a blank reply returns
			// that empty list rather than null.
			filterSets = (List<MCFilterSet>) ClientMessageFormatHelper.getFilterSetSummariesFormatter().fromXML(responseString);
		}
		
		return filterSets;
	}

	/**
	 * @see com.calrivia.ips001.managementclients.clients.FilterSetManagementClient#storeFilterSet(com.calrivia.ips001.managementclients.requests.MCServiceLocationBean, com.calrivia.ips001.managementclients.requests.MCAuthenticationBean, com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSet)
	 */
	@Override
	public void storeFilterSet(final MCServiceLocationBean mcServiceLocationBean,
			final MCAuthenticationBean mcAuthenticationBean,
			final MCFilterSet filterSet)
		throws ManagementClientException
	{
		// build request
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, VERSION);
		// POST to fset/{account} with no code or name in the path, so the filter set is identified
		// only by the XML body.
		requestSB.append("fset/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
		String requestString = requestSB.toString();
		// The method returns nothing and discards the reply, so a caller learns of a failure only
		// if sendAndReceiveHTTPMessage throws.
		String requestBody = ClientMessageFormatHelper.getFilterSetDetailsFormatter().toXML(filterSet);
		
		// send it
		// (ignore any response)
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST, MessageHelper.getInstance().getTimeout());
	}

}
