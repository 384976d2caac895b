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
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param listManipulation
     *            truncation details.
     * @return List of MCSuggestionConfiguration objects.
     * 
     * @throws ManagementClientException
     *             error listing Suggestion Configurations.
     */
    public List<MCSuggestionConfiguration> listSuggestionConfigurations(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication,
            MCListManipulationBean listManipulation)
            throws ManagementClientException;

    /**
     * Get a Suggestion Configuration.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param name
     *            name.
     * @return MCSuggestionConfiguration object.
     * 
     * @throws ManagementClientException
     *             error getting Suggestion Configuration.
     */
    public MCSuggestionConfiguration getSuggestionConfiguration(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication, String name)
            throws ManagementClientException;

    /**
     * Store a Suggestion Configuration.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param suggestionConfiguration
     *            MCSuggestionConfiguration object.
     * @throws ManagementClientException
     *             error storing Suggestion Configuration.
     */
    public void storeSuggestionConfiguration(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication,
            MCSuggestionConfiguration suggestionConfiguration)
            throws ManagementClientException;

    /**
     * Delete a Suggestion Configuration.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param suggestionConfiguration
     *            MCSuggestionConfiguration object.
     * @throws ManagementClientException
     *             error deleting Suggestion Configuration.
     */
    public void deleteSuggestionConfiguration(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication,
            MCSuggestionConfiguration suggestionConfiguration)
            throws ManagementClientException;
}
