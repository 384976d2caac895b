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
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	xmlAsString	- XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param	clean	- true sends clean=y, which empties the account before the import
	 * @param	clear	- true (and clean false) sends clear=y, which drops the account's behaviours before the import
	 * @return	response from IPS
	 */
	public OperationResponse feedXML (
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String xmlAsString,
			boolean clean,
			boolean clear);
	
	/**
	 * Import proprietary xml into IPS.
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	xmlAsString	- XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param	suggestionConfigurationName	- suggestion configuration name, sent as sconfig
	 * @return	response from IPS
	 */
	public OperationResponse feedXML (
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String xmlAsString,
			String suggestionConfigurationName);
	
	/**
	 * Import proprietary xml into IPS.
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationID	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCode	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	xmlAsString	- XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param	importMode	- import mode, an ImportFeedConstants value (null: additive), sent as clean=y, clear=y or configreplace=y
	 * @param	reportLevel	- report level, sent as report= when not null
	 * @return	response from IPS
	 */
	public ImportResponse feedXML (
			String ipsEndpoint,
			String authenticationID,
			String authenticationCode,
			long participantAccountID,
			String xmlAsString,
			String importMode,
			String reportLevel);
	
}
