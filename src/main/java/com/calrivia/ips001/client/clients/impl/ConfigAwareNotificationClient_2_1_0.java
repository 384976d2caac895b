package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.ClientFactory;
import com.calrivia.ips001.client.clients.ConfigAwareNotificationClient;
import com.calrivia.ips001.client.responses.OperationResponse;

import java.util.Map;

/**
 * Implementation of the ConfigAwareNotificationClient for IPS IS001. 
 * Important aspects of implementation are:
 * i) This client is a facade that uses the underlying client configuration to work out the endpoint, access code, credentials and participant account at which to operate.
 * ii) The actual work is delegated to the plain NotificationClient supplied by the ClientFactory.
 *
 */
public class ConfigAwareNotificationClient_2_1_0 extends ConfigAwareParentClient_2_1_0 implements ConfigAwareNotificationClient {
	private static final long serialVersionUID = 3152459871388996608L;


	/**
	 * Connection details are read from Configuration on each call, not held by this client, so a
	 * change to the shared Configuration applies from the next notification.
	 */
	@Override
	public OperationResponse notifyEvent(String eventCode, String eventData, String userCode, String userTrackingToken, String sessionTrackingToken, String language, 
    		Map<String, String> attributes, Map<String, Map<String, String>> metaData, 
    		String contentName, int eventQuantity, float eventAmount, String eventCurrency, boolean excludeFromStats, 
			long aliasedItemPA, String aliasedItemCode, long aliasedUserPA, String aliasedUserCode, String requestCode) {
        // The endpoint, access code, credentials and participant account are put first, in that
        // order, and every caller argument follows unchanged and in its original order.
        return ClientFactory.getInstance().getNotificationClient().notify(getIpsEndpoint(), getAccessCode(), getAccessCredentials(), getParticipantAccountID(), eventCode, eventData, userCode, userTrackingToken, sessionTrackingToken, language, attributes, metaData, contentName, eventQuantity, eventAmount, eventCurrency, excludeFromStats,
                aliasedItemPA, aliasedItemCode, aliasedUserPA, aliasedUserCode, requestCode);
	}

}
