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
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param cookie tracking cookie of the subscriber, sent as cookieid
   * @param email e-mail address, sent as email1 (null: nothing is sent and INVALID_HEADERS comes back)
   * @return response from IPS
   */
  public OperationResponse subscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String cookie, String email) throws ManagementClientException;

  /**
   * Unsubscribes a user from all lists for a domain
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param email e-mail address, sent as email1 (null: nothing is sent and INVALID_HEADERS comes back)
   * @return response from IPS
   */
  public OperationResponse unsubscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String email) throws ManagementClientException;

  /**
   * Subscribes a user to the list code specified beloning to the participant code specified
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param cookie tracking cookie of the subscriber, sent as cookieid
   * @param email e-mail address, sent as email1 (null: nothing is sent and INVALID_HEADERS comes back)
   * @param listName name of the list, sent as listid (null: the default list)
   * @return response from IPS
   */
  public OperationResponse subscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String cookie, String email, String listName) throws ManagementClientException;

  /**
   * Unsubscribes a user from the list code specifed
   * 
   * @param mcServiceLocationBean IPS endpoint, the start of the request URL
   * @param mcAuthenticationBean authentication id and code and account id, sent in the path
   * @param email e-mail address, sent as email1 (null: nothing is sent and INVALID_HEADERS comes back)
   * @param listName name of the list, sent as listid (null: every list)
   * @return response from IPS
   */
  public OperationResponse unsubscribe(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean, String email, String listName) throws ManagementClientException;

}
