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
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @return List of MCBehaviour objects.
     * 
     * @throws ManagementClientException error listing Behaviours.
     */
    public List<MCBehaviour> listBehaviours(MCServiceLocationBean serviceLocation, 
                                            MCAuthenticationBean authentication,
                                            MCListManipulationBean listManipulation,
                                            MCUser user)
        throws ManagementClientException;
    /**
     * List Behaviours with the same four arguments as listBehaviours. All three list methods share
     * one signature, so only the method name tells them apart, and calling the wrong one still
     * compiles. Returns a List of MCBehaviour objects and throws ManagementClientException on
     * error.
     */
    public List<MCBehaviour> listBehavioursByCookie(MCServiceLocationBean serviceLocation, 
                                                    MCAuthenticationBean authentication,
                                                    MCListManipulationBean listManipulation,
                                                    MCUser user)
        throws ManagementClientException;
    /**
     * List Behaviours with the same arguments as listBehavioursByCookie. Returns a List of
     * MCBehaviour objects and throws ManagementClientException on error.
     */
    public List<MCBehaviour> listBehavioursByEmail1(MCServiceLocationBean serviceLocation, 
                                                    MCAuthenticationBean authentication,
                                                    MCListManipulationBean listManipulation,
                                                    MCUser user)
         throws ManagementClientException;

    /**
     * Store a Behaviour.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param behaviour MCBehaviour object.
     * @throws ManagementClientException error storing Behaviour.
     */
    public void storeBehaviour(MCServiceLocationBean serviceLocation, 
                               MCAuthenticationBean authentication,
                               MCBehaviour behaviour)
        throws ManagementClientException;

    /**
     * Get a given Behaviour.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @return MCBehaviour objects.
     * 
     * @throws ManagementClientException error getting Behaviour.
     */
    public MCBehaviour getBehaviour(MCServiceLocationBean serviceLocation, 
                                    MCAuthenticationBean authentication,
                                    long id)
        throws ManagementClientException;
}
