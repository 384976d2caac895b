package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionList;

import java.util.List;

/**
 * The interface definition for the SuggestionList management requests.
 * 
 */
public interface SuggestionListManagementClient extends ManagementClient {
    /**
     * List SuggestionLists. Returns a filtered list of SuggestionLists.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @param suggestionConfigurationCode suggestion configuration code, URL-encoded as the path segment after the account id
     * @return List of MCSuggestionList objects.
     * 
     * @throws ManagementClientException error listing SuggestionList.
     */
    public List<MCSuggestionList> listSuggestionLists(MCServiceLocationBean mcServiceLocationBean, 
                                                      MCAuthenticationBean mcAuthenticationBean,
                                                      MCListManipulationBean mcListManipulationBean,
                                                      String suggestionConfigurationCode)
        throws ManagementClientException;

    /**
     * Get a SuggestionList.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param suggestionConfigurationCode suggestion configuration code, URL-encoded as the path segment after the account id
     * @param key1Type type of the first key, sent as the path segment after the configuration code
     * @param key1 first key, URL-encoded as the path segment after its type
     * @param key2Type type of the second key, sent as the path segment after the first key
     * @param key2 second key, URL-encoded as the last path segment
     * @return MCSuggestionList object.
     * 
     * @throws ManagementClientException error getting SuggestionList.
     */
    public MCSuggestionList getSuggestionList(MCServiceLocationBean mcServiceLocationBean, 
                                              MCAuthenticationBean mcAuthenticationBean,
                                              String suggestionConfigurationCode, char key1Type, String key1, char key2Type, String key2)
        throws ManagementClientException;

    /**
     * Store a SuggestionList.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcSuggestionList suggestion list, sent as the XML request body
     * 
     * @throws ManagementClientException error storing SuggestionList.
     */
    public void storeSuggestionList(MCServiceLocationBean mcServiceLocationBean, 
                                    MCAuthenticationBean mcAuthenticationBean, 
                                    MCSuggestionList mcSuggestionList)
        throws ManagementClientException;

    /**
     * Delete a SuggestionList.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param suggestionList MCSuggestionList object.
     * 
     * @throws ManagementClientException error deleting SuggestionList.
     */
    public void deleteSuggestionList(MCServiceLocationBean mcServiceLocationBean, 
                                     MCAuthenticationBean mcAuthenticationBean,
                                     MCSuggestionList suggestionList)
        throws ManagementClientException;
}
