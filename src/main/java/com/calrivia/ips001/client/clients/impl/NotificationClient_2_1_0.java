/*
 * Sends notification events and pings to an IPS endpoint over HTTP. The credentials, message
 * version, account, event code and a random number go in the URL path, and the event details go in
 * the query string. The public notify overloads all end in the overload that takes a
 * NotificationRequestArguments map. That overload checks the suppression setting, encodes each
 * argument and any rich metadata, opens the connection and fills the response from the reply
 * headers. A private variant builds the same query directly from the arguments in a fixed order.
 * Failures come back as an EXCEPTION response rather than being thrown.
 */
package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.NotificationClient;
import com.calrivia.ips001.client.clients.NotificationRequestArguments;
import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.OperationResponseImpl;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NotificationClient_2_1_0 extends ParentClient_2_1_0 implements NotificationClient {

	private static final long serialVersionUID = -4917116980615425300L;
	public static final String MESSAGE_VERSION = "2.1.0";


	@Override
	public OperationResponse notify(String ipsEndpoint,
			String authenticationID, String authenticationCode,
			long participantAccountID, String eventCode, String eventData,
			String userCode, String userTrackingToken,
			String sessionTrackingToken, String language,
			Map<String, String> requestAttributes, Map<String, Map<String,String>> metaData,
			String contentName, int eventQuantity,
			float eventAmount, String eventCurrencyCode,
			boolean excludeFromStats, long aliasedItemPA,
			String aliasedItemCode, long aliasedUserPA,
			String aliasedUserCode, String requestCode) {
		
		// Passing the int and float unboxed would select this same overload again. Wrapping them
		// in Integer and Float binds the call to the object overload instead. Because the wrappers
		// are never null, eventqty and eventamnt are always sent, e.g. 0 and 0f give eventqty=0
		// and eventamnt=0.00.
		return notify(ipsEndpoint,
				authenticationID,  authenticationCode,
				participantAccountID,  eventCode,  eventData,
				 userCode,  userTrackingToken,
				 sessionTrackingToken,  language,
				requestAttributes,metaData,  contentName, new Integer(eventQuantity),
				new Float(eventAmount),  eventCurrencyCode,
				 excludeFromStats,  aliasedItemPA,
				 aliasedItemCode,  aliasedUserPA,
				 aliasedUserCode,  requestCode);
		
	}	
	
	/*
	 * Sends the notification with the query string built directly from the individual arguments.
	 */
	private OperationResponse notifyByQueryString(String ipsEndpoint,
			String authenticationID, String authenticationCode,
			long participantAccountID, String eventCode, String eventData,
			String userCode, String userTrackingToken,
			String sessionTrackingToken, String language,
			Map<String, String> requestAttributes, Map<String, Map<String,String>> metaData, 
			String contentName, Integer eventQuantity,
			Float eventAmount, String eventCurrencyCode,
			boolean excludeFromStats, long aliasedItemPA,
			String aliasedItemCode, long aliasedUserPA,
			String aliasedUserCode, String requestCode) {

		OperationResponseImpl operationResponseImpl = new OperationResponseImpl();
		
		// Only the exact value "Y" suppresses sending; the result is then OK with nothing sent.
		if ("Y".equals(Configuration.getSingleton().getSuppressNotifications()))
		{
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
			return operationResponseImpl;
		}
		
		boolean firstArg = true;
		// create a random, we need to always generate a new nonce
		Random random = new Random();
		// nextLong can be negative, so this path segment may begin with a minus sign, e.g.
		// ".../notify/42/purchase/-17?".
		long rLong = random.nextLong();

		// Create the URL Endpoint
		StringBuilder urlEndpoint = new StringBuilder(ipsEndpoint 
				+ "/cred/" 
				+ authenticationID 
				+ "/" 
				+ authenticationCode
				+ "/" 
				+ MESSAGE_VERSION
				+ "/notify"
				+ "/"
				+ participantAccountID
				+ "/"
				+ eventCode
				+ "/"
				+ rLong 
				+ "?");
		// Create the query parameters as they differ
		StringBuilder urlQueryParms = new StringBuilder();
		
		// Parameters go out in a fixed order: data, user, lang, permid, sessid, cname, rpoint, the
		// alias pairs, request attributes, rmetas, eventqty, eventamnt, eventamntcurr,
		// excludefromstats.
		if(eventData != null) {
			// firstArg is passed to the parent's addArgSeparator and replaced by its return value
			// on every parameter, so the helper decides what goes before each one.
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("data=").append(encode(eventData));
		}
		
		if(userCode != null) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("user").append("=").append(encode(userCode));
		}

		if(language != null) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("lang").append("=").append(encode(language));
		}

		if(userTrackingToken != null) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("permid").append("=").append(encode(userTrackingToken));
		}

		if(sessionTrackingToken != null) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("sessid").append("=").append(encode(sessionTrackingToken));
		}
		
		if(contentName != null) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("cname=").append(encode(contentName));
		}
		if(requestCode != null) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("rpoint=").append(encode(requestCode));
		}
		
		// Alias parameters travel in pairs: both the account number and the code must be set. A
		// zero account or a null code drops both.
		if(aliasedItemPA !=0 && aliasedItemCode!=null) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("aliasipa=").append(aliasedItemPA);
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("aliasicd=").append(encode(aliasedItemCode));
		}
		if(aliasedUserPA!=0 && aliasedUserCode!=null)	{
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("aliasupa=").append(aliasedUserPA);
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("aliasucd=").append(encode(aliasedUserCode));
		}
		
		if(requestAttributes!=null && requestAttributes.size()>0)	{
			for(String attributeName : requestAttributes.keySet()) {
				firstArg = addArgSeparator(firstArg, urlQueryParms);
				// A null attribute value still sends the key with an empty value, e.g. key x
				// mapped to null gives "x=".
				urlQueryParms.append(encode(attributeName)).append("=").append(null==requestAttributes.get(attributeName)?"":encode(requestAttributes.get(attributeName)));
			}
		}
		
		// ////////////////////////////////
		// include any rich metas
		// ////////////////////////////////
		
		if(metaData!=null && metaData.size()>0)	{

			// The metadata becomes one rmetas parameter. Its entries are written as
			// lang;name;value and joined with "|", e.g.
			// {"en":{"title":"Hat"},"fr":{"title":"Chapeau"}} gives
			// "en;title;Hat|fr;title;Chapeau" in map iteration order. The whole string is then
			// passed once through encode.
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			
			urlQueryParms.append("rmetas=");
			boolean firstAtt = true;
			StringBuffer xmitSafeSB = new StringBuffer();


			Iterator<String> metKeys = metaData.keySet().iterator();
			while(metKeys.hasNext()) {
				String lang = metKeys.next();
				Map<String,String> pairs = metaData.get(lang);
				
				Iterator<String> names= pairs.keySet().iterator();
				while(names.hasNext()) {
					
					String name = names.next();
					String value = pairs.get(name);

					if(firstAtt) 
					{
						xmitSafeSB.append(lang).append(";").append(name).append(";").append(value);
						firstAtt = false;
					}
					else {
						xmitSafeSB.append("|").append(lang).append(";").append(name).append(";").append(value);
					}
				}
			}
			urlQueryParms.append(encode(xmitSafeSB.toString()));
		}

		if(eventQuantity != null) 	{
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("eventqty=").append(eventQuantity);
		}

		if(eventAmount != null) 	{
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("eventamnt=");
			// new BigDecimal takes the float's exact binary value, which is then rounded half up
			// to two places. For example, 2.5f gives 2.50 and 0.125f gives 0.13.
			BigDecimal bd = new BigDecimal(eventAmount);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			urlQueryParms.append(bd.toPlainString());
		}

		if(eventCurrencyCode != null) 	{
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("eventamntcurr=").append(encode(eventCurrencyCode));
		}


		if(excludeFromStats) {
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("excludefromstats=Y");
		}

		String urlQueryParmsStr = urlQueryParms.toString();

		URLConnection urlConnection = null;
		URL url = null;
		OutputStreamWriter outputStreamWriter = null;
		BufferedReader bufferedReader = null;

		try {
			// urlEndpoint already ends with "?", so an empty parameter list leaves the URL ending
			// in "?".
			url = new URL(urlEndpoint + urlQueryParmsStr);

			// With doOutput set, getting and closing the output stream sends the request with an
			// empty body. For an HTTP URL, this makes HttpURLConnection use POST rather than GET.
			urlConnection = url.openConnection();
			urlConnection.setDoOutput(true);
			outputStreamWriter = new OutputStreamWriter(urlConnection
					.getOutputStream());
			outputStreamWriter.close();

			// Reading the header fields waits for the reply. The parent's loadResponseFromHeaders
			// fills the response from those headers alone; no body is read.
			Map<String,List<String>> headers = urlConnection.getHeaderFields();
			loadResponseFromHeaders(operationResponseImpl, headers);

		} catch (Exception exception) {
			// A failure in building the URL, connecting or reading headers gives EXCEPTION, with
			// the message and the flattened stack trace in the response message. Nothing is thrown
			// to the caller.
			operationResponseImpl
					.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			operationResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: " +
					exception.getMessage() + ". Stack trace is: " 
					+ Arrays.toString(exception.getStackTrace()));
			return operationResponseImpl;
		} finally 	{
			// Runs on both paths, including after the catch block's return. bufferedReader is
			// passed as null because no reader is ever opened.
			closeURLConnection(operationResponseImpl, outputStreamWriter,
					bufferedReader);
		}
		return operationResponseImpl;
	}
	
	



	@Override
	public OperationResponse notify(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean, String eventCode,
			NotificationRequestArguments notificationRequestArguments, Map<String, Map<String,String>> metaData) {

		// Takes the endpoint and credentials from the two beans and goes straight to the
		// argument-map overload, so the caller's argument map is sent as given.
		return notify(mcServiceLocationBean.getIpsEndpoint(), 
				mcAuthenticationBean.getAuthenticationID(), 
				mcAuthenticationBean.getAuthenticationCode(), 
				mcAuthenticationBean.getParticipantAccountID(), 
				eventCode, 
				notificationRequestArguments, metaData);
	}

	@Override
	public OperationResponse notify(String ipsEndpoint,
			String authenticationID, String authenticationCode,
			long participantAccountID, String eventCode, String eventData,
			String userCode, String userTrackingToken,
			String sessionTrackingToken, String language,
			Map<String, String> requestAttributes, Map<String, Map<String,String>> metaData,
			String contentName, Integer eventQuantity,
			Float eventAmount, String eventCurrencyCode,
			boolean excludeFromStats, 
			long aliasedItemPA,
			String aliasedItemCode, 
			long aliasedUserPA,
			String aliasedUserCode, 
			String requestCode) {
		
		// Suppression is checked by the argument-map overload that this one ends in.
		NotificationRequestArguments notificationRequestArguments = new NotificationRequestArguments();
		// Each non-null argument is stored under the query key the service expects, e.g. userCode
		// "u1" is stored as user=u1. Null arguments are left out.
		if(eventData != null) 		notificationRequestArguments.put("data", eventData);
		if(userCode != null) 		notificationRequestArguments.put("user", userCode);
		if(language != null) 		notificationRequestArguments.put("lang", language);
		if(userTrackingToken != null) 		notificationRequestArguments.put("permid", userTrackingToken);
		if(sessionTrackingToken != null) 		notificationRequestArguments.put("sessid", sessionTrackingToken);
		if(contentName != null) 		notificationRequestArguments.put("cname", contentName);
		if(requestCode != null) 		notificationRequestArguments.put("rpoint", requestCode);
		
		// As in the query-string variant, an alias pair is stored only when both its account
		// number is non-zero and its code is non-null.
		if(aliasedItemPA !=0 && aliasedItemCode!=null)
		{
			notificationRequestArguments.put("aliasipa", Long.toString(aliasedItemPA));
			notificationRequestArguments.put("aliasicd", aliasedItemCode);
		}
		if(aliasedUserPA!=0 && aliasedUserCode!=null)
		{
			notificationRequestArguments.put("aliasupa", Long.toString(aliasedUserPA));
			notificationRequestArguments.put("aliasucd", aliasedUserCode);
		}

		// The Integer is unboxed and widened to long only to format it, e.g. 3 becomes "3".
		if(eventQuantity != null) 		notificationRequestArguments.put("eventqty", Long.toString(eventQuantity));	
		if(eventAmount != null) 		
		{
			// Rounded half up to two places before being stored as text, e.g. 0.125f is stored as
			// "0.13".
			BigDecimal bd = new BigDecimal(eventAmount);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			notificationRequestArguments.put("eventamnt", bd.toPlainString());	
		}
		if(eventCurrencyCode != null) 		notificationRequestArguments.put("eventamntcurr", eventCurrencyCode);	
		
		if(excludeFromStats) 		notificationRequestArguments.put("excludefromstats", "Y");	
		// Request attributes are added after the named arguments; a null map adds nothing.
		if(requestAttributes != null) 		notificationRequestArguments.putAll(requestAttributes);
		
		return notify( ipsEndpoint,authenticationID, authenticationCode,participantAccountID, eventCode,notificationRequestArguments,  metaData);
	}

	@Override
	public OperationResponse notify(String ipsEndpoint,
			String authenticationID, String authenticationCode,
			long participantAccountID, String eventCode,
			NotificationRequestArguments notificationRequestArguments, Map<String, Map<String,String>> metaData) {
		
		// Suppressed notifications (the exact value "Y") are not sent, whichever overload is called.
		if ("Y".equals(Configuration.getSingleton().getSuppressNotifications()))
		{
			OperationResponseImpl suppressed = new OperationResponseImpl();
			suppressed.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
			return suppressed;
		}
		
		boolean firstArg = true;
		// create a random, we need to always generate a new nonce
		Random random = new Random();
		// A fresh random path segment is drawn on each call, e.g. ".../notify/42/view/-17?...".
		long rLong = random.nextLong();

		// Create the URL Endpoint
		StringBuilder urlEndpoint = new StringBuilder(ipsEndpoint 
				+ "/cred/" 
				+ authenticationID 
				+ "/" 
				+ authenticationCode
				+ "/" 
				+ MESSAGE_VERSION
				+ "/notify"
				+ "/"
				+ participantAccountID
				+ "/"
				+ eventCode
				+ "/"
				+ rLong 
				+ "?");
		
		OperationResponseImpl operationResponseImpl = new OperationResponseImpl();
		
		// Create the query parameters as they differ
		StringBuilder urlQueryParms = new StringBuilder();
		
		// Each key and value goes through encode. A null value still sends the key with an empty
		// value, e.g. "x=".
		if(notificationRequestArguments!=null && notificationRequestArguments.size()>0)	{
			for(String attributeName : notificationRequestArguments.keySet()) {
				firstArg = addArgSeparator(firstArg, urlQueryParms);
				urlQueryParms.append(encode(attributeName)).append("=").append(null==notificationRequestArguments.get(attributeName)?"":encode(notificationRequestArguments.get(attributeName)));
			}
		}
		
		// ////////////////////////////////
		// include any rich metas
		// ////////////////////////////////
		
		if(metaData!=null && metaData.size()>0)	{
			// Rich metadata is appended after all the arguments as one rmetas parameter, formatted
			// as lang;name;value entries joined by "|".
			firstArg = addArgSeparator(firstArg, urlQueryParms);
			urlQueryParms.append("rmetas=");
			boolean firstAtt = true;
			StringBuffer xmitSafeSB = new StringBuffer();


			Iterator<String> metKeys = metaData.keySet().iterator();
			while(metKeys.hasNext()) {
				String lang = metKeys.next();
				Map<String,String> pairs = metaData.get(lang);
				
				Iterator<String> names= pairs.keySet().iterator();
				while(names.hasNext()) {
					
					String name = names.next();
					String value = pairs.get(name);

					if(firstAtt) 
					{
						xmitSafeSB.append(lang).append(";").append(name).append(";").append(value);
						firstAtt = false;
					}
					else {
						xmitSafeSB.append("|").append(lang).append(";").append(name).append(";").append(value);
					}
				}
			}
			urlQueryParms.append(encode(xmitSafeSB.toString()));
		}
		
		String urlQueryParmsStr = urlQueryParms.toString();

		URLConnection urlConnection = null;
		URL url = null;
		OutputStreamWriter outputStreamWriter = null;
		BufferedReader bufferedReader = null;

		try {
			// With no arguments and no metadata, the URL ends with the bare "?" from urlEndpoint.
			url = new URL(urlEndpoint + urlQueryParmsStr);

			urlConnection = url.openConnection();
			urlConnection.setDoOutput(true);
			outputStreamWriter = new OutputStreamWriter(urlConnection
					.getOutputStream());
			outputStreamWriter.close();

			Map<String,List<String>> headers = urlConnection.getHeaderFields();
			loadResponseFromHeaders(operationResponseImpl, headers);

		} catch (Exception exception) {
			// Connection and header failures are folded into an EXCEPTION response with the
			// message and stack trace, and are not thrown.
			operationResponseImpl
					.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			operationResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: " +
					exception.getMessage() + ". Stack trace is: " 
					+ Arrays.toString(exception.getStackTrace()));
			return operationResponseImpl;
		} finally 	{
			closeURLConnection(operationResponseImpl, outputStreamWriter,
					bufferedReader);
		}
		return operationResponseImpl;
	}

	@Override
	public OperationResponse ping(MCServiceLocationBean mcServiceLocationBean,	MCAuthenticationBean mcAuthenticationBean)
	{
		// Create the URL Endpoint
		StringBuilder urlEndpoint = new StringBuilder(mcServiceLocationBean.getIpsEndpoint()+ "/cred/" 
				+ mcAuthenticationBean.getAuthenticationID()
				+ "/" 
				+ mcAuthenticationBean.getAuthenticationCode()
				+ "/" 
				+ MESSAGE_VERSION
				+ "/paping"
				+ "/"
				+ mcAuthenticationBean.getParticipantAccountID());

		OperationResponseImpl operationResponseImpl = new OperationResponseImpl();
		
		URLConnection urlConnection = null;
		URL url = null;
		OutputStreamWriter outputStreamWriter = null;
		BufferedReader bufferedReader = null;

		try {
			url = new URL(urlEndpoint.toString());

			// The ping uses the same empty-body send as notify. Its result comes only from the
			// response headers via loadResponseFromHeaders.
			urlConnection = url.openConnection();
			urlConnection.setDoOutput(true);
			outputStreamWriter = new OutputStreamWriter(urlConnection
					.getOutputStream());
			outputStreamWriter.close();

			Map<String,List<String>> headers = urlConnection.getHeaderFields();
			loadResponseFromHeaders(operationResponseImpl, headers);

		} catch (Exception exception) {
			// As in notify, a failure yields EXCEPTION with the message and stack trace; the
			// finally block still closes the writer.
			operationResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			operationResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: " +
					exception.getMessage() + ". Stack trace is: " 
					+ Arrays.toString(exception.getStackTrace()));
			return operationResponseImpl;
		} finally 	{
			closeURLConnection(operationResponseImpl, outputStreamWriter,
					bufferedReader);
		}
		return operationResponseImpl;	}
}
