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
	 * @param	eventCode	- event code, sent as the path segment after the account id
	 * @param	eventData	- event data (the item code), sent as data
	 * @param	userCode	- user code, sent as user
	 * @param	userTrackingToken	- visitor tracking token, sent as permid
	 * @param	sessionTrackingToken	- session tracking token, sent as sessid
	 * @param	language	- language, sent as lang
	 * @param	attributes	- request attributes, each sent as a query parameter of its own
	 * @param	metaData	- rich metadata by language, sent as rmetas
	 * @param	contentName	- content name, sent as cname
	 * @param	eventQuantity - order quantity
	 * @param	eventAmount	- order amount
	 * @param	eventCurrency - iso currency code for event amount
	 * @param	excludeFromStats - whether to exclude the purchase from stats
	 * @param	aliasedItemPA	- account id of the aliased item, sent as aliasipa (with aliasedItemCode, when not 0)
	 * @param	aliasedItemCode	- code of the aliased item, sent as aliasicd (with a non-zero aliasedItemPA)
	 * @param	aliasedUserPA	- account id of the aliased user, sent as aliasupa (with aliasedUserCode, when not 0)
	 * @param	aliasedUserCode	- code of the aliased user, sent as aliasucd (with a non-zero aliasedUserPA)
	 * @param	requestCode	- request point code, sent as rpoint
	 * @return	response from IPS
	 */
	public OperationResponse notifyEvent (
			String eventCode,
			String eventData,
			String userCode,
			String userTrackingToken,
			String sessionTrackingToken,
			String language,
			Map<String, String> attributes,
			Map<String, Map<String, String>> metaData,
			String contentName,
			int eventQuantity,
			float eventAmount,
			String eventCurrency,
			boolean excludeFromStats,
			long aliasedItemPA,
			String aliasedItemCode,
			long aliasedUserPA,
			String aliasedUserCode,
			String requestCode);
	
}
