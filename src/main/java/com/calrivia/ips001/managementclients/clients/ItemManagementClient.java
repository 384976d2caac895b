package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;

import java.util.List;

/**
 * The interface definition for the Item management requests.
 * 
 */
public interface ItemManagementClient extends ManagementClient {
    /**
     * List Items. Returns a filtered list of Items.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param listManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCItem objects.
     * 
     * @throws ManagementClientException error listing Items.
     */
    public List<MCItem> listItems(MCServiceLocationBean mcServiceLocationBean, 
                                  MCAuthenticationBean mcAuthenticationBean,
                                  MCListManipulationBean listManipulationBean)
        throws ManagementClientException;

    /**
     * Get a given Item.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param itemCode code of the item, URL-encoded as the path segment after the account id
     * @return MCItem objects.
     * 
     * @throws ManagementClientException error getting Item.
     */
    public MCItem getItem(MCServiceLocationBean mcServiceLocationBean, 
                          MCAuthenticationBean mcAuthenticationBean,
                          String itemCode)
        throws ManagementClientException;

    /**
     * Store an Item.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param item MCItem object.
     * @throws ManagementClientException error storing Item.
     */
    public void storeItem(MCServiceLocationBean mcServiceLocationBean, 
                          MCAuthenticationBean mcAuthenticationBean,
                          MCItem item)
        throws ManagementClientException;

    /**
     * Delete an Item.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param item MCItem object.
     * @throws ManagementClientException error deleting Item.
     */
    public void deleteItem(MCServiceLocationBean mcServiceLocationBean, 
                           MCAuthenticationBean mcAuthenticationBean,
                           MCItem item)
        throws ManagementClientException;
}
