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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCMerchandisingSet objects.
     * 
     * @throws ManagementClientException error listing Merchandising Sets.
     */
    public List<MCMerchandisingSet> listMerchandisingSets(MCServiceLocationBean mcServiceLocationBean, 
                                                          MCAuthenticationBean mcAuthenticationBean,
                                                          MCListManipulationBean mcListManipulationBean)
        throws ManagementClientException;

    /**
     * Get a Merchandising Set.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param merchandisingSet code of the merchandising set, URL-encoded as the path segment after the account id
     * @return MCMerchandisingSet object.
     * 
     * @throws ManagementClientException error getting Merchandising Set.
     */
    public MCMerchandisingSet getMerchandisingSet(MCServiceLocationBean mcServiceLocationBean, 
                                                  MCAuthenticationBean mcAuthenticationBean,
                                                  String merchandisingSet)
        throws ManagementClientException;

    /**
     * Store a Merchandising Set.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcMerchandisingSet merchandising set, sent as the XML request body
     * @throws ManagementClientException error storing Merchandising Set.
     */
    public void storeMerchandisingSet(MCServiceLocationBean mcServiceLocationBean, 
                                      MCAuthenticationBean mcAuthenticationBean, 
                                      MCMerchandisingSet mcMerchandisingSet)
        throws ManagementClientException;

    /**
     * Delete a Merchandising Set.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcMerchandisingSet merchandising set whose key and object version are sent in the path
     * @throws ManagementClientException error deleting Merchandising Set.
     */
    public void deleteMerchandisingSet(MCServiceLocationBean mcServiceLocationBean, 
                                       MCAuthenticationBean mcAuthenticationBean,
                                       MCMerchandisingSet mcMerchandisingSet)
        throws ManagementClientException;
}
