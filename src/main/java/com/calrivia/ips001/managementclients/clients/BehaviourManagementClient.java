package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCBehaviour;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;

import java.util.List;

/**
 * The interface definition for the Behaviour management requests.
 * 
 */
public interface BehaviourManagementClient extends ManagementClient {
    /**
     * List Behaviours. Returns a filtered list of Behaviours.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @param mcUser user whose code is sent as the path segment after user/
     * @return List of MCBehaviour objects.
     * 
     * @throws ManagementClientException error listing Behaviours.
     */
    public List<MCBehaviour> listBehaviours(MCServiceLocationBean mcServiceLocationBean, 
                                            MCAuthenticationBean mcAuthenticationBean,
                                            MCListManipulationBean mcListManipulationBean,
                                            MCUser mcUser)
        throws ManagementClientException;
    /**
     * List Behaviours with the same four arguments as listBehaviours. All three list methods share
     * one signature, so only the method name tells them apart, and calling the wrong one still
     * compiles. Returns a List of MCBehaviour objects and throws ManagementClientException on
     * error.
     */
    public List<MCBehaviour> listBehavioursByCookie(MCServiceLocationBean mcServiceLocationBean, 
                                                    MCAuthenticationBean mcAuthenticationBean,
                                                    MCListManipulationBean mcListManipulationBean,
                                                    MCUser mcUser)
        throws ManagementClientException;
    /**
     * List Behaviours with the same arguments as listBehavioursByCookie. Returns a List of
     * MCBehaviour objects and throws ManagementClientException on error.
     */
    public List<MCBehaviour> listBehavioursByEmail1(MCServiceLocationBean mcServiceLocationBean, 
                                                    MCAuthenticationBean mcAuthenticationBean,
                                                    MCListManipulationBean mcListManipulationBean,
                                                    MCUser mcUser)
         throws ManagementClientException;

    /**
     * Store a Behaviour.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcBehaviour behaviour, sent as the XML request body
     * @throws ManagementClientException error storing Behaviour.
     */
    public void storeBehaviour(MCServiceLocationBean mcServiceLocationBean, 
                               MCAuthenticationBean mcAuthenticationBean,
                               MCBehaviour mcBehaviour)
        throws ManagementClientException;

    /**
     * Get a given Behaviour.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param behaviourSeq sequence number of the behaviour, sent as the path segment after the account id
     * @return MCBehaviour objects.
     * 
     * @throws ManagementClientException error getting Behaviour.
     */
    public MCBehaviour getBehaviour(MCServiceLocationBean mcServiceLocationBean, 
                                    MCAuthenticationBean mcAuthenticationBean,
                                    long behaviourSeq)
        throws ManagementClientException;
}
