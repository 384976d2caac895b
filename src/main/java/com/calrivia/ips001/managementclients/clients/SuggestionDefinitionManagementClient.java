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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCSuggestionDefinition objects.
     * 
     * @throws ManagementClientException
     *             error listing Suggestion Definitions.
     */
    public List<MCSuggestionDefinition> listSuggestionDefinitions(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCListManipulationBean mcListManipulationBean)
            throws ManagementClientException;
}
