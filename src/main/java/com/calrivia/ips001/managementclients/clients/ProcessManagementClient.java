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
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCProcess objects.
     * 
     * @throws ManagementClientException error listing Processes.
     */
    public List<MCProcess> listProcesses(MCServiceLocationBean mcServiceLocationBean, 
                                          MCAuthenticationBean mcAuthenticationBean,
                                          MCListManipulationBean mcListManipulationBean)
        throws ManagementClientException;

    /**
     * Get a given Process.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param code code of the object, URL-encoded as the path segment after the account id
     * @return MCProcess objects.
     * 
     * @throws ManagementClientException error getting Process.
     */
    public MCProcess getProcess(MCServiceLocationBean mcServiceLocationBean, 
                                 MCAuthenticationBean mcAuthenticationBean,
                                 String code)
        throws ManagementClientException;

    /**
     * Store a Process.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcProcess process, sent as the XML request body
     * @throws ManagementClientException error storing Process.
     */
    public void storeProcess(MCServiceLocationBean mcServiceLocationBean, 
                              MCAuthenticationBean mcAuthenticationBean,
                              MCProcess mcProcess)
        throws ManagementClientException;

    /**
     * Delete a Process.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcProcess process whose key and object version are sent in the path
     * @throws ManagementClientException error deleting Process.
     */
    public void deleteProcess(MCServiceLocationBean mcServiceLocationBean, 
                               MCAuthenticationBean mcAuthenticationBean,
                               MCProcess mcProcess)
        throws ManagementClientException;
}
