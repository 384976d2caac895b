package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.OperationResponse;

import java.util.Map;

/**
 * Notification client identified by the verify-stage client payload rather than by a domain or
 * environment id. Quantity, amount, timestamp and participant id are primitives, so none of them
 * can be passed as null to mean "not given". The reserved keys quantity, amount and currency in
 * parameters do not affect stats; the dedicated arguments must be used.
 */
public interface ConfigAwareNotificationClient extends Client {
	
	/**
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	clientPayload	- the payload returned from the verify stage (or a pre-stored verify response)
	 * @param	permId		- IPS permanent id
	 * @param	sessionId	- current client session id
	 * @param	parameters	- map containing client session meta data (prefix keys with 'pi_'. Note three parameters
	 * 								are "reserved": quantity, amount and currency - these can be set as key:value pairs
	 * 								parameters but will have no effect on the IPS stats - use the specific parameters
	 * 								instead.)
	 * @param	contentParameters	- (REQUIRED for some 'v2' triggers map containing map of content parameters and
	 * 								their values)
	 * @param	eventCode	- (REQUIRED) Canonical code for the event e.g. 'IP.PURCHASE', or code of a 'v2' trigger
	 * @param	eventQuantity - order quantity
	 * @param	eventAmount	- order amount
	 * @param	eventCurrency - iso currency code for event amount
	 * @param	excludeFromStats - whether to exclude the purchase from stats
	 * @param	timestamp	- unix time (e.g. 1310562317658) - override the defaulted current time, for events that may have occurred
	 * 								in the past.
	 * @param	itemCode	- IPS (purchased) item code e.g. used for push notification actions
	 * @param	participantId - the participant id applicable for the context (environment id or campaign id) - used when you 
	 * 								need to specifically target a particular receiver
	 * @param	clickbackToken - relates to a previous open / click - will populate the event stats click conversion percentage.
	 * @param	language	- language code
	 * @return	response from IPS
	 */
	public OperationResponse notifyEvent (
			String serviceName,
			String username,
			String password,
			String clientPayload,
			String permId,
			String sessionId,
			Map<String, String> parameters,
			Map<String, Map<String, String>> contentParameters,
			String eventCode,
			int eventQuantity,
			float eventAmount,
			String eventCurrency,
			boolean excludeFromStats,
			long timestamp,
			String itemCode,
			long participantId,
			String clickbackToken,
			String language);
	
}
