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
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @return List of MCItem objects.
     * 
     * @throws ManagementClientException error listing Items.
     */
    public List<MCItem> listItems(MCServiceLocationBean serviceLocation, 
                                  MCAuthenticationBean authentication,
                                  MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a given Item.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return MCItem objects.
     * 
     * @throws ManagementClientException error getting Item.
     */
    public MCItem getItem(MCServiceLocationBean serviceLocation, 
                          MCAuthenticationBean authentication,
                          String name)
        throws ManagementClientException;

    /**
     * Store an Item.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param item MCItem object.
     * @throws ManagementClientException error storing Item.
     */
    public void storeItem(MCServiceLocationBean serviceLocation, 
                          MCAuthenticationBean authentication,
                          MCItem item)
        throws ManagementClientException;

    /**
     * Delete an Item.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param item MCItem object.
     * @throws ManagementClientException error deleting Item.
     */
    public void deleteItem(MCServiceLocationBean serviceLocation, 
                           MCAuthenticationBean authentication,
                           MCItem item)
        throws ManagementClientException;
}
