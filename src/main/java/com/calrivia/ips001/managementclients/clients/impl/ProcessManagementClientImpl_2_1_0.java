/*
 * Carries out the process management calls for service version 2.1.0 as HTTP requests. Each method
 * takes the common message prefix that MessageHelper builds from the service location, the
 * authentication bean and the version. It then adds a resource path keyed by the participant
 * account ID and sends the request with the helper's shared timeout. Reads turn a non-blank XML
 * response into data model objects through ClientMessageFormatHelper. Deletes and stores also add
 * the perpetrator to the request and discard whatever the service returns.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.ProcessManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCProcess;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state beyond the version constant, so one instance can serve many calls.
 */
public class ProcessManagementClientImpl_2_1_0 implements ProcessManagementClient
{
  /* ---------------------------------------------------------------------- */
  /* field declarations                                                     */
  /* ---------------------------------------------------------------------- */
  private static final String  VERSION = "2.1.0";

  /* ---------------------------------------------------------------------- */
  /* interface call implementations (in alphabetical order)                 */
  /* ---------------------------------------------------------------------- */
  @Override
  public void deleteProcess(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final MCProcess mcProcess)
      throws ManagementClientException
  {
    // A null process or a null name makes the delete a silent no-op: no request is sent and
    // nothing tells the caller.
    if (null == mcProcess || null == mcProcess.getName())
    {
      return;
    }
    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, ProcessManagementClientImpl_2_1_0.VERSION);

    // The path takes the form process/{participantAccountID}/{encoded name}/{objectVersion}. For
    // example, account 42, name "Pay Run" and version 3 give process/42/Pay+Run/3, because
    // URLEncoder turns a space into a plus sign.
    requestSB.append("process/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
    requestSB.append("/");

    try
    {
      // Encoding keeps a slash or other reserved character in the name inside one path segment.
      requestSB.append(URLEncoder.encode(mcProcess.getName(), "UTF-8"));
    }
    catch (final UnsupportedEncodingException ue)
    {
      // UTF-8 is always available
    }
    requestSB.append("/");
    // The object version held by the caller's process object forms the last path segment.
    requestSB.append(Integer.toString(mcProcess.getObjectVersion()));
    // This is appended only after the path is complete, so whatever addPerpetrator writes follows
    // the version segment.
    MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

    final String requestString = requestSB.toString();

    // A DELETE carries no body, and the response string is discarded.
    MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE,
        MessageHelper.getInstance().getTimeout());
  }

  @Override
  public MCProcess getProcess(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final String code)
      throws ManagementClientException
  {
    // A null code returns null without contacting the service, the same result a blank response
    // gives.
    if (code == null)
    {
      return null;
    }
    MCProcess mcProcess = null;

    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, ProcessManagementClientImpl_2_1_0.VERSION);

    requestSB.append("process/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
    requestSB.append("/");

    try
    {
      requestSB.append(URLEncoder.encode(code, "UTF-8"));
    }
    catch (final UnsupportedEncodingException ue)
    {
      // UTF-8 is always available
    }

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    // A null or whitespace-only response leaves the result null instead of being passed to the XML
    // parser.
    if (responseString != null && responseString.trim().length() > 0)
    {
      mcProcess = (MCProcess) ClientMessageFormatHelper.getProcessDetailsFormatter()
          .fromXML(responseString);
    }

    return mcProcess;
  }

  @Override
  public List<MCProcess> listProcesses(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final MCListManipulationBean mcListManipulationBean)
      throws ManagementClientException
  {
    // Starts as an empty list, so callers get an empty list, not null, when the response is blank.
    List<MCProcess> mcProcesses = new ArrayList<>();

    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, ProcessManagementClientImpl_2_1_0.VERSION);

    requestSB.append("processes/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
    // The '?' is always appended, and whatever buildListManipulationControls produces from the
    // bean becomes the query string.
    requestSB.append("?");
    requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));

    final String requestString = requestSB.toString();

    final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
        MessageHelper.getInstance().getTimeout());

    if (responseString != null && responseString.trim().length() > 0)
    {
      // Uses the summaries formatter, which is separate from the details formatter that getProcess
      // uses for a single process.
      mcProcesses = (List<MCProcess>) ClientMessageFormatHelper.getProcessSummariesFormatter()
          .fromXML(responseString);
    }

    return mcProcesses;
  }

  @Override
  public void storeProcess(final MCServiceLocationBean mcServiceLocationBean,
      final MCAuthenticationBean mcAuthenticationBean, final MCProcess mcProcess)
      throws ManagementClientException
  {
    final StringBuilder requestSB = MessageHelper.getInstance()
        .buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, ProcessManagementClientImpl_2_1_0.VERSION);

    requestSB.append("process/");
    requestSB.append(mcAuthenticationBean.getParticipantAccountID());

    // Unlike delete and get, no trailing slash follows the account ID here.
    MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

    final String requestString = requestSB.toString();
    // The whole process travels as XML in the POST body, written by the same details formatter
    // that getProcess reads with.
    final String requestBody = ClientMessageFormatHelper.getProcessDetailsFormatter().toXML(mcProcess);
    MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST,
        MessageHelper.getInstance().getTimeout());
  }
}
