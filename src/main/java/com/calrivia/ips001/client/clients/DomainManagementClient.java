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
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	participantCode	- the payload returned from the verify stage (or a pre-stored verify response)
	 * @param	domainCode	- the domain to provision
	 * @param	participantId - IPS permanent id
	 * @param	domainName    - The domain name
	 * @param   description - Domain Description
	 * @return	response from IPS
	 */
    public OperationResponse provisionDomain(
			String serviceName,
			String username,
			String password,
			String participantCode,
			String domainCode,
			long participantId,
            String domainName,
            String description);
    
    /**
	 * Create a new domain 
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	clientId	- the payload returned from the verify stage (or a pre-stored verify response)
	 * @param	domainCode	- the domain to provision
	 * @param	participantId - IPS permanent id
     * @param	domainName    - The domain name
     * @param   description - Domain Description
     * @param   domainTypeValue - Numeric representation of the domain type
	 * @return	response from IPS
	 */
    public OperationResponse provisionDomain(
			String serviceName,
			String username,
			String password,
			String clientId,
			String domainCode, 
			long participantId,
            String domainName,
            String description,
            int domainTypeValue);
	
  /**
   * Creates domain 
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
   * @param mcDomain
   *            - The domain to create
   */
  public void createDomain(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String participantCode, String domainCode, MCDomain mcDomain) throws ManagementClientException;
  
  /**
   * Updates domain 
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
   * @param mcDomain
   *            - The domain to update
   */
  public void updateDomain(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String participantCode, String domainCode, MCDomain mcDomain) throws ManagementClientException;
  
  /**
   * Returns a domain based on id 
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param domainId
   *            -the domain id to use
   *            
   */
  public MCDomain getDomain (MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, long domainId) throws ManagementClientException;

}
