package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSAccount;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSPersonalisationHistoricalRun;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSchedule;

import java.util.List;

/**
 * The interface definition for List Personalisation requests.
 * 
 */
public interface ListPersonalisationManagementClient extends ManagementClient {
    /**
     * Get an LPS Schedule.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return MCLPSSchedule object.
     * 
     * @throws ManagementClientException error listing LPS Schedule.
     */
    public MCLPSSchedule getLPSSchedule(MCServiceLocationBean serviceLocation, 
                                        MCAuthenticationBean authentication, String name)
        throws ManagementClientException;

    /**
     * Store an LPS Schedule.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param lpsSchedule MCLPSSchedule object.
     * @throws ManagementClientException error storing LPS Schedule.
     */
    public void storeLPSSchedule(MCServiceLocationBean serviceLocation, 
                                 MCAuthenticationBean authentication, MCLPSSchedule lpsSchedule)
        throws ManagementClientException;

    /**
     * Delete an LPS Schedule.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param lpsSchedule MCLPSSchedule object.
     * @throws ManagementClientException error deleting LPS Schedule.
     */
    public void deleteLPSSchedule(MCServiceLocationBean serviceLocation, 
                                  MCAuthenticationBean authentication, MCLPSSchedule lpsSchedule)
        throws ManagementClientException;



    /**
     * Get an LPS Run History.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return List of MCLPSPersonalisationHistoricalRun objects.
     * 
     * @throws ManagementClientException error listing LPS Run History.
     */
    public List<MCLPSPersonalisationHistoricalRun> getRunHistory(MCServiceLocationBean serviceLocation, 
                                                                 MCAuthenticationBean authentication, 
                                                                 String name)
        throws ManagementClientException;




    /**
     * Get an LPS Account.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @return MCLPSAccount object.
     * 
     * @throws ManagementClientException error getting LPS Account.
     */
    public MCLPSAccount getLPSAccount(MCServiceLocationBean serviceLocation, 
                                      MCAuthenticationBean authentication)
        throws ManagementClientException;

    /**
     * Store an LPS Account.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param account MCLPSAccount object.
     * @throws ManagementClientException error storing LPS Account.
     */
    public void storeLPSAccount(MCServiceLocationBean serviceLocation, 
                                MCAuthenticationBean authentication, MCLPSAccount account)
        throws ManagementClientException;

    /**
     * Delete an LPS Account.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param account MCLPSAccount object.
     * @throws ManagementClientException error deleting LPS Account.
     */
    public void deleteLPSAccount(MCServiceLocationBean serviceLocation, 
                                 MCAuthenticationBean authentication, MCLPSAccount account)
        throws ManagementClientException;



    /**
     * Delete an LPS List.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param account MCLPSAccount object.
     * @throws ManagementClientException error deleting LPS list.
     */
    public void deleteLPSList(MCServiceLocationBean serviceLocation, 
                              MCAuthenticationBean authentication, MCLPSAccount account)
        throws ManagementClientException;


    /**
     * Personalise a List.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param list MCLPSList object.
     * @param wait wait.
     * @throws ManagementClientException error personalising List.
     */
    public void personaliseList(MCServiceLocationBean serviceLocation, 
                                MCAuthenticationBean authentication, MCLPSList list,
                                String wait)
        throws ManagementClientException;


    /**
     * Abort the personalisation of a List.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param list MCLPSList object.
     * @throws ManagementClientException error aborting personalisation of List.
     */
    public void abortPersonalisation(MCServiceLocationBean serviceLocation, 
                                     MCAuthenticationBean authentication, MCLPSList list)
        throws ManagementClientException;


    /**
     * Validate Email Vision Credentials.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param account MCLPSAccount object.
     * @throws ManagementClientException error validating credentials.
     */
    public void validateEmvCreds(MCServiceLocationBean serviceLocation, 
                                 MCAuthenticationBean authentication, MCLPSAccount account)
        throws ManagementClientException;

}
