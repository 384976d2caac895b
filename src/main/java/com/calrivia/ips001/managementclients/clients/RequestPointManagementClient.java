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
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @return List of MCRequestPoint objects.
     * 
     * @throws ManagementClientException error listing RequestPoints.
     */
    public List<MCRequestPoint> listRequestPoints(MCServiceLocationBean serviceLocation, 
                                                  MCAuthenticationBean authentication,
                                                  MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a given RequestPoint.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return MCRequestPoint objects.
     * 
     * @throws ManagementClientException error getting RequestPoint.
     */
    public MCRequestPoint getRequestPoint(MCServiceLocationBean serviceLocation, 
                                          MCAuthenticationBean authentication,
                                          String name)
        throws ManagementClientException;

    /**
     * Store a RequestPoint.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param requestPoint MCRequestPoint object.
     * @throws ManagementClientException error storing RequestPoint.
     */
    public void storeRequestPoint(MCServiceLocationBean serviceLocation, 
                                  MCAuthenticationBean authentication,
                                  MCRequestPoint requestPoint)
        throws ManagementClientException;

    /**
     * Delete a RequestPoint.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param requestPoint MCRequestPoint object.
     * @throws ManagementClientException error deleting RequestPoint.
     */
    public void deleteRequestPoint(MCServiceLocationBean serviceLocation, 
                                   MCAuthenticationBean authentication,
                                   MCRequestPoint requestPoint)
        throws ManagementClientException;
}
