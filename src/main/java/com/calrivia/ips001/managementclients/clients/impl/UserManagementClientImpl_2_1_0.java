/*
 * Builds REST request URLs for the user records of one participant account and sends them through
 * the shared MessageHelper singleton, passing version 2.1.0 to every request prefix. Each method
 * starts from the prefix that buildCommonMessagePart returns and appends a resource segment, the
 * participant account ID from the authentication bean, and then URL-encoded identifiers or list
 * controls. It then sends a GET, DELETE or POST with the helper's timeout. Non-blank GET responses
 * are parsed from XML, single users with the details formatter and lists with the summaries
 * formatter. Apart from the version constant, the class keeps no state, so a single instance can
 * serve any number of calls.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.UserManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper.HTTP_METHOD;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the implementation used for REST request/response which pass and received data versioned under 2.1.0
 */
public class UserManagementClientImpl_2_1_0 implements UserManagementClient {

    /**
     * Version constant
     */
    private static final String VERSION = "2.1.0";

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteUser(final MCServiceLocationBean mcServiceLocationBean,
	    final MCAuthenticationBean mcAuthenticationBean, final MCUser mcUser) throws ManagementClientException {

	// A null user or a null user code makes the method return without sending anything and without
	// throwing, so callers get no sign that nothing was deleted.
	if (null != mcUser && null != mcUser.getUserCode()) {

	    StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		    mcAuthenticationBean, VERSION);
	    requestSB.append("user/");
	    // The account ID is read from the authentication bean and appended without encoding, while
	    // the user code below is encoded.
	    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	    requestSB.append("/");
	    try {
		// Encoding keeps reserved characters from splitting the path. For example, the code "a
		// b/c" becomes "a+b%2Fc", which stays one path segment. UTF-8 is a charset every Java
		// platform must support, so the catch is not expected to run.
		requestSB.append(URLEncoder.encode(mcUser.getUserCode(), "UTF-8"));
	    } catch (final UnsupportedEncodingException uee) {
		// this really should not happen
	    }
	    requestSB.append("/");
	    // The user's object version goes last. For user code "jo" at version 3 the path ends
	    // "user/<account>/jo/3".
	    requestSB.append(Integer.toString(mcUser.getObjectVersion()));

	    final String requestString = requestSB.toString();
	    // A delete sends no body, and the response string is discarded.
	    MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.DELETE,
		    MessageHelper.getTimeout());
	}

    }

    @Override
    public void deleteUserForCookie(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, MCUser mcUser) throws ManagementClientException {
	// This method uses the same silent guard as deleteUser, but it is keyed on the permanent ID,
	// which serves as the cookie value in the path.
	if (null != mcUser && null != mcUser.getPermanentID()) {

	    StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		    mcAuthenticationBean, VERSION);
	    // The resulting path is cookie/<account>/<encoded permanent ID>/<object version>.
	    requestSB.append("cookie/");
	    requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	    requestSB.append("/");
	    try {
		requestSB.append(URLEncoder.encode(mcUser.getPermanentID(), "UTF-8"));
	    } catch (final UnsupportedEncodingException uee) {
		// this really should not happen
	    }
	    requestSB.append("/");
	    requestSB.append(Integer.toString(mcUser.getObjectVersion()));

	    final String requestString = requestSB.toString();
	    MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.DELETE,
		    MessageHelper.getTimeout());
	}
    }

    @Override
    public void deleteUserForRepresentation(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, String representationKey, MCUser mcUser)
		    throws ManagementClientException {

	// Unlike the other two deletes, this method has no guard on mcUser, so the caller must pass a
	// non-null user. A null user fails at the first getter call.
	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("userbyrep/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	requestSB.append("/");
	// The key is appended unencoded. Only the three keys checked below get past validation, so a
	// request is never sent with any other key.
	requestSB.append(representationKey);
	requestSB.append("/");
	try {
	    if ("userid".equals(representationKey)) {
		if (mcUser.getUserCode() == null) {
		    throw new ManagementClientException("Cannot delete by null usercode");
		}
		requestSB.append(URLEncoder.encode(mcUser.getUserCode(), "UTF-8"));
	    } else if ("cookie".equals(representationKey)) {
		if (mcUser.getPermanentID() == null) {
		    throw new ManagementClientException("Cannot delete by null cookie");
		}
		requestSB.append(URLEncoder.encode(mcUser.getPermanentID(), "UTF-8"));
	    } else if ("email1".equals(representationKey)) {
		if (mcUser.getEmailAddress1() == null) {
		    throw new ManagementClientException("Cannot delete by null email");
		}
		requestSB.append(URLEncoder.encode(mcUser.getEmailAddress1(), "UTF-8"));
	    } else {
		// An unknown or null key throws before any request is sent, carrying the extra arguments
		// "99" and "".
		throw new ManagementClientException("Bad representation type", "99", "");
	    }
	} catch (final UnsupportedEncodingException uee) {
	    // this really should not happen
	}
	requestSB.append("/");
	// The version goes after the representation value, as in the other deletes.
	requestSB.append(Integer.toString(mcUser.getObjectVersion()));

	final String requestString = requestSB.toString();
	MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null, HTTP_METHOD.DELETE,
		MessageHelper.getTimeout());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MCUser getUser(final MCServiceLocationBean mcServiceLocationBean,
	    final MCAuthenticationBean mcAuthenticationBean, final String userCode) throws ManagementClientException {

	// The value stays null when the server returns a blank response, so callers must handle a null
	// result.
	MCUser mcUser = null;

	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("user/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	requestSB.append("/");
	try {
	    // userCode has no null guard here, so URLEncoder.encode is called with whatever the caller
	    // passes.
	    requestSB.append(URLEncoder.encode(userCode, "UTF-8"));
	} catch (final UnsupportedEncodingException uee) {
	    // this really should not happen
	}

	final String requestString = requestSB.toString();
	String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null,
		HTTP_METHOD.GET, MessageHelper.getTimeout());

	// A null, empty or whitespace-only response skips parsing. For example, "  " trims to length
	// 0, and the method returns null.
	if (responseString != null && responseString.trim().length() > 0) {
	    // The details formatter returns an Object, which is cast to MCUser. This is the same
	    // formatter that storeUser uses to serialize.
	    mcUser = (MCUser) ClientMessageFormatHelper.getUserDetailsFormatter().fromXML(responseString);
	}

	return mcUser;
    }

    @Override
    public MCUser getUserForCookie(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, String cookieCode) throws ManagementClientException {
	// This method follows the same pattern as getUser but targets the cookie resource, and a blank
	// response again gives null.
	MCUser mcUser = null;

	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("cookie/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	requestSB.append("/");
	try {
	    requestSB.append(URLEncoder.encode(cookieCode, "UTF-8"));
	} catch (final UnsupportedEncodingException uee) {
	    // this really should not happen
	}

	final String requestString = requestSB.toString();
	String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null,
		HTTP_METHOD.GET, MessageHelper.getTimeout());

	if (responseString != null && responseString.trim().length() > 0) {
	    mcUser = (MCUser) ClientMessageFormatHelper.getUserDetailsFormatter().fromXML(responseString);
	}

	return mcUser;
    }

    @Override
    public MCUser getUserForRepresentation(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, String representationKey, String representationValue)
		    throws ManagementClientException {
	// The result is null unless the server returns a non-blank body.
	MCUser mcUser = null;

	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("userbyrep/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	requestSB.append("/");
	// Unlike deleteUserForRepresentation, this method does not check the key. Whatever key the
	// caller passes is placed raw into the path.
	requestSB.append(representationKey);
	requestSB.append("/");
	try {
	    requestSB.append(URLEncoder.encode(representationValue, "UTF-8"));
	} catch (final UnsupportedEncodingException uee) {
	    // this really should not happen
	}

	final String requestString = requestSB.toString();
	String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null,
		HTTP_METHOD.GET, MessageHelper.getTimeout());

	if (responseString != null && responseString.trim().length() > 0) {
	    mcUser = (MCUser) ClientMessageFormatHelper.getUserDetailsFormatter().fromXML(responseString);
	}

	return mcUser;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<MCUser> listUserForAttributeValue(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, long attributeDefinitionID, String attributeValue)
		    throws ManagementClientException {
	// This method returns null, not an empty list, when the response is blank. listUsers and the
	// other list methods start with an empty list instead.
	List<MCUser> mcUsers = null;

	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("usersav/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	requestSB.append("/");
	try {
	    // The long ID is appended in decimal form. It sits inside the try block but cannot raise
	    // the encoding exception.
	    requestSB.append(attributeDefinitionID);
	    requestSB.append("/");
	    // A null value is replaced by an empty string, so the path ends in a slash. For example,
	    // ID 7 with a null value gives ".../usersav/<account>/7/".
	    if (null == attributeValue) {
		attributeValue = "";
	    }
	    requestSB.append(URLEncoder.encode(attributeValue, "UTF-8"));
	} catch (final UnsupportedEncodingException uee) {
	    // this really should not happen
	}

	final String requestString = requestSB.toString();
	String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null,
		HTTP_METHOD.GET, MessageHelper.getTimeout());

	if (responseString != null && responseString.trim().length() > 0) {
	    // The summaries formatter returns an Object, and the unchecked cast to List<MCUser> is why
	    // the warning is suppressed.
	    mcUsers = (List<MCUser>) ClientMessageFormatHelper.getUserSummariesXMLFormatter().fromXML(responseString);
	}

	return mcUsers;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<MCUser> listUsers(final MCServiceLocationBean mcServiceLocationBean,
	    final MCAuthenticationBean mcAuthenticationBean, final MCListManipulationBean mcListManipulationBean)
		    throws ManagementClientException {
	// The method starts with an empty ArrayList, so a blank response yields an empty list rather
	// than null.
	List<MCUser> mcUsers = new ArrayList<MCUser>();

	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("users/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	// The "?" is added here, so the text from buildListManipulationControls must be a query string
	// without its own leading "?".
	requestSB.append("?");

	requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));

	final String requestString = requestSB.toString();
	String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null,
		HTTP_METHOD.GET, MessageHelper.getTimeout());

	if (responseString != null && responseString.trim().length() > 0) {
	    // A parsed response replaces the initial empty list entirely.
	    mcUsers = (List<MCUser>) ClientMessageFormatHelper.getUserSummariesXMLFormatter().fromXML(responseString);
	}

	return mcUsers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<MCUser> listUsersByCookie(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, MCListManipulationBean mcListManipulationBean)
		    throws ManagementClientException {
	// This method has the same structure as listUsers, but it queries the cookies resource and
	// also falls back to an empty list.
	List<MCUser> mcUsers = new ArrayList<MCUser>();

	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("cookies/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	requestSB.append("?");

	requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));

	final String requestString = requestSB.toString();
	String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null,
		HTTP_METHOD.GET, MessageHelper.getTimeout());

	if (responseString != null && responseString.trim().length() > 0) {
	    // A non-blank response is parsed with the same summaries formatter used for the user
	    // lists.
	    mcUsers = (List<MCUser>) ClientMessageFormatHelper.getUserSummariesXMLFormatter().fromXML(responseString);
	}
	return mcUsers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<MCUser> listUsersForRepresentation(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, String representationKey,
	    MCListManipulationBean mcListManipulationBean) throws ManagementClientException {
	// The method starts with an empty list so that a blank response returns an empty list rather
	// than null.
	List<MCUser> mcUsers = new ArrayList<MCUser>();

	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("usersbyrep/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());
	requestSB.append("/");
	// The representation key is placed raw between the account ID and the query string. Nothing
	// here validates it.
	requestSB.append(representationKey);
	requestSB.append("?");

	requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));

	final String requestString = requestSB.toString();
	String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, null,
		HTTP_METHOD.GET, MessageHelper.getTimeout());

	if (responseString != null && responseString.trim().length() > 0) {
	    // The parsed list replaces the empty default only when the server returned content.
	    mcUsers = (List<MCUser>) ClientMessageFormatHelper.getUserSummariesXMLFormatter().fromXML(responseString);
	}

	return mcUsers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void storeUser(final MCServiceLocationBean mcServiceLocationBean,
	    final MCAuthenticationBean mcAuthenticationBean, final MCUser mcUser) throws ManagementClientException {

	// The POST path names only the account, so the serialized user in the body must carry
	// everything that identifies the record.
	StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean,
		mcAuthenticationBean, VERSION);
	requestSB.append("user/");
	requestSB.append(mcAuthenticationBean.getParticipantAccountID());

	final String requestString = requestSB.toString();
	// The user is serialized with the details formatter, which is the same formatter that the
	// single-user GET methods use to parse responses.
	String requestBody = ClientMessageFormatHelper.getUserDetailsFormatter().toXML(mcUser);

	// The response to the POST is ignored, so the method returns nothing about the stored user.
	MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, requestBody, HTTP_METHOD.POST,
		MessageHelper.getTimeout());

    }
}
