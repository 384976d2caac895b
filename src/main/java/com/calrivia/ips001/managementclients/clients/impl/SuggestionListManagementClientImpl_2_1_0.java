/*
 * Manages suggestion lists, each one addressed by a configuration code and two typed keys through
 * the MessageHelper singleton. Get and delete build the same path,
 * slist/<account>/<code>/<key1Type>/<key1>/<key2Type>/<key2>, with identical steps, so a layout
 * change must be made in both; delete also adds the object version and passes the path to
 * addPerpetrator. The list method uses slists/<account>/<code>?<controls>, and store posts XML to
 * slist/<account>. Null string parts become empty segments, so every segment keeps its position.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.SuggestionListManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionList;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * JavaDocs for this class can be found in the {@link SuggestionListManagementClient} class
 */
public class SuggestionListManagementClientImpl_2_1_0 implements SuggestionListManagementClient {

    /**
     * The client version of the interface
     */
    private static final String VERSION = "2.1.0";

    @Override
    public void deleteSuggestionList(final MCServiceLocationBean mcServiceLocationBean,
                                     final MCAuthenticationBean mcAuthenticationBean,
                                     final MCSuggestionList suggestionList) throws ManagementClientException {

        // Unlike the other delete methods in these clients, a null list raises an exception with
        // code "37" instead of being skipped.
        if (suggestionList == null) throw new ManagementClientException("General error","37","A mandatory argument is null: suggestion list");

        final StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
        requestSB.append("slist/");
        requestSB.append(mcAuthenticationBean.getParticipantAccountID());
        requestSB.append("/");
        try {
            // A null code leaves an empty segment. For example, with account 7, code null, 'A',
            // "k", 'B', key2 null and version 2, the path ends "slist/7//A/k/B//2".
            if (suggestionList.getSuggestionConfigurationCode() != null) {
                requestSB.append(URLEncoder.encode(suggestionList.getSuggestionConfigurationCode(), "UTF-8"));
            }
            // Key type chars are encoded too, so a char such as ' ' becomes "+" and '/' becomes
            // "%2F", and neither can shift later segments.
            requestSB.append("/").append(URLEncoder.encode(Character.toString(suggestionList.getKey1Type()), "UTF-8"));
            requestSB.append("/");
            if (suggestionList.getKey1() != null) {
                requestSB.append(URLEncoder.encode(suggestionList.getKey1(), "UTF-8"));
            }
            requestSB.append("/").append(URLEncoder.encode(Character.toString(suggestionList.getKey2Type()), "UTF-8"));
            requestSB.append("/");
            if (suggestionList.getKey2() != null) {
                requestSB.append(URLEncoder.encode(suggestionList.getKey2(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException littleChance) {
            // UTF-8 is always supported
        }
        // The version separator and value come after the try block, so they are appended whether
        // or not the keys are present.
        requestSB.append("/");
        requestSB.append(Integer.toString(suggestionList.getObjectVersion()));
        // addPerpetrator receives the builder only once the version segment is in place.
        MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
        String requestString = requestSB.toString();

        // The DELETE has no body, and its reply is ignored.
        MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.DELETE, MessageHelper.getInstance().getTimeout());
    }

    @Override
    public List<MCSuggestionList> listSuggestionLists(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
                                                      MCListManipulationBean mcListManipulationBean, String suggestionConfigurationCode) throws ManagementClientException {

        // Unlike the other list methods, this stays null when the reply is null or blank, so
        // callers get null, not an empty list.
        List<MCSuggestionList> suggestionsLists = null;

        final StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
        requestSB.append("slists/");
        requestSB.append(mcAuthenticationBean.getParticipantAccountID());
        requestSB.append("/");
        try {
            // With a null code the path ends in "slists/<account>/" right before the "?".
            if (suggestionConfigurationCode != null) {
                requestSB.append(URLEncoder.encode(suggestionConfigurationCode, "UTF-8"));
            }
        } catch (UnsupportedEncodingException littleChance) {
            // UTF-8 is always supported
        }
        requestSB.append("?");
        requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
        final String requestString = requestSB.toString();

        String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
                MessageHelper.getInstance().getTimeout());

        if (responseString != null && responseString.trim().length()>0) {

            // Summaries formatter decodes the list; the cast is unchecked.
            suggestionsLists = (List<MCSuggestionList>)ClientMessageFormatHelper.getSuggestionListSummariesFormatter().fromXML(responseString);
        }

        return suggestionsLists;
    }

    @Override
    public MCSuggestionList getSuggestionList(final MCServiceLocationBean mcServiceLocationBean, final MCAuthenticationBean mcAuthenticationBean,
                                              final String suggestionConfigurationCode, final char key1Type, final String key1, final char key2Type, final String key2)
            throws ManagementClientException {

        MCSuggestionList mcSuggestionList = null;

        // The path is built the same way as in delete but without the version segment or
        // addPerpetrator.
        final StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
        requestSB.append("slist/");
        requestSB.append(mcAuthenticationBean.getParticipantAccountID());
        requestSB.append("/");
        try {
            if (suggestionConfigurationCode != null) {
                requestSB.append(URLEncoder.encode(suggestionConfigurationCode, "UTF-8"));
            }
            requestSB.append("/").append(URLEncoder.encode(Character.toString(key1Type), "UTF-8"));
            requestSB.append("/");
            if (key1 != null) {
                requestSB.append(URLEncoder.encode(key1, "UTF-8"));
            }
            requestSB.append("/").append(URLEncoder.encode(Character.toString(key2Type), "UTF-8"));
            requestSB.append("/");
            if (key2 != null) {
                requestSB.append(URLEncoder.encode(key2, "UTF-8"));
            }
        } catch (UnsupportedEncodingException littleChance) {
            // UTF-8 is always supported
        }
        final String requestString = requestSB.toString();

        final String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, MessageHelper.HTTP_METHOD.GET,
                MessageHelper.getInstance().getTimeout());

        // A whitespace-only reply is treated like no reply and the method returns null.
        if (responseString != null && responseString.trim().length()>0) {

            mcSuggestionList = (MCSuggestionList)ClientMessageFormatHelper.getSuggestionListDetailsFormatter().fromXML(responseString);
        }

        return mcSuggestionList;
    }

    @Override
    public void storeSuggestionList(final MCServiceLocationBean mcServiceLocationBean, final MCAuthenticationBean mcAuthenticationBean,
                                    final MCSuggestionList mcSuggestionList) throws ManagementClientException {

        // Store adds no code or key segments; the list's identity goes only in the XML body.
        final StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,mcAuthenticationBean,VERSION);
        requestSB.append("slist/");
        requestSB.append(mcAuthenticationBean.getParticipantAccountID());
        MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);
        String requestString = requestSB.toString();
        // The body comes from the details formatter, the same one get uses to decode a single
        // list.
        String requestBody = ClientMessageFormatHelper.getSuggestionListDetailsFormatter().toXML(mcSuggestionList);
        MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, MessageHelper.HTTP_METHOD.POST,
                MessageHelper.getInstance().getTimeout());
    }
}
