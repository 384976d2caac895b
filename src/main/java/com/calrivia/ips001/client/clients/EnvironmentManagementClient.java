package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCEnvironment;

/**
 * Two styles of call share this interface. The string-credential calls (provision and
 * de-provision) return an OperationResponse and declare no checked exception. The bean-based calls
 * (create, update, get) take an MCServiceLocationBean and an MCAuthenticationBean and declare
 * ManagementClientException, so only they force callers to handle failure. The two
 * provisionEnvironment overloads differ only by the trailing int environmentType. Adding or
 * dropping that last argument silently switches overloads. createEnvironment and updateEnvironment
 * take domainCode before participantCode, the reverse of DomainManagementClient and
 * ParticipantManagementClient. Both are Strings, so swapped arguments still compile.
 */
public interface EnvironmentManagementClient extends Client {

	/**
     * Create a new environment (SAAS)
	 * @param	serviceLocation	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	clientId	- Third party id to save the environment against
	 * @param	domainCode	- Domain to save into
	 * @param	domainId	- IPS id of the domain to save into
	 * @param	environmentCode	- Code for environment to save
	 * @param	environmentName - Name to save for this environment
     * @param   participantId  - OER parthership id to put the environment under
	 * @param	participantCode	- The vendors internal participant code for the domain
	 * @param	description - Description for the environment.
	 * @param	environmentType - Type of environment (LIVE or SANDBOX)
	 * @return	response from IPS
     */
    public OperationResponse provisionEnvironment(
            String serviceLocation,
            String username,
            String password,
            String clientId,
            String domainCode,
            long domainId,
            String environmentCode,
            String environmentName,
            long participantId,
            String participantCode,
            String description,
            int environmentType);

	/**
     * Create a new environment (SAAS)
	 * @param	serviceLocation	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	clientId	- Third party id to save the environment against
	 * @param	domainCode	- Domain to save into
	 * @param	domainId	- IPS id of the domain to save into
	 * @param	environmentCode	- Code for environment to save
	 * @param	environmentName - Name to save for this environment
     * @param   participantId  - OER parthership id to put the environment under
	 * @param	participantCode	- The vendors internal participant code for the domain
	 * @param	description - Description for the environment.
	 * @return	response from IPS
     */
    public OperationResponse provisionEnvironment(
            String serviceLocation,
            String username,
            String password,
            String clientId,
            String domainCode,
            long domainId,
            String environmentCode,
            String environmentName,
            long participantId,
            String participantCode,
            String description);

    /**
     * De-provision an environment (SAAS)
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
     * @param   environmentId   The id of the environment created
     * @return  the response from IPS
     */
    public OperationResponse deProvisionEnvironment(String serviceName, String username, String password, long environmentId);

    /**
   * Creates environment
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param participantCode
   *            - The participant code to use
   * @param domainCode
   *            - The domain code to use
   * @param mcEnvironment
   *            - The environment to create
   */
  public void createEnvironment(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String domainCode, String participantCode, MCEnvironment mcEnvironment) throws ManagementClientException;
  
  /**
   * Updates environment
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param participantCode
   *            - The participant code to use
   * @param domainCode
   *            - The domain code to use
   * @param mcEnvironment
   *            - The environment to update
   */
  public void updateEnvironment(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String domainCode, String participantCode, MCEnvironment mcEnvironment) throws ManagementClientException;
  
  /**
   * Returns an environment based on the id
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param environmentId
   *            - The id of the environment to return
   */
  public MCEnvironment getEnvironment(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, long environmentId) throws ManagementClientException;

}
