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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCSuggestionSet objects.
     * 
     * @throws ManagementClientException
     *             error listing Suggestion Sets.
     */
    public List<MCSuggestionSet> listSuggestionSets(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCListManipulationBean mcListManipulationBean)
            throws ManagementClientException;

    /**
     * Get a Suggestion Set.
     * 
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param code code of the object, URL-encoded as the path segment after the account id
     * @return MCSuggestionSet object.
     * 
     * @throws ManagementClientException
     *             error getting Suggestion Set.
     */
    public MCSuggestionSet getSuggestionSet(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean, String code)
            throws ManagementClientException;

    /**
     * Store a Suggestion Set.
     * 
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcSuggestionSet suggestion set, sent as the XML request body
     * @throws ManagementClientException
     *             error storing Suggestion Set.
     */
    public void storeSuggestionSet(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCSuggestionSet mcSuggestionSet)
            throws ManagementClientException;

    /**
     * Delete a Suggestion Set.
     * 
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcSuggestionSet suggestion set whose key and object version are sent in the path
     * @throws ManagementClientException
     *             error deleting Suggestion Set.
     */
    public void deleteSuggestionSet(
            MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCSuggestionSet mcSuggestionSet)
            throws ManagementClientException;
}
