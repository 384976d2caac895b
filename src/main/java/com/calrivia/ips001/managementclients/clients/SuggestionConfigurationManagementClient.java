package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionConfiguration;

import java.util.List;

/**
 * The interface definition for the Suggestion Configuration management
 * requests.
 * 
 */
public interface SuggestionConfigurationManagementClient extends
        ManagementClient {
    /**
     * List Suggestion Configurations. Returns a filtered list of Suggestion
     * Configurations.
     * 
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCSuggestionConfiguration objects.
     * 
     * @throws ManagementClientException
     *             error listing Suggestion Configurations.
     */
    public List<MCSuggestionConfiguration> listSuggestionConfigurations(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCListManipulationBean mcListManipulationBean)
            throws ManagementClientException;

    /**
     * Get a Suggestion Configuration.
     * 
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param name
     *            name.
     * @return MCSuggestionConfiguration object.
     * 
     * @throws ManagementClientException
     *             error getting Suggestion Configuration.
     */
    public MCSuggestionConfiguration getSuggestionConfiguration(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean, String name)
            throws ManagementClientException;

    /**
     * Store a Suggestion Configuration.
     * 
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcSuggestionConfiguration suggestion configuration, sent as the XML request body
     * @throws ManagementClientException
     *             error storing Suggestion Configuration.
     */
    public void storeSuggestionConfiguration(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCSuggestionConfiguration mcSuggestionConfiguration)
            throws ManagementClientException;

    /**
     * Delete a Suggestion Configuration.
     * 
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcSuggestionConfiguration suggestion configuration whose key and object version are sent in the path
     * @throws ManagementClientException
     *             error deleting Suggestion Configuration.
     */
    public void deleteSuggestionConfiguration(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCSuggestionConfiguration mcSuggestionConfiguration)
            throws ManagementClientException;
}
