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
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	principalCode	- principal code, sent as prncplCd in the request body
	 * @param	principalCredentials	- principal credentials, sent as prncplCrd in the request body
	 * @param	environmentID	- id of the environment, sent as the path segment after env/
	 * @param	environmentName	- name, sent as name in the request body
	 * @param	environmentDescription	- description, sent as desc in the request body
	 * @param	domainID	- id of the environment's domain, sent as dom in the request body (when not 0)
	 * @param	currencyCode	- currency code, sent as ccode in the request body
	 * @param	supportedLanguages	- supported languages, sent as langs in the request body
	 * @param	rowVersion	- object version, sent as rowVersion in the request body
	 * @return	response from IPS
     */
    public OperationResponse provisionEnvironment(
            String ipsEndpoint,
            String authenticationID,
            String authenticationCode,
            String principalCode,
            String principalCredentials,
            long environmentID,
            String environmentName,
            String environmentDescription,
            long domainID,
            String currencyCode,
            String supportedLanguages,
            int rowVersion);

	/**
     * Create a new environment (SAAS)
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	principalCode	- principal code, sent as prncplCd in the request body
	 * @param	principalCredentials	- principal credentials, sent as prncplCrd in the request body
	 * @param	environmentID	- id of the environment, sent as the path segment after env/
	 * @param	environmentName	- name, sent as name in the request body
	 * @param	environmentDescription	- description, sent as desc in the request body
	 * @param	domainID	- id of the environment's domain, sent as dom in the request body (when not 0)
	 * @param	currencyCode	- currency code, sent as ccode in the request body
	 * @param	supportedLanguages	- supported languages, sent as langs in the request body
	 * @return	response from IPS
     */
    public OperationResponse provisionEnvironment(
            String ipsEndpoint,
            String authenticationID,
            String authenticationCode,
            String principalCode,
            String principalCredentials,
            long environmentID,
            String environmentName,
            String environmentDescription,
            long domainID,
            String currencyCode,
            String supportedLanguages);

    /**
     * De-provision an environment (SAAS)
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	environmentID	- id of the environment to remove, sent as the path segment after env/
     * @return  the response from IPS
     */
    public OperationResponse deProvisionEnvironment(String ipsEndpoint, String authenticationID, String authenticationCode, long environmentID);

    /**
   * Creates environment
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param principalCode principal code, sent as prncplCd in the request body
   * @param principalCredentials principal credentials, sent as prncplCrd in the request body
   * @param env environment whose id, name, description, domain id and object version are sent
   */
  public void createEnvironment(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCEnvironment env) throws ManagementClientException;
  
  /**
   * Updates environment
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param principalCode principal code, sent as prncplCd in the request body
   * @param principalCredentials principal credentials, sent as prncplCrd in the request body
   * @param env environment; the implementation sends nothing
   */
  public void updateEnvironment(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCEnvironment env) throws ManagementClientException;
  
  /**
   * Returns an environment based on the id
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param envID id of the environment, sent as the path segment after env/
   */
  public MCEnvironment getEnvironment(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long envID) throws ManagementClientException;

}
