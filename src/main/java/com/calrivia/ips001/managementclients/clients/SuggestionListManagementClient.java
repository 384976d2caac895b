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
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @param group (maybe) group.
     * @return List of MCSuggestionList objects.
     * 
     * @throws ManagementClientException error listing SuggestionList.
     */
    public List<MCSuggestionList> listSuggestionLists(MCServiceLocationBean serviceLocation, 
                                                      MCAuthenticationBean authentication,
                                                      MCListManipulationBean listManipulation,
                                                      String group)
        throws ManagementClientException;

    /**
     * Get a SuggestionList.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @param type type.
     * @param group group name.
     * @param status status.
     * @param owner owner.
     * @return MCSuggestionList object.
     * 
     * @throws ManagementClientException error getting SuggestionList.
     */
    public MCSuggestionList getSuggestionList(MCServiceLocationBean serviceLocation, 
                                              MCAuthenticationBean authentication,
                                              String name, char type, String group, char status, String owner)
        throws ManagementClientException;

    /**
     * Store a SuggestionList.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param suggestionList MCSuggestionList object.
     * 
     * @throws ManagementClientException error storing SuggestionList.
     */
    public void storeSuggestionList(MCServiceLocationBean serviceLocation, 
                                    MCAuthenticationBean authentication, 
                                    MCSuggestionList suggestionList)
        throws ManagementClientException;

    /**
     * Delete a SuggestionList.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param suggestionList MCSuggestionList object.
     * 
     * @throws ManagementClientException error deleting SuggestionList.
     */
    public void deleteSuggestionList(MCServiceLocationBean serviceLocation, 
                                     MCAuthenticationBean authentication,
                                     MCSuggestionList suggestionList)
        throws ManagementClientException;
}
