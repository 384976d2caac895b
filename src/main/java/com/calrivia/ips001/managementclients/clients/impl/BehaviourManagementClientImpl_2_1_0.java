/*
 * Reads, stores and lists behaviour records for the caller's participant account over HTTP, using
 * XML formatters from ClientMessageFormatHelper in both directions. Each method builds its URL
 * from MessageHelper's common part for this version, then adds a behaviour/ or behaviours/ path
 * under the participant account ID and sends it with the shared timeout. The three list methods
 * differ only in the path segment and the user field that selects the behaviours: user code,
 * permanent ID or first email address. Each returns an empty list when the reply body is blank and
 * parses non-blank replies with the summaries formatter.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.BehaviourManagementClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCBehaviour;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class BehaviourManagementClientImpl_2_1_0 implements BehaviourManagementClient
{
	private static final String VERSION = "2.1.0";
	
	public MCBehaviour getBehaviour(MCServiceLocationBean mcServiceLocationBean, 
			MCAuthenticationBean mcAuthenticationBean, 
			long behaviourSeq) 
					throws ManagementClientException
	{
		MCBehaviour mcBehaviour = null;
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
				mcAuthenticationBean,
				VERSION
				);
		requestSB.append("behaviour/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		requestSB.append("/");
		// The sequence number is the last path segment, so account 42 and sequence 17 give
		// behaviour/42/17.
		requestSB.append(behaviourSeq);
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString,
				null, 
				MessageHelper.HTTP_METHOD.GET,
				MessageHelper.getTimeout()
				);
		// A blank reply gives null rather than an exception.
		if (null != responseString && responseString.trim().length() > 0)
		{
			mcBehaviour = (MCBehaviour) ClientMessageFormatHelper.getBehaviourDetailsXMLFormatter().fromXML(responseString);
		}
		return mcBehaviour;	
	}
	
	public void storeBehaviour(MCServiceLocationBean mcServiceLocationBean, 
			MCAuthenticationBean mcAuthenticationBean, 
			MCBehaviour mcBehaviour) 
					throws ManagementClientException
	{
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
				mcAuthenticationBean,
				VERSION
				);
		requestSB.append("behaviour/");
		requestSB.append(mcAuthenticationBean.getParticipantAccountID());
		// Unlike the attribute-definition store, there is no addPerpetrator call here. The
		// behaviour itself goes in the body.
		String requestString = requestSB.toString();
		
		// The body is written with the same details formatter that getBehaviour reads with, so one
		// XML shape serves both directions.
		String requestBody = ClientMessageFormatHelper.getBehaviourDetailsXMLFormatter().toXML(mcBehaviour);
		
		MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString, 
				requestBody, 
				MessageHelper.HTTP_METHOD.POST,
				MessageHelper.getTimeout()
				);
	}
	
	public List<MCBehaviour> listBehaviours(MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			MCListManipulationBean mcListManipulationBean,
			MCUser mcUser
		) throws ManagementClientException
	{
		List<MCBehaviour> mcBehaviours = new ArrayList<MCBehaviour>();
		StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
				mcAuthenticationBean,
				VERSION
				);
		requestSB.append("behaviours/").append(mcAuthenticationBean.getParticipantAccountID());
		// A null user or null user code leaves the segment empty, so the path ends in /user/
		// directly before the ?. The code is appended without URL encoding.
		requestSB.append("/user/").append((null == mcUser ? "" : null == mcUser.getUserCode() ? "" : mcUser.getUserCode()));
		requestSB.append("?");
		requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
		String requestString = requestSB.toString();
		
		String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString,
				null, 
				MessageHelper.HTTP_METHOD.GET,
				MessageHelper.getTimeout()
				);
		if (null != responseString && responseString.trim().length() > 0)
		{
			// This cast is unchecked. A blank reply skips it and returns the empty list created
			// above.
			mcBehaviours = (List<MCBehaviour>) ClientMessageFormatHelper.getBehaviourSummariesXMLFormatter().fromXML(responseString);
		}
		return mcBehaviours;
	}
	/**
	 * Works like listBehaviours, but selects behaviours by the user's permanent ID under /cookie/.
	 */
	public List<MCBehaviour> listBehavioursByCookie(MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCListManipulationBean mcListManipulationBean,
            MCUser mcUser
        ) throws ManagementClientException
    {
        List<MCBehaviour> mcBehaviours = new ArrayList<MCBehaviour>();
        StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
                mcAuthenticationBean,
                VERSION
                );
        requestSB.append("behaviours/").append(mcAuthenticationBean.getParticipantAccountID());
        // A null user or null permanent ID leaves the segment empty. A permanent ID of 5501 gives
        // the tail /cookie/5501? followed by the list controls.
        requestSB.append("/cookie/").append((null == mcUser ? "" : null == mcUser.getPermanentID() ? "" : mcUser.getPermanentID()));
        requestSB.append("?");
        requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
        String requestString = requestSB.toString();
        
        String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString,
                null, 
                MessageHelper.HTTP_METHOD.GET,
                MessageHelper.getTimeout()
                );
        if (null != responseString && responseString.trim().length() > 0)
        {
            mcBehaviours = (List<MCBehaviour>) ClientMessageFormatHelper.getBehaviourSummariesXMLFormatter().fromXML(responseString);
        }
        return mcBehaviours;
    }

	/**
	 * Selects behaviours by the user's first email address under /email1/.
	 */
	public List<MCBehaviour> listBehavioursByEmail1(MCServiceLocationBean mcServiceLocationBean,
            MCAuthenticationBean mcAuthenticationBean,
            MCListManipulationBean mcListManipulationBean,
            MCUser mcUser
        ) throws ManagementClientException
    {
        List<MCBehaviour> mcBehaviours = new ArrayList<MCBehaviour>();
        StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(mcServiceLocationBean, 
                mcAuthenticationBean,
                VERSION
                );
        requestSB.append("behaviours/").append(mcAuthenticationBean.getParticipantAccountID());
        requestSB.append("/email1/").append((null == mcUser ? "" : null == mcUser.getEmailAddress1() ? "" : mcUser.getEmailAddress1()));
        requestSB.append("?");
        requestSB.append(MessageHelper.getInstance().buildListManipulationControls(mcListManipulationBean));
        String requestString = requestSB.toString();
        
        String responseString = MessageHelper.getInstance().sendAndReceiveHTTPMessage(requestString,
                null, 
                MessageHelper.HTTP_METHOD.GET,
                MessageHelper.getTimeout()
                );
        if (null != responseString && responseString.trim().length() > 0)
        {
            // Parsed with the same summaries formatter as the user and cookie variants.
            mcBehaviours = (List<MCBehaviour>) ClientMessageFormatHelper.getBehaviourSummariesXMLFormatter().fromXML(responseString);
        }
        return mcBehaviours;
    }

}
