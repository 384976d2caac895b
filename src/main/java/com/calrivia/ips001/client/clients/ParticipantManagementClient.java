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
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	clientId	- Third party id to save the participant against
	 * @param	participantCode	- The vendors internal participant code for the domain
	 * @param	domainId	- Domain to save into
	 * @param	description - Description for the participant.
	 * @param   participantName  - Name of the participant
	 * @param   partnershipId  - OER parthership id to put the participant under
	 * @param	participantType - Type of participant
	 * @return	response from IPS
	 */
    public OperationResponse provisionParticipant(
			String serviceName,
			String username,
			String password,
                        String clientId,
                        String participantCode,
                        long domainId,
                        String description,
                        String participantName,
                        long partnershipId,
                        int participantType);

    /**
     * Same as the overload above without the trailing participantType. Adding or dropping that int
     * switches between them.
     */
    public OperationResponse provisionParticipant(
			String serviceName,
			String username,
			String password,
                        String clientId,
                        String participantCode,
                        long domainId,
                        String description,
                        String participantName,
                        long partnershipId);
	
  /**
   * Creates a participant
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
   * @param payloadParticipant
   *            - The participant to create
   */
  public void createParticipant(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String participantCode, String domainCode, MCParticipant payloadParticipant) throws ManagementClientException;
  
  /**
   * Updates a participant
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
   * @param payloadParticipant
   *            - The participant to update
   */
  public void updateParticipant(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String participantCode, String domainCode, MCParticipant payloadParticipant) throws ManagementClientException;
  
  /**
   * Returns a participant based on the id 
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param participantId
   *            - The participant id to return
   */
  public MCParticipant getParticipant(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, long participantId) throws ManagementClientException;
  
}
