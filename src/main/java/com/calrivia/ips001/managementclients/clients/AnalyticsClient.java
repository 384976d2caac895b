package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.responses.ManagementResponse;

/**
 * The interface definition for analytics requests.
 * 
 */
public interface AnalyticsClient extends ManagementClient {
    /**
     * Get data samples for the given sample type.
     * @param serviceLocation (clientId, Url, username, password) to get credentials for, in JSON form.
     * @param authentication (sessionId) for the currently authenticated user, in JSON form.
     * @param setType search set type ('core' or 'mkt').
     * @param sessionTtl session time to live.
     * @param format response format (json or html).
     * @return response information. 
     */
    ManagementResponse getSamples(String serviceLocation,
                                  String authentication, String setType, long sessionTtl, String format);
    
    /**
     * Get data samples data file for the given sample type.
     * @param serviceLocation (clientId, Url, username, password) to get credentials for, in JSON form.
     * @param authentication (sessionId) for the currently authenticated user, in JSON form.
     * @param setType search set type ('core' or 'mkt').
     * @param sessionTtl session time to live.
     * @param format response format (json or html).
     * @return response information.
     */
    ManagementResponse getSamplesData(String serviceLocation,
                                      String authentication, String setType, long sessionTtl, String format);
}
