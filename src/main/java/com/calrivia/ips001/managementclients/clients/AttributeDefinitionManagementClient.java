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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCAttributeDefinition objects.
     * 
     * @throws ManagementClientException error listing AttributeDefinitions.
     */
    public List<MCAttributeDefinition> listAttributeDefinitions(MCServiceLocationBean mcServiceLocationBean, 
                                                             MCAuthenticationBean mcAuthenticationBean,
                                                             MCListManipulationBean mcListManipulationBean)
        throws ManagementClientException;

    /**
     * Get a given AttributeDefinition.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param externalCode code of the attribute definition, URL-encoded as the path segment after the account id
     * @return MCAttributeDefinition objects.
     * 
     * @throws ManagementClientException error getting AttributeDefinition.
     */
    public MCAttributeDefinition getAttributeDefinition(MCServiceLocationBean mcServiceLocationBean, 
                                                        MCAuthenticationBean mcAuthenticationBean,
                                                        String externalCode)
        throws ManagementClientException;

    /**
     * Store an AttributeDefinition.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcAttributeDefinition attribute definition, sent as the XML request body
     * @throws ManagementClientException error storing AttributeDefinition.
     */
    public void storeAttributeDefinition(MCServiceLocationBean mcServiceLocationBean, 
                                         MCAuthenticationBean mcAuthenticationBean,
                                         MCAttributeDefinition mcAttributeDefinition)
        throws ManagementClientException;

    /**
     * Deletes an AttributeDefinition.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcAttributeDefinition attribute definition whose key and object version are sent in the path
     * @throws ManagementClientException error deleting AttributeDefinition.
     */
    public void deleteAttributeDefinition(MCServiceLocationBean mcServiceLocationBean, 
                                          MCAuthenticationBean mcAuthenticationBean,
                                          MCAttributeDefinition mcAttributeDefinition)
        throws ManagementClientException;
}
