package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMerchandisingSet;

import java.util.List;

/**
 * The interface definition for the Merchandising management requests.
 * 
 */
public interface MerchandisingManagementClient extends ManagementClient {
    /**
     * List Merchandising Sets. Returns a filtered list of Merchandising Sets.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @return List of MCMerchandisingSet objects.
     * 
     * @throws ManagementClientException error listing Merchandising Sets.
     */
    public List<MCMerchandisingSet> listMerchandisingSets(MCServiceLocationBean serviceLocation, 
                                                          MCAuthenticationBean authentication,
                                                          MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a Merchandising Set.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return MCMerchandisingSet object.
     * 
     * @throws ManagementClientException error getting Merchandising Set.
     */
    public MCMerchandisingSet getMerchandisingSet(MCServiceLocationBean serviceLocation, 
                                                  MCAuthenticationBean authentication,
                                                  String name)
        throws ManagementClientException;

    /**
     * Store a Merchandising Set.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param merchandisingSet MCMerchandisingSet object.
     * @throws ManagementClientException error storing Merchandising Set.
     */
    public void storeMerchandisingSet(MCServiceLocationBean serviceLocation, 
                                      MCAuthenticationBean authentication, 
                                      MCMerchandisingSet merchandisingSet)
        throws ManagementClientException;

    /**
     * Delete a Merchandising Set.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param merchandisingSet MCMerchandisingSet object.
     * @throws ManagementClientException error deleting Merchandising Set.
     */
    public void deleteMerchandisingSet(MCServiceLocationBean serviceLocation, 
                                       MCAuthenticationBean authentication,
                                       MCMerchandisingSet merchandisingSet)
        throws ManagementClientException;
}
