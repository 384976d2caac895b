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
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	eventCode	- event code, sent as the path segment after the account id
	 * @param	eventData	- event data (the item code), sent as data
	 * @param	userCode	- user code, sent as user
	 * @param	userTrackingToken	- visitor tracking token, sent as permid
	 * @param	sessionTrackingToken	- session tracking token, sent as sessid
	 * @param	language	- language, sent as lang
	 * @param	requestAttributes	- request attributes, each sent as a query parameter of its own
	 * @param	metaData	- rich metadata by language, sent as rmetas
	 * @param	contentName	- content name, sent as cname
	 * @param	eventQuantity - order quantity
	 * @param	eventAmount	- order amount
	 * @param	eventCurrencyCode	- currency of the amount, sent as eventamntcurr
	 * @param	excludeFromStats - whether to exclude the purchase from stats
	 * @param	aliasedItemPA	- account id of the aliased item, sent as aliasipa (with aliasedItemCode, when not 0)
	 * @param	aliasedItemCode	- code of the aliased item, sent as aliasicd (with a non-zero aliasedItemPA)
	 * @param	aliasedUserPA	- account id of the aliased user, sent as aliasupa (with aliasedUserCode, when not 0)
	 * @param	aliasedUserCode	- code of the aliased user, sent as aliasucd (with a non-zero aliasedUserPA)
	 * @param	requestCode	- request point code, sent as rpoint
	 * @return	response from IPS
	 */
	public OperationResponse notify(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String eventCode,
			String eventData,
			String userCode,
			String userTrackingToken,
			String sessionTrackingToken,
			String language,
			Map<String, String> requestAttributes,
			Map<String, Map<String, String>> metaData,
			String contentName,
			int eventQuantity,
			float eventAmount,
			String eventCurrencyCode,
			boolean excludeFromStats,
			long aliasedItemPA,
			String aliasedItemCode,
		    long aliasedUserPA,
		    String aliasedUserCode,
		    String requestCode);
	/**
	 * Same as the overload above but with boxed Integer and Float. Calls with primitive int and
	 * float values bind to the primitive overload, while a null quantity or amount can only reach
	 * this one.
	 */
	public OperationResponse notify(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String eventCode,
			String eventData,
			String userCode,
			String userTrackingToken,
			String sessionTrackingToken,
			String language,
			Map<String, String> requestAttributes,
			Map<String, Map<String, String>> metaData,
			String contentName,
			Integer eventQuantity,
			Float eventAmount,
			String eventCurrencyCode,
			boolean excludeFromStats,
			long aliasedItemPA,
			String aliasedItemCode,
		    long aliasedUserPA,
		    String aliasedUserCode,
		    String requestCode);


	/**
	 * Notify an event (aka signal, aka encounter, ...) - unversioned request arguments.
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	eventCode	- (REQUIRED) Canonical code for the event e.g. 'IP.PURCHASE', or code of a 'v2' trigger
	 * @param	notificationRequestArguments	- arguments, each sent as a query parameter
	 * @param	metaData	- rich metadata by language, sent as rmetas
	 * @return	response from IPS
	 */
	public OperationResponse notify(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String eventCode,
			NotificationRequestArguments notificationRequestArguments,
			Map<String, Map<String, String>> metaData);
	
	/**
	 * Notify an event (aka signal, aka encounter, ...) - unversioned request arguments.
	 * 
	 * @param	mcServiceLocationBean	- IPS endpoint, the start of the request URL
	 * @param	mcAuthenticationBean	- authentication id and code and account id, sent in the path
	 * @param	eventCode	- (REQUIRED) Canonical code for the event e.g. 'IP.PURCHASE', or code of a 'v2' trigger
	 * @param	notificationRequestArguments	- arguments, each sent as a query parameter
	 * @param	metaData	- rich metadata by language, sent as rmetas
	 * @return	response from IPS
	 */
	public OperationResponse notify(
			MCServiceLocationBean mcServiceLocationBean,
	        MCAuthenticationBean mcAuthenticationBean,
			String eventCode,
			NotificationRequestArguments notificationRequestArguments,
			Map<String, Map<String, String>> metaData);
		
	/**
	 * 
	 * Tests IPS connection and authentication.
	 * 
	 * @param	mcServiceLocationBean	- IPS endpoint, the start of the request URL
	 * @param	mcAuthenticationBean	- authentication id and code and account id, sent in the path
	 * @return	response from IPS
	 */
	public OperationResponse ping(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean);
	
}
