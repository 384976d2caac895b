package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterGroup;

import java.util.List;

/**
 * The interface definition for the FilterDefinition management requests.
 * 
 */
public interface FilterDefinitionManagementClient extends ManagementClient {
    /**
     * List FilterDefinition groups.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param filterType filter type, sent as the path segment after the account id
     * @return List of MCFilterGroup objects.
     * 
     * @throws ManagementClientException error listing FilterDefinition groups.
     */
    public List<MCFilterGroup> listFilterGroups(MCServiceLocationBean mcServiceLocationBean, 
                                                MCAuthenticationBean mcAuthenticationBean,
                                                char filterType)
        throws ManagementClientException;

    /**
     * List FilterDefinitions by group.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param group name.
     * @return List of MCFilterDefinition objects.
     * 
     * @throws ManagementClientException error listing FilterDefinitions.
     */
    public List<MCFilterDefinition> listFilterDefinitionsForGroup(MCServiceLocationBean mcServiceLocationBean, 
                                                                  MCAuthenticationBean mcAuthenticationBean,
                                                                  String group)
        throws ManagementClientException;

    /**
     * List FilterDefinitions for the given attribute.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param attributeCode attribute code, URL-encoded as the path segment after the account id
     * @return List of MCFilterDefinition objects.
     * 
     * @throws ManagementClientException error listing FilterDefinitions.
     */
    public List<MCFilterDefinition> listFilterDefinitionsForAttribute(MCServiceLocationBean mcServiceLocationBean, 
                                                                      MCAuthenticationBean mcAuthenticationBean,
                                                                      String attributeCode)
        throws ManagementClientException;

    /**
     * List FilterDefinitions. Returns a filtered list of FilterDefinitions.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCFilterDefinition objects.
     * 
     * @throws ManagementClientException error listing FilterDefinitions.
     */
    public List<MCFilterDefinition> listFilterDefinitions(MCServiceLocationBean mcServiceLocationBean, 
                                                          MCAuthenticationBean mcAuthenticationBean,
                                                          MCListManipulationBean mcListManipulationBean)
        throws ManagementClientException;

    /**
     * Get a FilterDefinition.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param code code of the object, URL-encoded as the path segment after the account id
     * @return MCFilterDefinition object.
     * 
     * @throws ManagementClientException error getting FilterDefinition.
     */
    public MCFilterDefinition getFilterDefinition(MCServiceLocationBean mcServiceLocationBean, 
                                                  MCAuthenticationBean mcAuthenticationBean,
                                                  String code)
        throws ManagementClientException;

    /**
     * Store a FilterDefinition.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcFilterDefinition filter definition, sent as the XML request body
     * @throws ManagementClientException error storing FilterDefinition.
     */
    public void storeFilterDefinition(MCServiceLocationBean mcServiceLocationBean, 
                                      MCAuthenticationBean mcAuthenticationBean, 
                                      MCFilterDefinition mcFilterDefinition)
        throws ManagementClientException;

    /**
     * Delete a FilterDefinition.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcFilterDefinition filter definition whose key and object version are sent in the path
     * @throws ManagementClientException error deleting FilterDefinition.
     */
    public void deleteFilterDefinition(MCServiceLocationBean mcServiceLocationBean, 
                                       MCAuthenticationBean mcAuthenticationBean,
                                       MCFilterDefinition mcFilterDefinition)
        throws ManagementClientException;

    /**
     * Delete a given FilterDefinition group.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param groupCode code of the filter group, URL-encoded as the path segment after the account id
     * @throws ManagementClientException error deleting FilterDefinition group.
     */
    public void deleteFilterGroup(MCServiceLocationBean mcServiceLocationBean, 
                                  MCAuthenticationBean mcAuthenticationBean,
                                  String groupCode)
        throws ManagementClientException;
}
