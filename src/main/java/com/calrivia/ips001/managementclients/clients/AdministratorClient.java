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
     * @param serviceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param administratorID id of the administrator, sent as the path segment after the account id
     * @param administratorCode code of the administrator, sent as creds= in the request body
     * @param privileges comma-separated privileges, sent as privs= in the request body
     * @throws ManagementClientException error encountered storing the data.
     */
    void store(MCServiceLocationBean serviceLocationBean,
               MCAuthenticationBean mcAuthenticationBean, String administratorID, String administratorCode, String privileges)
        throws ManagementClientException;
}
