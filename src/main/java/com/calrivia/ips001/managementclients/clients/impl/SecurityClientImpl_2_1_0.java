/*
 * Authenticates a participant account against the management service, checks privileges held in
 * the resulting bean, and fetches three credential lists. authenticate builds a new
 * MCAuthenticationBean and sends a GET to authenticate/{account}/. If the returned privilege list
 * contains AUTH in any case, it marks the bean authenticated and stores the other privileges in
 * it. isAuthorised makes no network call and reads only that bean, so it returns true only for a
 * bean that is marked authenticated and holds a matching privilege. The three credential getters
 * share one request pattern and differ only in the path prefix.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.SecurityClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCCredentials;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the version constant, so the bean returned by authenticate is the only
 * carrier of login state.
 */
public class SecurityClientImpl_2_1_0 implements SecurityClient
{
  /* ---------------------------------------------------------------------- */
  /* field Definitions                                                      */
  /* ---------------------------------------------------------------------- */
  private static final String         VERSION = "2.1.0";

  /* ---------------------------------------------------------------------- */
  /* interface calls                                                        */
  /* ---------------------------------------------------------------------- */
  @Override
  public MCAuthenticationBean authenticate(final MCServiceLocationBean serviceLocationBean, final long participantAccountID,
      final String authenticationID, final String authenticationCode)
      throws ManagementClientException
  {
    // The shorter form passes the literal "Unknown" as perpetrator.
    return authenticate(serviceLocationBean, participantAccountID, "Unknown", authenticationID, authenticationCode);
  }

  @Override
  public MCAuthenticationBean authenticate(final MCServiceLocationBean serviceLocationBean, final long participantAccountID,
      final String perpetrator, final String authenticationID,
      final String authenticationCode) throws ManagementClientException
  {
    // Build AuthenticationBean
    final MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(perpetrator,
        authenticationID, authenticationCode, participantAccountID);

    // The new bean is not yet authenticated, yet it is the bean buildCommonMessagePart receives.
    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(serviceLocationBean, mcAuthenticationBean, VERSION);
    requestSB.append("authenticate/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
    requestSB.append("/");
    // The perpetrator is appended after the trailing slash.
    MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    // A blank response or a null privilege list returns the bean unauthenticated and with its
    // privileges untouched.
    if (responseString != null && responseString.trim().length() > 0)
    {
      final List<String> privileges = (List<String>) ClientMessageFormatHelper.getAuthenticationFormatter()
          .fromXML(responseString);

      if (privileges != null)
      {
        boolean authenticated = false;
        // Matching ignores case, so "auth" or "Auth" also authenticates.
        for (final String privilege : privileges)
        {
          if (privilege.equalsIgnoreCase("AUTH"))
          {
            authenticated = true;
            break;
          }
        }
        if (authenticated)
        {
          mcAuthenticationBean.setAuthenticated(true);

          // remove the "AUTH" privilege from the privileges stored in the bean
          final String[] privs = new String[privileges.size() - 1];
          // For example, privileges [READ, AUTH, WRITE] give privs [READ, WRITE], and j ends at 2.
          int j = 0;
          for(int i = 0; i < privileges.size(); i++)
          {
            if(!privileges.get(i).equalsIgnoreCase("AUTH"))
            {
              privs[j++]=privileges.get(i);
            }
          }

          mcAuthenticationBean.setPrivileges(privs);
        }

        // The same bean comes back whether or not AUTH was found, so callers must read its
        // authenticated flag to tell success from failure.
        return mcAuthenticationBean;
      }
    }

    return mcAuthenticationBean;
  }

  @Override
  public boolean isAuthorised(final MCAuthenticationBean mcAuthenticationBean, final String privilege)
      throws ManagementClientException
  {
    // Each failing check yields false: a null bean, null privileges, an unauthenticated bean, an
    // empty privilege array, or a null or blank privilege name.
    if (mcAuthenticationBean != null)
    {
      if (mcAuthenticationBean.getPrivileges() != null && mcAuthenticationBean.isAuthenticated())
      {
        if (mcAuthenticationBean.getPrivileges().length != 0 && privilege != null
            && privilege.trim().length() != 0)
        {
          for (int i = 0; i < mcAuthenticationBean.getPrivileges().length; i++)
          {
            // The comparison ignores case, as authenticate does for AUTH. The privilege is not
            // trimmed here, so " READ" does not match "READ".
            if (mcAuthenticationBean.getPrivileges()[i].equalsIgnoreCase(privilege))
            {
              return true;
            }
          }
          return false;
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  @Override
  public List<MCCredentials> getExecutionCredentials(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean)
      throws ManagementClientException
  {
    // The empty-list default is returned when the response is blank.
    List<MCCredentials> credentials = new ArrayList<>();

    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, SecurityClientImpl_2_1_0.VERSION);

    // The path is executioncredentials/{account}, with no trailing slash and no perpetrator,
    // unlike authenticate.
    requestSB.append("executioncredentials/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    if (responseString != null && responseString.trim().length() > 0)
    {
      // All three credential getters parse with the same credentials formatter, and only the path
      // prefix differs.
      credentials = (List<MCCredentials>) ClientMessageFormatHelper.getCredentialsXMLFormatter()
          .fromXML(responseString);
    }

    return credentials;
  }

  @Override
  public List<MCCredentials> getReadCredentials(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean)
      throws ManagementClientException
  {
    // The result is empty rather than null when the service replies with only whitespace.
    List<MCCredentials> credentials = new ArrayList<>();

    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, SecurityClientImpl_2_1_0.VERSION);

    // The path is readcredentials/{account}, with nothing after the account ID.
    requestSB.append("readcredentials/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    if (responseString != null && responseString.trim().length() > 0)
    {
      credentials = (List<MCCredentials>) ClientMessageFormatHelper.getCredentialsXMLFormatter()
          .fromXML(responseString);
    }

    return credentials;
  }

  @Override
  public List<MCCredentials> getUpdateCredentials(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean)
      throws ManagementClientException
  {
    // Initialized empty so that a blank response gives callers an empty list.
    List<MCCredentials> credentials = new ArrayList<>();

    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, SecurityClientImpl_2_1_0.VERSION);

    // The path is updatecredentials/{account}, built the same way as the read and execution
    // variants.
    requestSB.append("updatecredentials/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    if (responseString != null && responseString.trim().length() > 0)
    {
      credentials = (List<MCCredentials>) ClientMessageFormatHelper.getCredentialsXMLFormatter()
          .fromXML(responseString);
    }

    return credentials;
  }
}
