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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @return MCLicense object.
     * 
     * @throws ManagementClientException error getting License.
     */
    public MCLicense getLicense(MCServiceLocationBean mcServiceLocationBean, 
                                MCAuthenticationBean mcAuthenticationBean)
        throws ManagementClientException;

    /**
     * Store the given license.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param license MCLicense object.
     * @throws ManagementClientException error storing License.
     */
    public void storeLicense(MCServiceLocationBean mcServiceLocationBean, 
                             MCAuthenticationBean mcAuthenticationBean, 
                             MCLicense license)
        throws ManagementClientException;

    /**
     * Delete the given License.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @throws ManagementClientException error deleting License.
     */
    public void deleteLicense(MCServiceLocationBean mcServiceLocationBean, 
                              MCAuthenticationBean mcAuthenticationBean)
        throws ManagementClientException;
}
