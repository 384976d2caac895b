package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSet;

import java.util.List;

/**
 * The interface definition for the Suggestion Set management requests.
 * 
 */
public interface SuggestionSetManagementClient extends
        ManagementClient {
    /**
     * List Suggestion Sets. Returns a filtered list of Suggestion
     * Sets.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param listManipulation
     *            truncation details.
     * @return List of MCSuggestionSet objects.
     * 
     * @throws ManagementClientException
     *             error listing Suggestion Sets.
     */
    public List<MCSuggestionSet> listSuggestionSets(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication,
            MCListManipulationBean listManipulation)
            throws ManagementClientException;

    /**
     * Get a Suggestion Set.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param name
     *            name.
     * @return MCSuggestionSet object.
     * 
     * @throws ManagementClientException
     *             error getting Suggestion Set.
     */
    public MCSuggestionSet getSuggestionSet(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication, String name)
            throws ManagementClientException;

    /**
     * Store a Suggestion Set.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param suggestionSet
     *            MCSuggestionSet object.
     * @throws ManagementClientException
     *             error storing Suggestion Set.
     */
    public void storeSuggestionSet(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication,
            MCSuggestionSet suggestionSet)
            throws ManagementClientException;

    /**
     * Delete a Suggestion Set.
     * 
     * @param serviceLocation
     *            service location.
     * @param authentication
     *            authentication.
     * @param suggestionSet
     *            MCSuggestionSet object.
     * @throws ManagementClientException
     *             error deleting Suggestion Set.
     */
    public void deleteSuggestionSet(
            MCServiceLocationBean serviceLocation,
            MCAuthenticationBean authentication,
            MCSuggestionSet suggestionSet)
            throws ManagementClientException;
}
