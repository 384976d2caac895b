package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

/**
 * All calls declare ManagementClientException. In the four-argument subscribe, the permanent id
 * comes third and the list code last. In the five-argument subscribe, participantCode comes third
 * and the permanent id moves to last. All are Strings, so mixing up the two orders still compiles.
 * The three-argument unsubscribe removes the user from every list of the domain; the four-argument
 * form removes only the given list code.
 */
public interface ListPersonaliserClient extends Client {

	/**
   * Subscribes a user to the list code specified
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param permanentId
   *            - The permanent id of the user
   * @param listCode
   *            - The code of the list to subscribe to.
   * @return response from IPS
   */
  public OperationResponse subscribe(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String permanentId, String listCode) throws ManagementClientException;

  /**
   * Unsubscribes a user from all lists for a domain
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param permanentId
   *            - The permanent id of the user
   * @return response from IPS
   */
  public OperationResponse unsubscribe(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String permanentId) throws ManagementClientException;

  /**
   * Subscribes a user to the list code specified beloning to the participant code specified
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param participantCode
   *            - The code of the participant which owns the list code specified.
   * @param permanentId
   *            - The permanent id of the user
   * @param listCode
   *            - The code of the list to subscribe to.
   * @return response from IPS
   */
  public OperationResponse subscribe(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String participantCode, String listCode, String permanentId) throws ManagementClientException;

  /**
   * Unsubscribes a user from the list code specifed
   * 
   * @param serviceLocation
   *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
   *            e.g. :
   *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
   *            OR e.g. 'https://ipsweb/IPSService'
   * @param authenticationBean
   *            -Credentials for the IPS server
   * @param permid
   *            - The permanent id of the user
   * @param listCode
   *            - The list code to unsubscribe from.
   * @return response from IPS
   */
  public OperationResponse unsubscribe(MCServiceLocationBean serviceLocation, MCAuthenticationBean authenticationBean, String permid, String listCode) throws ManagementClientException;

}
