package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttributeDefinition;

import java.util.List;

/**
 * The interface definition for the AttributeDefinition management requests.
 * 
 */
public interface AttributeDefinitionManagementClient extends ManagementClient {
    /**
     * List AttributeDefinitions. Returns a filtered list of AttributeDefinitions.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @return List of MCAttributeDefinition objects.
     * 
     * @throws ManagementClientException error listing AttributeDefinitions.
     */
    public List<MCAttributeDefinition> listAttributeDefinitions(MCServiceLocationBean serviceLocation, 
                                                             MCAuthenticationBean authentication,
                                                             MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a given AttributeDefinition.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @return MCAttributeDefinition objects.
     * 
     * @throws ManagementClientException error getting AttributeDefinition.
     */
    public MCAttributeDefinition getAttributeDefinition(MCServiceLocationBean serviceLocation, 
                                                        MCAuthenticationBean authentication,
                                                        String name)
        throws ManagementClientException;

    /**
     * Store an AttributeDefinition.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param attributeDefinition MCAttributeDefinition object.
     * @throws ManagementClientException error storing AttributeDefinition.
     */
    public void storeAttributeDefinition(MCServiceLocationBean serviceLocation, 
                                         MCAuthenticationBean authentication,
                                         MCAttributeDefinition attributeDefinition)
        throws ManagementClientException;

    /**
     * Deletes an AttributeDefinition.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param attributeDefinition MCAttributeDefinition object.
     * @throws ManagementClientException error deleting AttributeDefinition.
     */
    public void deleteAttributeDefinition(MCServiceLocationBean serviceLocation, 
                                          MCAuthenticationBean authentication,
                                          MCAttributeDefinition attributeDefinition)
        throws ManagementClientException;
}
