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
                        String serviceName,
                        String username,
                        String password,
                        String clientIdentifier,
                        String participantCode,
                        String participantAccountName,
                        String participantAccountCode,
                        long environmentId,
                        String environmentCode,
                        String domainCode,
                        long participantId,
                        long domainId,
                        int accountStatus,
                        String description,
                        String contactName,
                        String contactEmail,
                        String accountReference,
                        int accountType);

  /**
   * Same as the overload above without the trailing accountType. Dropping or adding that last int
   * changes which overload is called.
   */
  public OperationResponse provisionParticipantAccount(
                        String serviceName,
                        String username,
                        String password,
                        String clientIdentifier,
                        String participantCode,
                        String participantAccountName,
                        String participantAccountCode,
                        long environmentId,
                        String environmentCode,
                        String domainCode,
                        long participantId,
                        long domainId,
                        int accountStatus,
                        String description,
                        String contactName,
                        String contactEmail,
                        String accountReference);
  
  /**
   * Re-provisions an existing account identified only by its id, using string credentials.
   */
  public OperationResponse reProvisionParticipantAccount (
          String serviceName,
          String username,
          String password,
          long participantAccountId);

  /**
   * Returns all particapant accounts for a participant
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param mcListManipulationBean
   *            - The participant account to return
   * @return response from IPS
   */
  public List<ParticipantAccountResponse> readParticipantAccountList(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, MCListManipulationBean mcListManipulationBean)
      throws ManagementClientException;
  
  /**
   * Returns a particapant account
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param participantAccountId
   *            - The participant account id to return
   * @return response from IPS
   */
  public ParticipantAccountResponse readParticipantAccount(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, long participantAccountId)
      throws ManagementClientException;
  
  /**
   * Creates a particapant account
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param domainCode
   *            - The domain code to use
   * @param environmentCode
   *            - The environment code to use
   * @param participantCode
   *            - The participant code to use
   * @param participantAccountCode
   *            - The participant account code to use
   * @param participantAccount
   *            - The participant account to create
   */
  public void createParticipantAccount(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String domainCode, String environmentCode, String participantCode, String participantAccountCode, MCParticipantAccount participantAccount)
      throws ManagementClientException;
  
  /**
   * Updates a particapant account
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param mcParticipantAccount
   *            - The participant account to update
   */
  public void updateParticipantAccount(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, MCParticipantAccount mcParticipantAccount)
      throws ManagementClientException;
  
  /**
   * Returns a particapant account based on id
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param participantAccountId
   *            - The participant account to return
   * @return response from IPS
   */
  public MCParticipantAccount getParticipantAccount(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, long participantAccountId)
      throws ManagementClientException;
  
  /**
   * Returns a list of attribute values for a domain
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param domainId
   *            - The domain id to return
   * @param attributes
   *            - The attributes to return values for
   * @return list of string values
   */
  public List<String> getAttributeValues(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, long domainId, String attributes)
  throws ManagementClientException;
  
  /**
   * Returns a list of metadata designators for a domain
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param domainId
   *            - The domain id to return
   * @return list of string values
   */

  public List<String> getMetadataDesignators(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, long domainId)
  throws ManagementClientException;
  
}
