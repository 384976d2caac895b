package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.responses.ManagementResponse;

/**
 * The interface definition for analytics requests.
 * 
 */
public interface AnalyticsClient extends ManagementClient {
    /**
     * Get data samples for the given sample type.
     * @param ipsEndpoint IPS endpoint, the start of the request URL
     * @param authenticationID authentication id, sent as the path segment after /cred/
     * @param authenticationCode authentication code, sent as the path segment after the authentication id
     * @param participantAccountID participant account id, sent as the path segment after the verb
     * @param sampleType sample type, sent as the path segment after the account id
     * @return response information. 
     */
    ManagementResponse getSamples(String ipsEndpoint,
                                  String authenticationID, String authenticationCode, long participantAccountID, String sampleType);
    
    /**
     * Get data samples data file for the given sample type.
     * @param ipsEndpoint IPS endpoint, the start of the request URL
     * @param authenticationID authentication id, sent as the path segment after /cred/
     * @param authenticationCode authentication code, sent as the path segment after the authentication id
     * @param participantAccountID participant account id, sent as the path segment after the verb
     * @param sampleType sample type, sent as the path segment after the account id
     * @return response information.
     */
    ManagementResponse getSamplesData(String ipsEndpoint,
                                      String authenticationID, String authenticationCode, long participantAccountID, String sampleType);
}
