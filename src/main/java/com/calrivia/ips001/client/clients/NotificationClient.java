package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

import java.util.Map;

/**
 * Every notify call needs an eventCode. The long-argument form sends each field separately; the
 * NotificationRequestArguments forms carry the request metadata as map entries. Either
 * environmentId or participantId identifies the target, per the notes below.
 */
public interface NotificationClient extends Client {

	/**
	 * Notify an event (aka signal, aka encounter, ...) - unversioned request meta data.
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	environmentId	- Supply either environment id or participant id
	 * @param	permId		- IPS permanent id
	 * @param	userId		- client's internal user id
	 * @param	sessionId	- current client session id
	 * @param	eventCode	- (REQUIRED) Canonical code for the event e.g. 'IP.PURCHASE', or code of a 'v2' trigger
	 * @param	itemCode	- IPS (purchased) item code e.g. used for push notification actions
	 * @param	contentName - Content name e.g. a vendor content image, asset or url
	 * @param	parameters	- map containing client session meta data (prefix keys with 'pi_'
	 * @param	contentParameters	- (REQUIRED for some 'v2' triggers map containing map of content parameters and
	 * 								their values)
	 * @param	language	- language code
	 *
	 * @param	eventQuantity - order quantity
	 * @param	eventAmount	- order amount
	 * @param	currency - iso currency code for event amount
	 * @param	excludeFromStats - whether to exclude the purchase from stats
	 * @param	timestamp	- unix time (e.g. 1310562317658) - override the defaulted current time, for events that may have occurred
	 * 								in the past.
	 * @param	clickbackToken - relates to a previous open / click - will populate the event stats click conversion percentage.
	 * @param	participantId - Supply either environment id or participant id
	 * @param   requestPoint - A 'friendly' text tag relating to e.g. a site name, or a section name where the API call is being made.
	 * @param	email - the users email address
	 * @return	response from IPS
	 */
	public OperationResponse notify(
			String serviceName,
			String username,
			String password,
			long environmentId,
			String permId,
			String userId,
			String sessionId,
			String eventCode,
			String itemCode,
			String contentName,
			Map<String, String> parameters,
			Map<String, Map<String, String>> contentParameters,
			String language,
			int eventQuantity,
			float eventAmount,
			String currency,
			boolean excludeFromStats,
			long timestamp,
			String clickbackToken,
		    long participantId,
		    String requestPoint,
		    String email);
	/**
	 * Same as the overload above but with boxed Integer and Float. Calls with primitive int and
	 * float values bind to the primitive overload, while a null quantity or amount can only reach
	 * this one.
	 */
	public OperationResponse notify(
			String serviceName,
			String username,
			String password,
			long environmentId,
			String permId,
			String userId,
			String sessionId,
			String eventCode,
			String itemCode,
			String contentName,
			Map<String, String> parameters,
			Map<String, Map<String, String>> contentParameters,
			String language,
			Integer eventQuantity,
			Float eventAmount,
			String currency,
			boolean excludeFromStats,
			long timestamp,
			String clickbackToken,
		    long participantId,
		    String requestPoint,
		    String email);


	/**
	 * Notify an event (aka signal, aka encounter, ...) - unversioned request arguments.
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	environmentId	- Supply either environment id or participant id
	 * @param	eventCode	- (REQUIRED) Canonical code for the event e.g. 'IP.PURCHASE', or code of a 'v2' trigger
	 * @param	arguments	- containing request meta data and envelope (see 'NotificationRequestArguments') 
	 * @param	contentParameters	- (REQUIRED for some 'v2' triggers map containing map of content parameters and
	 * 								their values)
	 * @return	response from IPS
	 */
	public OperationResponse notify(
			String serviceName,
			String username,
			String password,
			long environmentId,
			String eventCode,
			NotificationRequestArguments arguments,
			Map<String, Map<String, String>> contentParameters);
	
	/**
	 * Notify an event (aka signal, aka encounter, ...) - unversioned request arguments.
	 * 
	 * @param	serviceLocation	- Supply either the IPS version 1 URL, or the IPS version 2 URL
	 * 								e.g. :
	 * 								'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 * 								OR e.g. 'https://ipsweb/IPSService'
	 * @param	authenticationBean -Credentials for the IPS server				
	 * @param	eventCode	- (REQUIRED) Canonical code for the event e.g. 'IP.PURCHASE', or code of a 'v2' trigger
	 * @param	arguments	- containing request meta data and envelope (see 'NotificationRequestArguments') 
	 * @param	contentParameters	- (REQUIRED for some 'v2' triggers map containing map of content parameters and
	 * 								their values)
	 * @return	response from IPS
	 */
	public OperationResponse notify(
			MCServiceLocationBean serviceLocation,
	        MCAuthenticationBean authenticationBean,
			String eventCode,
			NotificationRequestArguments arguments,
			Map<String, Map<String, String>> contentParameters);
		
	/**
	 * 
	 * Tests IPS connection and authentication.
	 * 
	 * @param	serviceLocation	- Supply either the IPS version 1 URL, or the IPS version 2 URL
	 * 								e.g. :
	 * 								'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 * 								OR e.g. 'https://ipsweb/IPSService'
	 * @param	authenticationBean	-Credentials for the IPS server				
	 * @return	response from IPS
	 */
	public OperationResponse ping(
			MCServiceLocationBean serviceLocation,
			MCAuthenticationBean authenticationBean);
	
}
