package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

/**
 * The interface definition for administrator management requests.
 * 
 */
public interface AdministratorClient extends ManagementClient {
    /**
     * Store the given data.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param key key.
     * @param focusProperty focus property.
     * @param value value.
     * @throws ManagementClientException error encountered storing the data.
     */
    void store(MCServiceLocationBean serviceLocation,
               MCAuthenticationBean authentication, String key, String focusProperty, String value)
        throws ManagementClientException;
}
