package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipant;

/**
 * Provisioning uses string credentials and declares no checked exception. create, update and get
 * use the location and authentication beans and declare ManagementClientException.
 * createParticipant and updateParticipant take participantCode before domainCode, the reverse of
 * EnvironmentManagementClient. Both are Strings, so swapped arguments compile.
 */
public interface ParticipantManagementClient extends Client {

	/**
	 * Create a new participant
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationCode	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCredentials	- authentication code, sent as the path segment after the authentication id
	 * @param	principalCode	- principal code, sent as prncplCd in the request body
	 * @param	principalCredentials	- principal credentials, sent as prncplCrd in the request body
	 * @param	participantID	- id of the participant, sent as the path segment after ppt/
	 * @param	participantName	- name, sent as name in the request body
	 * @param	participantDescription	- description, sent as desc in the request body
	 * @param	domainID	- id of the participant's domain, sent as dom in the request body (when not 0)
	 * @param	rowVersion	- object version, sent as rowVersion in the request body
	 * @return	response from IPS
	 */
    public OperationResponse provisionParticipant(
			String ipsEndpoint,
			String authenticationCode,
			String authenticationCredentials,
                        String principalCode,
                        String principalCredentials,
                        long participantID,
                        String participantName,
                        String participantDescription,
                        long domainID,
                        int rowVersion);

    /**
     * Same as the overload above without the trailing participantType. Adding or dropping that int
     * switches between them.
     */
    public OperationResponse provisionParticipant(
			String ipsEndpoint,
			String authenticationCode,
			String authenticationCredentials,
                        String principalCode,
                        String principalCredentials,
                        long participantID,
                        String participantName,
                        String participantDescription,
                        long domainID);
	
  /**
   * Creates a participant
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param principalCode principal code, sent as prncplCd in the request body
   * @param principalCredentials principal credentials, sent as prncplCrd in the request body
   * @param part participant whose id, name, description, domain id and object version are sent
   */
  public void createParticipant(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCParticipant part) throws ManagementClientException;
  
  /**
   * Updates a participant
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param principalCode principal code, sent as prncplCd in the request body
   * @param principalCredentials principal credentials, sent as prncplCrd in the request body
   * @param part participant; the implementation sends nothing
   */
  public void updateParticipant(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalCode, String principalCredentials, MCParticipant part) throws ManagementClientException;
  
  /**
   * Returns a participant based on the id 
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param participantID id of the participant, sent as the path segment after ppt/
   */
  public MCParticipant getParticipant(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long participantID) throws ManagementClientException;
  
}
