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
     * @param serviceLocation service location.
     * @param clientId client Id.
     * @param username username.
     * @param md5password md5 hashed password.
     * @return MCAuthenticationBean object.
     * 
     * @throws ManagementClientException error authenticating.
     */
    MCAuthenticationBean authenticate(MCServiceLocationBean serviceLocation, long clientId,
                                      String username, String md5password)
        throws ManagementClientException;

    /**
     * Authenticate the given credentials (challenge response).
     * @param serviceLocation service location.
     * @param clientId client Id.
     * @param email user email.
     * @param password user password.
     * @param token PI token.
     * @return MCAuthenticationBean object.
     * 
     * @throws ManagementClientException error authenticating.
     */
    MCAuthenticationBean authenticate(MCServiceLocationBean serviceLocation, long clientId,
                                      String email, String password, String token)
        throws ManagementClientException;

    /**
     * Tells whether or not the given Client/User is authorised to perform the given operation.
     * This method uses execution credentials.
     * @param authentication Authentication.
     * @param resource resource (encoded role and resource group and action).
     * @return true if authorised.
     * 
     * @throws ManagementClientException error determining if authorised or not.
     */
    boolean isAuthorised(MCAuthenticationBean authentication, String resource)
        throws ManagementClientException;

    /**
     * Get the execution credentials of the given Client/User.
     * @param serviceLocation service location.
     * @param authentication Authentication.
     * @return List of MCCredentials objects.
     * 
     * @throws ManagementClientException error getting the credentials.
     */
    List<MCCredentials> getExecutionCredentials(MCServiceLocationBean serviceLocation, 
                                                MCAuthenticationBean authentication)
        throws ManagementClientException;

    /**
     * Get the read credentials of the given Client/User.
     * @param serviceLocation service location.
     * @param authentication Authentication.
     * @return List of MCCredentials objects.
     * 
     * @throws ManagementClientException error getting the credentials.
     */
    List<MCCredentials> getReadCredentials(MCServiceLocationBean serviceLocation, 
                                           MCAuthenticationBean authentication)
        throws ManagementClientException;

    /**
     * Get the update credentials of the given Client/User.
     * @param serviceLocation service location.
     * @param authentication Authentication.
     * @return List of MCCredentials objects.
     * 
     * @throws ManagementClientException error getting the credentials.
     */
    List<MCCredentials> getUpdateCredentials(MCServiceLocationBean serviceLocation, 
                                             MCAuthenticationBean authentication)
        throws ManagementClientException;
}
