package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSet;

import java.util.List;

/**
 * The interface definition for the FilterSet management requests.
 * 
 */
public interface FilterSetManagementClient extends ManagementClient {
    /**
     * List FilterSets.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @return List of MCFilterSet objects.
     * 
     * @throws ManagementClientException error listing FilterSets.
     */
    public List<MCFilterSet> listFilterSets(MCServiceLocationBean serviceLocation, 
                                            MCAuthenticationBean authentication,
                                            MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a FilterSet.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return MCFilterSet object.
     * 
     * @throws ManagementClientException error getting FilterSet.
     */
    public MCFilterSet getFilterSet(MCServiceLocationBean serviceLocation, 
                                    MCAuthenticationBean authentication,
                                    String name)
        throws ManagementClientException;

    /**
     * Store a FilterSet.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param filterSet MCFilterSet object.
     * @throws ManagementClientException error storing FilterSet.
     */
    public void storeFilterSet(MCServiceLocationBean serviceLocation, 
                               MCAuthenticationBean authentication, 
                               MCFilterSet filterSet)
        throws ManagementClientException;

    /**
     * Delete a FilterSet.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param filterSet MCFilterSet object.
     * @throws ManagementClientException error deleting FilterSet.
     */
    public void deleteFilterSet(MCServiceLocationBean serviceLocation, 
                                MCAuthenticationBean authentication,
                                MCFilterSet filterSet)
        throws ManagementClientException;
}
