/*
 * Carries out the request point management calls for service version 2.1.0 as HTTP requests under
 * the rPoint and rPoints paths. Every call starts from the common prefix that MessageHelper builds
 * from the service location, the authentication bean and the version. It then adds the participant
 * account ID and sends the request with the helper's shared timeout. Single reads and list reads
 * turn a non-blank XML response into MCRequestPoint objects through the request point formatters.
 * Deletes and stores add the perpetrator and ignore the response. A store sends the whole request
 * point as an XML body.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.RequestPointManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCRequestPoint;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state beyond the version constant, so instances can be shared freely.
 */
public class RequestPointManagementClientImpl_2_1_0 implements RequestPointManagementClient
{
  /* ---------------------------------------------------------------------- */
  /* field declarations                                                     */
  /* ---------------------------------------------------------------------- */
  private static final String  VERSION = "2.1.0";

  /* ---------------------------------------------------------------------- */
  /* interface call implementations (in alphabetical order)                 */
  /* ---------------------------------------------------------------------- */
  @Override
  public void deleteRequestPoint(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final MCRequestPoint mcRequestPoint)
      throws ManagementClientException
  {
    // Nothing is sent when the request point or its code is null, and the caller gets no signal
    // that the delete was skipped.
    if (null == mcRequestPoint || null == mcRequestPoint.getCode())
    {
      return;
    }
    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, RequestPointManagementClientImpl_2_1_0.VERSION);

    // The path takes the form rPoint/{participantAccountID}/{encoded request
    // code}/{objectVersion}. For example, account 7, request code "A&B" and version 2 give
    // rPoint/7/A%26B/2.
    requestSB.append("rPoint/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
    requestSB.append("/");

    try
    {
      requestSB.append(URLEncoder.encode(mcRequestPoint.getRequestCode(), "UTF-8"));
    }
    catch (final UnsupportedEncodingException ue)
    {
      // UTF-8 is always available
    }
    requestSB.append("/");
    // The object version comes from the caller's copy of the request point.
    requestSB.append(Integer.toString(mcRequestPoint.getObjectVersion()));
    // The perpetrator goes after the version segment, once the path is complete.
    MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

    final String requestString = requestSB.toString();

    // No body is sent with the DELETE, and the response is dropped.
    MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE,
        MessageHelper.getInstance().getTimeout());
  }

  @Override
  public MCRequestPoint getRequestPoint(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final String requestCode)
      throws ManagementClientException
  {
    // Stays null when the service returns nothing but whitespace.
    MCRequestPoint mcRequestPoint = null;

    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, RequestPointManagementClientImpl_2_1_0.VERSION);

    requestSB.append("rPoint/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
    requestSB.append("/");

    try
    {
      // Encoding keeps reserved characters in the request code inside a single path segment.
      requestSB.append(URLEncoder.encode(requestCode, "UTF-8"));
    }
    catch (final UnsupportedEncodingException ue)
    {
      // UTF-8 is always available
    }

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    // A blank or null response skips parsing, so the method returns null.
    if (responseString != null && responseString.trim().length() > 0)
    {
      mcRequestPoint = (MCRequestPoint) ClientMessageFormatHelper.getRequestPointDetailsFormatter()
          .fromXML(responseString);
    }

    return mcRequestPoint;
  }

  @Override
  public List<MCRequestPoint> listRequestPoints(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final MCListManipulationBean mcListManipulationBean)
      throws ManagementClientException
  {
    // The default empty list is what callers receive when the response is blank, so the result is
    // never null from that path.
    List<MCRequestPoint> mcRequestPoints = new ArrayList<>();

    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, RequestPointManagementClientImpl_2_1_0.VERSION);

    requestSB.append("rPoints/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
    // The '?' is added even when the list controls string is empty.
    requestSB.append("?");
    requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    if (responseString != null && responseString.trim().length() > 0)
    {
      // The summaries formatter handles the list endpoint, and the details formatter handles
      // single request points.
      mcRequestPoints = (List<MCRequestPoint>) ClientMessageFormatHelper.getRequestPointSummariesFormatter()
          .fromXML(responseString);
    }

    return mcRequestPoints;
  }

  @Override
  public void storeRequestPoint(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final MCRequestPoint mcRequestPoint)
      throws ManagementClientException
  {
    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, RequestPointManagementClientImpl_2_1_0.VERSION);

    requestSB.append("rPoint/");
    // Unlike get and delete, no slash follows the account ID.
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());

    MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

    final String requestString = requestSB.toString();
    // The request point is serialized with the details formatter, the same one getRequestPoint
    // parses with, and sent as the POST body.
    final String requestBody = ClientMessageFormatHelper.getRequestPointDetailsFormatter().toXML(mcRequestPoint);
    MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST,
        MessageHelper.getInstance().getTimeout());
  }
}
