package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLicense;

/**
 * The interface definition for License management requests.
 * 
 */
public interface LicenseManagementClient extends ManagementClient {
    /**
     * Get the License information for the given account (based on the given Authentication, so this will be
     * restricted to the authenticated user).
     * @param serviceLocation service location.
     * @param authentication authentication. 
     * @return MCLicense object.
     * 
     * @throws ManagementClientException error getting License.
     */
    public MCLicense getLicense(MCServiceLocationBean serviceLocation, 
                                MCAuthenticationBean authentication)
        throws ManagementClientException;

    /**
     * Store the given license.
     * @param serviceLocation service location.
     * @param authentication authentication. 
     * @param license MCLicense object.
     * @throws ManagementClientException error storing License.
     */
    public void storeLicense(MCServiceLocationBean serviceLocation, 
                             MCAuthenticationBean authentication, 
                             MCLicense license)
        throws ManagementClientException;

    /**
     * Delete the given License.
     * @param serviceLocation service location.
     * @param authentication authentication. 
     * @throws ManagementClientException error deleting License.
     */
    public void deleteLicense(MCServiceLocationBean serviceLocation, 
                              MCAuthenticationBean authentication)
        throws ManagementClientException;
}
