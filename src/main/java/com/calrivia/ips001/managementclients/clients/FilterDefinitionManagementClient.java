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
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param type type.
     * @return List of MCFilterGroup objects.
     * 
     * @throws ManagementClientException error listing FilterDefinition groups.
     */
    public List<MCFilterGroup> listFilterGroups(MCServiceLocationBean serviceLocation, 
                                                MCAuthenticationBean authentication,
                                                char type)
        throws ManagementClientException;

    /**
     * List FilterDefinitions by group.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param group name.
     * @return List of MCFilterDefinition objects.
     * 
     * @throws ManagementClientException error listing FilterDefinitions.
     */
    public List<MCFilterDefinition> listFilterDefinitionsForGroup(MCServiceLocationBean serviceLocation, 
                                                                  MCAuthenticationBean authentication,
                                                                  String group)
        throws ManagementClientException;

    /**
     * List FilterDefinitions for the given attribute.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param attribute attribute.
     * @return List of MCFilterDefinition objects.
     * 
     * @throws ManagementClientException error listing FilterDefinitions.
     */
    public List<MCFilterDefinition> listFilterDefinitionsForAttribute(MCServiceLocationBean serviceLocation, 
                                                                      MCAuthenticationBean authentication,
                                                                      String attribute)
        throws ManagementClientException;

    /**
     * List FilterDefinitions. Returns a filtered list of FilterDefinitions.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @return List of MCFilterDefinition objects.
     * 
     * @throws ManagementClientException error listing FilterDefinitions.
     */
    public List<MCFilterDefinition> listFilterDefinitions(MCServiceLocationBean serviceLocation, 
                                                          MCAuthenticationBean authentication,
                                                          MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a FilterDefinition.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return MCFilterDefinition object.
     * 
     * @throws ManagementClientException error getting FilterDefinition.
     */
    public MCFilterDefinition getFilterDefinition(MCServiceLocationBean serviceLocation, 
                                                  MCAuthenticationBean authentication,
                                                  String name)
        throws ManagementClientException;

    /**
     * Store a FilterDefinition.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param filterDefinition MCFilterDefinition object.
     * @throws ManagementClientException error storing FilterDefinition.
     */
    public void storeFilterDefinition(MCServiceLocationBean serviceLocation, 
                                      MCAuthenticationBean authentication, 
                                      MCFilterDefinition filterDefinition)
        throws ManagementClientException;

    /**
     * Delete a FilterDefinition.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param filterDefinition MCFilterDefinition object.
     * @throws ManagementClientException error deleting FilterDefinition.
     */
    public void deleteFilterDefinition(MCServiceLocationBean serviceLocation, 
                                       MCAuthenticationBean authentication,
                                       MCFilterDefinition filterDefinition)
        throws ManagementClientException;

    /**
     * Delete a given FilterDefinition group.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name of group.
     * @throws ManagementClientException error deleting FilterDefinition group.
     */
    public void deleteFilterGroup(MCServiceLocationBean serviceLocation, 
                                  MCAuthenticationBean authentication,
                                  String name)
        throws ManagementClientException;
}
