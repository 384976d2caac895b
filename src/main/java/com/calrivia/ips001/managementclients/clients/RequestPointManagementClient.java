package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCRequestPoint;

import java.util.List;

/**
 * The interface definition for the RequestPoint management requests.
 * 
 */
public interface RequestPointManagementClient extends ManagementClient {
    /**
     * List RequestPoints. Returns a filtered list of RequestPoints.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCRequestPoint objects.
     * 
     * @throws ManagementClientException error listing RequestPoints.
     */
    public List<MCRequestPoint> listRequestPoints(MCServiceLocationBean mcServiceLocationBean, 
                                                  MCAuthenticationBean mcAuthenticationBean,
                                                  MCListManipulationBean mcListManipulationBean)
        throws ManagementClientException;

    /**
     * Get a given RequestPoint.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param requestCode code of the request point, URL-encoded as the path segment after the account id
     * @return MCRequestPoint objects.
     * 
     * @throws ManagementClientException error getting RequestPoint.
     */
    public MCRequestPoint getRequestPoint(MCServiceLocationBean mcServiceLocationBean, 
                                          MCAuthenticationBean mcAuthenticationBean,
                                          String requestCode)
        throws ManagementClientException;

    /**
     * Store a RequestPoint.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcRequestPoint request point, sent as the XML request body
     * @throws ManagementClientException error storing RequestPoint.
     */
    public void storeRequestPoint(MCServiceLocationBean mcServiceLocationBean, 
                                  MCAuthenticationBean mcAuthenticationBean,
                                  MCRequestPoint mcRequestPoint)
        throws ManagementClientException;

    /**
     * Delete a RequestPoint.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcRequestPoint request point whose key and object version are sent in the path
     * @throws ManagementClientException error deleting RequestPoint.
     */
    public void deleteRequestPoint(MCServiceLocationBean mcServiceLocationBean, 
                                   MCAuthenticationBean mcAuthenticationBean,
                                   MCRequestPoint mcRequestPoint)
        throws ManagementClientException;
}
