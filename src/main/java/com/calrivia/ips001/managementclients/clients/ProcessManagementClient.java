package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCProcess;

import java.util.List;

/**
 * The interface definition for the Process management requests.
 * 
 */
public interface ProcessManagementClient extends ManagementClient {
    /**
     * List Processes. Returns a filtered list of Processes.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @return List of MCProcess objects.
     * 
     * @throws ManagementClientException error listing Processes.
     */
    public List<MCProcess> listProcesses(MCServiceLocationBean serviceLocation, 
                                          MCAuthenticationBean authentication,
                                          MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a given Process.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @return MCProcess objects.
     * 
     * @throws ManagementClientException error getting Process.
     */
    public MCProcess getProcess(MCServiceLocationBean serviceLocation, 
                                 MCAuthenticationBean authentication,
                                 String name)
        throws ManagementClientException;

    /**
     * Store a Process.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param process MCProcess object.
     * @throws ManagementClientException error storing Process.
     */
    public void storeProcess(MCServiceLocationBean serviceLocation, 
                              MCAuthenticationBean authentication,
                              MCProcess process)
        throws ManagementClientException;

    /**
     * Delete a Process.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param process MCProcess object.
     * @throws ManagementClientException error deleting Process.
     */
    public void deleteProcess(MCServiceLocationBean serviceLocation, 
                               MCAuthenticationBean authentication,
                               MCProcess process)
        throws ManagementClientException;
}
