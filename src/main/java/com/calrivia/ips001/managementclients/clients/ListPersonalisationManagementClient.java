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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param listName name of the list, sent as listid
     * @return MCLPSSchedule object.
     * 
     * @throws ManagementClientException error listing LPS Schedule.
     */
    public MCLPSSchedule getLPSSchedule(MCServiceLocationBean mcServiceLocationBean, 
                                        MCAuthenticationBean mcAuthenticationBean, String listName)
        throws ManagementClientException;

    /**
     * Store an LPS Schedule.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsSchedule lps schedule, sent as the XML request body
     * @throws ManagementClientException error storing LPS Schedule.
     */
    public void storeLPSSchedule(MCServiceLocationBean mcServiceLocationBean, 
                                 MCAuthenticationBean mcAuthenticationBean, MCLPSSchedule mclpsSchedule)
        throws ManagementClientException;

    /**
     * Delete an LPS Schedule.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsSchedule schedule whose object version is sent in the path and list name as listid
     * @throws ManagementClientException error deleting LPS Schedule.
     */
    public void deleteLPSSchedule(MCServiceLocationBean mcServiceLocationBean, 
                                  MCAuthenticationBean mcAuthenticationBean, MCLPSSchedule mclpsSchedule)
        throws ManagementClientException;



    /**
     * Get an LPS Run History.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param listName name of the list, sent as listid
     * @return List of MCLPSPersonalisationHistoricalRun objects.
     * 
     * @throws ManagementClientException error listing LPS Run History.
     */
    public List<MCLPSPersonalisationHistoricalRun> getRunHistory(MCServiceLocationBean mcServiceLocationBean, 
                                                                 MCAuthenticationBean mcAuthenticationBean, 
                                                                 String listName)
        throws ManagementClientException;




    /**
     * Get an LPS Account.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @return MCLPSAccount object.
     * 
     * @throws ManagementClientException error getting LPS Account.
     */
    public MCLPSAccount getLPSAccount(MCServiceLocationBean mcServiceLocationBean, 
                                      MCAuthenticationBean mcAuthenticationBean)
        throws ManagementClientException;

    /**
     * Store an LPS Account.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsAccount lps account, sent as the XML request body
     * @throws ManagementClientException error storing LPS Account.
     */
    public void storeLPSAccount(MCServiceLocationBean mcServiceLocationBean, 
                                MCAuthenticationBean mcAuthenticationBean, MCLPSAccount mclpsAccount)
        throws ManagementClientException;

    /**
     * Delete an LPS Account.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsAccount LPS account whose object version is sent as the path segment after the account id
     * @throws ManagementClientException error deleting LPS Account.
     */
    public void deleteLPSAccount(MCServiceLocationBean mcServiceLocationBean, 
                                 MCAuthenticationBean mcAuthenticationBean, MCLPSAccount mclpsAccount)
        throws ManagementClientException;



    /**
     * Delete an LPS List.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsAccount lps account whose key and object version are sent in the path
     * @throws ManagementClientException error deleting LPS list.
     */
    public void deleteLPSList(MCServiceLocationBean mcServiceLocationBean, 
                              MCAuthenticationBean mcAuthenticationBean, MCLPSAccount mclpsAccount)
        throws ManagementClientException;


    /**
     * Personalise a List.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsList list whose name is sent as list, with its batch size and rate when positive
     * @param runSource run source, sent as runsource
     * @throws ManagementClientException error personalising List.
     */
    public void personaliseList(MCServiceLocationBean mcServiceLocationBean, 
                                MCAuthenticationBean mcAuthenticationBean, MCLPSList mclpsList,
                                String runSource)
        throws ManagementClientException;


    /**
     * Abort the personalisation of a List.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsList list whose name is sent as listid
     * @throws ManagementClientException error aborting personalisation of List.
     */
    public void abortPersonalisation(MCServiceLocationBean mcServiceLocationBean, 
                                     MCAuthenticationBean mcAuthenticationBean, MCLPSList mclpsList)
        throws ManagementClientException;


    /**
     * Validate Email Vision Credentials.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mclpsAccount lps account, sent as the XML request body
     * @throws ManagementClientException error validating credentials.
     */
    public void validateEmvCreds(MCServiceLocationBean mcServiceLocationBean, 
                                 MCAuthenticationBean mcAuthenticationBean, MCLPSAccount mclpsAccount)
        throws ManagementClientException;

}
