package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.clients.impl.ImportFeedConstants;
import com.calrivia.ips001.client.responses.ImportResponse;
import com.calrivia.ips001.client.responses.OperationResponse;

/**
 * Extends ImportFeedConstants, so its constants are visible through this interface. The three
 * feedXML overloads share their first five arguments. The six-argument form takes a feedName. The
 * seven-argument form inserts a String importType before feedName. Because both are Strings,
 * getting the order wrong compiles but sends the name as the type. Only the importType form
 * returns an ImportResponse; the others return an OperationResponse.
 */
public interface FeedClient extends ImportFeedConstants, Client {

	/**
	 * Import proprietary xml into IPS.
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	domainId	- IPS service authentication - domain id
	 * @param	feedXml		- xml message compliant with IPS schema documentation
	 * @param	checkSchema	- TRUE if the schema is to be separately checked before the import is attempted, thus preventing the 
	 * 							import if the schema was deemed incompatible. FALSE if IPS service is to determine
	 * @param	waitForResponse	- synchronous operation - TRUE will wait for confirmation of feed before response returned
	 * 							to client - this will slow response time but will allow transactional system integrity. 
	 * @return	response from IPS
	 */
	public OperationResponse feedXML (
			String serviceName,
			String username,
			String password,
			long domainId,
			String feedXml,
			boolean checkSchema,
			boolean waitForResponse);
	
	/**
	 * Import proprietary xml into IPS.
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	domainId	- IPS service authentication - domain id
	 * @param	feedXml		- xml message compliant with IPS schema documentation
	 * @param	feedName	- a name the client can assign to this feed for auditing 
	 * @return	response from IPS
	 */
	public OperationResponse feedXML (
			String serviceName,
			String username,
			String password,
			long domainId,
			String feedXml,
			String feedName);
	
	/**
	 * Import proprietary xml into IPS.
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param 	domainId	- IPS service authentication - domain id
	 * @param	feedXml		- xml message compliant with IPS schema documentation
	 * @param	importType	- the type of the import
	 * @param	feedName	- a name the client can assign to this feed for auditing 
	 * @return	response from IPS
	 */
	public ImportResponse feedXML (
			String serviceName,
			String username,
			String password,
			long domainId,
			String feedXml,
			String importType,
			String feedName);
	
}
