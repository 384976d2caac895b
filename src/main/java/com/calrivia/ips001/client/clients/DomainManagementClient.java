package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCDomain;

/**
 * The "public" methods API
 * 
 * 
 */
public interface DomainManagementClient extends Client {

	/**
	 * Create a new domain (legacy)
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	principalCode	- principal code, sent as prncplCd in the request body
	 * @param	principalCredentials	- principal credentials, sent as prncplCrd in the request body
	 * @param	domainID	- id of the domain, sent as the path segment after dom/
	 * @param	domainName    - The domain name
	 * @param	domainDescription	- description, sent as desc in the request body
	 * @return	response from IPS
	 */
    public OperationResponse provisionDomain(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			String principalCode,
			String principalCredentials,
			long domainID,
            String domainName,
            String domainDescription);
    
    /**
	 * Create a new domain 
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	principalCode	- principal code, sent as prncplCd in the request body
	 * @param	principalCredentials	- principal credentials, sent as prncplCrd in the request body
	 * @param	domainID	- id of the domain, sent as the path segment after dom/
     * @param	domainName    - The domain name
	 * @param	domainDescription	- description, sent as desc in the request body
	 * @param	rowVersion	- object version, sent as rowVersion in the request body
	 * @return	response from IPS
	 */
    public OperationResponse provisionDomain(
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			String principalCode,
			String principalCredentials, 
			long domainID,
            String domainName,
            String domainDescription,
            int rowVersion);
	
  /**
   * Creates domain 
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param principalCode principal code, sent as prncplCd in the request body
   * @param principalCredentials principal credentials, sent as prncplCrd in the request body
   * @param domain domain whose id, name, description and object version are sent
   */
  public void createDomain(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCDomain domain) throws ManagementClientException;
  
  /**
   * Updates domain 
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param principalCode principal code, sent as prncplCd in the request body
   * @param principalCredentials principal credentials, sent as prncplCrd in the request body
   * @param domain domain; the implementation sends nothing
   */
  public void updateDomain(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCDomain domain) throws ManagementClientException;
  
  /**
   * Returns a domain based on id 
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param domainID id of the domain, sent as the path segment after dom/
   *            
   */
  public MCDomain getDomain (MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long domainID) throws ManagementClientException;

}
