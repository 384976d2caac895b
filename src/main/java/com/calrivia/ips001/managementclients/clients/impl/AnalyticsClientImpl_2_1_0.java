/*
 * Fetches analytics samples for a participant account and turns the XML reply into a ListResponse.
 * Each method builds a URL from the endpoint, credentials and version, then adds samples/ or
 * samplesdata/ followed by the account and the sample type. The request is sent together with a
 * ManagementResponse that records whether the call succeeded. On success with a non-blank body,
 * XStream maps the reply onto ListResponse and MCSample objects, and getSamplesData also maps each
 * sample's nested data points. Results and failures come back inside the ManagementResponse rather
 * than as exceptions.
 */
package com.calrivia.ips001.managementclients.clients.impl;

import com.calrivia.ips001.managementclients.clients.AnalyticsClient;
import com.calrivia.ips001.managementclients.responses.ManagementResponse;
import com.calrivia.ips001.managementclients.responses.datamodel.ListResponse;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSample;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSampleData;
import com.calrivia.ips001.managementclients.utils.MessageHelper;
import com.thoughtworks.xstream.XStream;

public class AnalyticsClientImpl_2_1_0 implements AnalyticsClient
{
	/**
	 * Version ID used by Java serialization for this class.
	 */
	private static final long serialVersionUID = 6631276409179905054L;
	private static final String VERSION = "2.1.0";
	
	public ManagementResponse getSamples(
	        String ipsEndpoint,
	        String authenticationID, 
	        String authenticationCode,
	        long participantAccountID,
	        String sampleType
	    )
	{
        ManagementResponse managementResponse = new ManagementResponse();
        StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(ipsEndpoint, authenticationID,
                authenticationCode,
                VERSION
                );
        requestSB.append("samples/");
        requestSB.append(participantAccountID);
        requestSB.append("/");
        requestSB.append(sampleType);
        String requestString = requestSB.toString();

        // The response object is passed in so that the send call can record success or failure on
        // it, which the check below reads.
        String responseString = MessageHelper.getInstance().sendAndReceiveMessage(requestString, managementResponse);
        // On failure the response is returned with no response object set.
        if (!managementResponse.isSuccessfull())
            return managementResponse;
        
        // A successful but blank reply also leaves the response object null.
        if (responseString != null && responseString.trim().length() > 0)
        {
            XStream xStream = new XStream();
            // XStream refuses to build any class outside com.calrivia.ips001 and its subpackages,
            // because "**" also matches nested packages.
            xStream.allowTypesByWildcard(new String[] {"com.calrivia.ips001.**"});
            // Maps the reply's element names onto the data model: the root <response> is a
            // ListResponse, its <list1> fills the list field, and each <li1> entry is an MCSample.
            xStream.alias("response", ListResponse.class);
            xStream.aliasField("list1", ListResponse.class, "list");
            xStream.alias("li1", MCSample.class);
            xStream.aliasField("sample", MCSample.class, "sample");
            ListResponse responseObject = (ListResponse) xStream.fromXML(responseString);
            managementResponse.setResponseObject(responseObject);
        }
        return managementResponse;
	}
	
    public ManagementResponse getSamplesData(
            String ipsEndpoint,
            String authenticationID, 
            String authenticationCode,
            long participantAccountID,
            String sampleType
        )
    {
        ManagementResponse managementResponse = new ManagementResponse();
        StringBuilder requestSB = MessageHelper.getInstance().buildCommonMessagePart(ipsEndpoint, authenticationID,
                authenticationCode,
                VERSION
                );
        requestSB.append("samplesdata/");
        requestSB.append(participantAccountID);
        requestSB.append("/");
        requestSB.append(sampleType);
        String requestString = requestSB.toString();

        String responseString = MessageHelper.getInstance().sendAndReceiveMessage(requestString, managementResponse);
        if (!managementResponse.isSuccessfull())
            return managementResponse;
        
        if (responseString != null && responseString.trim().length() > 0)
        {
            XStream xStream = new XStream();
            xStream.allowTypesByWildcard(new String[] {"com.calrivia.ips001.**"});
            xStream.alias("response", ListResponse.class);
            xStream.aliasField("list1", ListResponse.class, "list");
            xStream.alias("li1", MCSample.class);
            xStream.aliasField("sample", MCSample.class, "sample");
            // On top of the sample mapping above, each sample's <list2> fills its sampleData field
            // with <li2> entries read as MCSampleData, each holding a data and a value.
            xStream.aliasField("list2", MCSample.class, "sampleData");
            xStream.alias("li2", MCSampleData.class);
            xStream.aliasField("data", MCSampleData.class, "data");
            xStream.aliasField("value", MCSampleData.class, "value");
            ListResponse responseObject = (ListResponse) xStream.fromXML(responseString);
            managementResponse.setResponseObject(responseObject);
        }
        return managementResponse;
    }
	
}
