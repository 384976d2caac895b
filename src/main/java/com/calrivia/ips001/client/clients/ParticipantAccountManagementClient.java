package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.ParticipantAccountResponse;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipantAccount;

import java.util.List;

/**
 * The provision and re-provision calls use string credentials and declare no checked exception.
 * The read, create, update and get calls use location and authentication beans and declare
 * ManagementClientException. readParticipantAccount returns a ParticipantAccountResponse while
 * getParticipantAccount returns an MCParticipantAccount, for the same id. createParticipantAccount
 * takes domain, environment, participant and account codes in that order. All are Strings, so a
 * wrong order still compiles.
 */
public interface ParticipantAccountManagementClient extends Client {

  /**
   * Provisions a participant account, including its int accountType. Several adjacent arguments
   * share a type: the four leading codes and names are Strings, and environmentId, participantId
   * and domainId are longs, so misordered values compile.
   */
  public OperationResponse provisionParticipantAccount(
                        String ipsEndpoint,
                        String authenticationID,
                        String authenticationCredentials,
                        String principalID,
                        String principalCredentials,
                        String interactionID,
                        String interactionCredentials,
                        long participantAccountID,
                        String participantAccountName,
                        String participantAccountDescription,
                        long environmentID,
                        long participantID,
                        int sla,
                        String provisioningFiles,
                        String licenseCode,
                        String email1,
                        String supportedLanguages,
                        int rowVersion);

  /**
   * Same as the overload above without the trailing accountType. Dropping or adding that last int
   * changes which overload is called.
   */
  public OperationResponse provisionParticipantAccount(
                        String ipsEndpoint,
                        String authenticationID,
                        String authenticationCredentials,
                        String principalID,
                        String principalCredentials,
                        String interactionID,
                        String interactionCredentials,
                        long participantAccountID,
                        String participantAccountName,
                        String participantAccountDescription,
                        long environmentID,
                        long participantID,
                        int sla,
                        String provisioningFiles,
                        String licenseCode,
                        String email1,
                        String supportedLanguages);
  
  /**
   * Re-provisions an existing account identified only by its id, using string credentials.
   */
  public OperationResponse reProvisionParticipantAccount (
          String ipsEndpoint,
          String authenticationCode,
          String authenticationCredentials,
          long participantAccountID);

  /**
   * Returns all particapant accounts for a participant
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param mcListManipulationBean
   *            - The participant account to return
   * @return response from IPS
   */
  public List<ParticipantAccountResponse> readParticipantAccountList(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, MCListManipulationBean mcListManipulationBean)
      throws ManagementClientException;
  
  /**
   * Returns a particapant account
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param participantAccountID participant account id, sent as the path segment after the verb
   * @return response from IPS
   */
  public ParticipantAccountResponse readParticipantAccount(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long participantAccountID)
      throws ManagementClientException;
  
  /**
   * Creates a particapant account
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param principalID principal id, sent as prncplCd in the request body
   * @param principalCode principal credentials, sent as prncplCrd in the request body
   * @param interactionID interaction id, sent as intractnCd in the request body
   * @param interactionCode interaction credentials, sent as intractnCrd in the request body
   * @param mcPA participant account whose id, name, description, environment, participant, SLA, files, e-mail, languages and object version are sent
   */
  public void createParticipantAccount(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String principalID, String principalCode, String interactionID, String interactionCode, MCParticipantAccount mcPA)
      throws ManagementClientException;
  
  /**
   * Updates a particapant account
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param mcPA participant account; the implementation sends nothing
   */
  public void updateParticipantAccount(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, MCParticipantAccount mcPA)
      throws ManagementClientException;
  
  /**
   * Returns a particapant account based on id
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param participantAccountID participant account id, sent as the path segment after the verb
   * @return response from IPS
   */
  public MCParticipantAccount getParticipantAccount(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long participantAccountID)
      throws ManagementClientException;
  
  /**
   * Returns a list of attribute values for a domain
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param participantAccountID participant account id, sent as the path segment after the verb
   * @param attributeCode attribute code, URL-encoded as the path segment after the account id
   * @return list of string values
   */
  public List<String> getAttributeValues(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long participantAccountID, String attributeCode)
  throws ManagementClientException;
  
  /**
   * Returns a list of metadata designators for a domain
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param participantAccountID participant account id, sent as the path segment after the verb
   * @return list of string values
   */

  public List<String> getMetadataDesignators(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, long participantAccountID)
  throws ManagementClientException;
  
}
