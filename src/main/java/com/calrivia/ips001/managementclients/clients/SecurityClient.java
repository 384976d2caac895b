package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCCredentials;

import java.util.List;

/**
 * The interface definition for security information requests.
 * 
 */
public interface SecurityClient extends ManagementClient {
    /**
     * Authenticate the given credentials (challenge response).
     * @param serviceLocationBean IPS endpoint, the start of the request URL
     * @param participantAccountID participant account id, sent as the path segment after the verb
     * @param authenticationID authentication id, sent as the path segment after /cred/
     * @param authenticationCode authentication code, sent as the path segment after the authentication id
     * @return MCAuthenticationBean object.
     * 
     * @throws ManagementClientException error authenticating.
     */
    MCAuthenticationBean authenticate(MCServiceLocationBean serviceLocationBean, long participantAccountID,
                                      String authenticationID, String authenticationCode)
        throws ManagementClientException;

    /**
     * Authenticate the given credentials (challenge response).
     * @param serviceLocationBean IPS endpoint, the start of the request URL
     * @param participantAccountID participant account id, sent as the path segment after the verb
     * @param perpetrator perpetrator, sent as perp
     * @param authenticationID authentication id, sent as the path segment after /cred/
     * @param authenticationCode authentication code, sent as the path segment after the authentication id
     * @return MCAuthenticationBean object.
     * 
     * @throws ManagementClientException error authenticating.
     */
    MCAuthenticationBean authenticate(MCServiceLocationBean serviceLocationBean, long participantAccountID,
                                      String perpetrator, String authenticationID, String authenticationCode)
        throws ManagementClientException;

    /**
     * Tells whether or not the given Client/User is authorised to perform the given operation.
     * This method uses execution credentials.
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param privilege privilege looked for among the bean's privileges
     * @return true if authorised.
     * 
     * @throws ManagementClientException error determining if authorised or not.
     */
    boolean isAuthorised(MCAuthenticationBean mcAuthenticationBean, String privilege)
        throws ManagementClientException;

    /**
     * Get the execution credentials of the given Client/User.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @return List of MCCredentials objects.
     * 
     * @throws ManagementClientException error getting the credentials.
     */
    List<MCCredentials> getExecutionCredentials(MCServiceLocationBean mcServiceLocationBean, 
                                                MCAuthenticationBean mcAuthenticationBean)
        throws ManagementClientException;

    /**
     * Get the read credentials of the given Client/User.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @return List of MCCredentials objects.
     * 
     * @throws ManagementClientException error getting the credentials.
     */
    List<MCCredentials> getReadCredentials(MCServiceLocationBean mcServiceLocationBean, 
                                           MCAuthenticationBean mcAuthenticationBean)
        throws ManagementClientException;

    /**
     * Get the update credentials of the given Client/User.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @return List of MCCredentials objects.
     * 
     * @throws ManagementClientException error getting the credentials.
     */
    List<MCCredentials> getUpdateCredentials(MCServiceLocationBean mcServiceLocationBean, 
                                             MCAuthenticationBean mcAuthenticationBean)
        throws ManagementClientException;
}
