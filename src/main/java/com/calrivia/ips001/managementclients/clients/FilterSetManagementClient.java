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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param listManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCFilterSet objects.
     * 
     * @throws ManagementClientException error listing FilterSets.
     */
    public List<MCFilterSet> listFilterSets(MCServiceLocationBean mcServiceLocationBean, 
                                            MCAuthenticationBean mcAuthenticationBean,
                                            MCListManipulationBean listManipulationBean)
        throws ManagementClientException;

    /**
     * Get a FilterSet.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param code code of the object, URL-encoded as the path segment after the account id
     * @return MCFilterSet object.
     * 
     * @throws ManagementClientException error getting FilterSet.
     */
    public MCFilterSet getFilterSet(MCServiceLocationBean mcServiceLocationBean, 
                                    MCAuthenticationBean mcAuthenticationBean,
                                    String code)
        throws ManagementClientException;

    /**
     * Store a FilterSet.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param filterSet MCFilterSet object.
     * @throws ManagementClientException error storing FilterSet.
     */
    public void storeFilterSet(MCServiceLocationBean mcServiceLocationBean, 
                               MCAuthenticationBean mcAuthenticationBean, 
                               MCFilterSet filterSet)
        throws ManagementClientException;

    /**
     * Delete a FilterSet.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param filterSet MCFilterSet object.
     * @throws ManagementClientException error deleting FilterSet.
     */
    public void deleteFilterSet(MCServiceLocationBean mcServiceLocationBean, 
                                MCAuthenticationBean mcAuthenticationBean,
                                MCFilterSet filterSet)
        throws ManagementClientException;
}
