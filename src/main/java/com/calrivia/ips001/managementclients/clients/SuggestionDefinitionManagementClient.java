package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionDefinition;

import java.util.List;

/**
 * The interface definition for the Suggestion Definition management requests.
 * 
 */
public interface SuggestionDefinitionManagementClient extends
        ManagementClient {
    /**
     * List Suggestion Definitions. Returns a filtered list of Suggestion
     * Definitions.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param listManipulation
     *            truncation details.
     * @return List of MCSuggestionDefinition objects.
     * 
     * @throws ManagementClientException
     *             error listing Suggestion Definitions.
     */
    public List<MCSuggestionDefinition> listSuggestionDefinitions(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication,
            MCListManipulationBean listManipulation)
            throws ManagementClientException;
}
