package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.clients.impl.ImportFeedConstants;
import com.calrivia.ips001.client.responses.ExportResponse;
import com.calrivia.ips001.client.responses.ImportResponse;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

/**
 * Extends ImportFeedConstants, like FeedClient. Every import and export comes in two credential
 * styles: an MCServiceLocationBean with an MCAuthenticationBean, or a service name, username,
 * password and domain id. The bean-based importXML taking (xml, feedName) and the one taking (xml,
 * importType, feedName) differ by one String. A call with one String too many or too few still
 * compiles and binds to the other overload. checkSchema and async are adjacent booleans, so
 * swapping them also compiles silently. The export methods are documented to return null on
 * failure, so callers must check before use. exportSuggestionHistories takes an environment id,
 * not a domain id, in the same position. exportConfig3 is a separate call, not an overload of
 * exportConfig.
 */
public interface ImportClient extends ImportFeedConstants, Client {

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param mcServiceLocationBean IPS endpoint, the start of the request URL
	 * @param mcAuthenticationBean authentication id and code and account id, sent in the path
	 * @param xmlAsString XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param cleanProvision true sends clean=y, which empties the account before the import
	 * @param clearTransactions true (and cleanProvision false) sends clear=y, which drops the account's behaviours before the import
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean,
	                                MCAuthenticationBean mcAuthenticationBean, String xmlAsString,
	                                boolean cleanProvision, boolean clearTransactions);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param mcServiceLocationBean IPS endpoint, the start of the request URL
	 * @param mcAuthenticationBean authentication id and code and account id, sent in the path
	 * @param xmlAsString XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param cleanProvision true sends clean=y, which empties the account before the import
	 * @param clearTransactions true (and cleanProvision false) sends clear=y, which drops the account's behaviours before the import
	 * @param reportLevel report level, sent as report= when not null
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean,
	                                MCAuthenticationBean mcAuthenticationBean, String xmlAsString,
	                                boolean cleanProvision, boolean clearTransactions, String reportLevel);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param mcServiceLocationBean IPS endpoint, the start of the request URL
	 * @param mcAuthenticationBean authentication id and code and account id, sent in the path
	 * @param xmlAsString XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param suggestionConfigurationName suggestion configuration name, sent as sconfig
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean,
	                                MCAuthenticationBean mcAuthenticationBean, String xmlAsString,
	                                String suggestionConfigurationName);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @param xmlAsString XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param clean true sends clean=y, which empties the account before the import
	 * @param clear true (and clean false) sends clear=y, which drops the account's behaviours before the import
	 * @return response from IPS
	 */
	public ImportResponse importXML(String ipsEndpoint, String authenticationID, String authenticationCode,
	                                long participantAccountID, String xmlAsString, boolean clean,
	                                boolean clear);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @param xmlAsString XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param clean true sends clean=y, which empties the account before the import
	 * @param clear true (and clean false) sends clear=y, which drops the account's behaviours before the import
	 * @param reportLevel report level, sent as report= when not null
	 * @return response from IPS
	 */
	public ImportResponse importXML(String ipsEndpoint, String authenticationID, String authenticationCode,
	                                long participantAccountID, String xmlAsString, boolean clean,
	                                boolean clear, String reportLevel);

	/**
	 * Import proprietary xml into IPS
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @param xmlAsString XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param suggestionConfigurationName suggestion configuration name, sent as sconfig
	 * @return response from IPS
	 */
	public ImportResponse importXML(String ipsEndpoint, String authenticationID, String authenticationCode,
	                                long participantAccountID, String xmlAsString, String suggestionConfigurationName);

	/**
	 * Import proprietary xml into IPS
	 * 
	 * @param mcServiceLocationBean IPS endpoint, the start of the request URL
	 * @param mcAuthenticationBean authentication id and code and account id, sent in the path
	 * @param xmlAsString XML to import, sent as the request body (null or blank: EXCEPTION, no request)
	 * @param importMode import mode, an ImportFeedConstants value (null: additive), sent as clean=y, clear=y or configreplace=y
	 * @param reportLevel report level, sent as report= when not null
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean,
	                                MCAuthenticationBean mcAuthenticationBean, String xmlAsString,
	                                String importMode, String reportLevel);

	/**
	 * Get an object which will hold your configuration and domain data.
	 * 
	 * @param mcServiceLocationBean IPS endpoint, the start of the request URL
	 * @param mcAuthenticationBean authentication id and code and account id, sent in the path
	 * @return IPS response object or null
	 */
	public ExportResponse exportConfig(MCServiceLocationBean mcServiceLocationBean,
	                                   MCAuthenticationBean mcAuthenticationBean);

	/**
	 * Get an object which will hold your configuration and domain data.
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @return IPS response object or null
	 */
	public ExportResponse exportConfig(String ipsEndpoint, String authenticationID, String authenticationCode,
	                                   long participantAccountID);

	/**
	 * Returns export response containing behaviour data
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @param lmb list controls (null: none), sent as lstT, lstC, lstQ, lstO and lstL
	 * @return IPS response object or null
	 */
	public ExportResponse exportBehaviours(String ipsEndpoint, String authenticationID, String authenticationCode,
	                                       long participantAccountID, MCListManipulationBean lmb);

	/**
	 * Returns export response containing user data
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @param lmb list controls (null: none), sent as lstT, lstC, lstQ, lstO and lstL
	 * @return IPS response object or null
	 */
	public ExportResponse exportUsers(String ipsEndpoint, String authenticationID, String authenticationCode,
	                                  long participantAccountID, MCListManipulationBean lmb);

	/**
	 * Returns export response containing item data
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @param lmb list controls (null: none), sent as lstT, lstC, lstQ, lstO and lstL
	 * @return IPS response object or null
	 */
	public ExportResponse exportItems(String ipsEndpoint, String authenticationID, String authenticationCode,
	                                  long participantAccountID, MCListManipulationBean lmb);

	/**
	 * Returnst export of suggestions logged within the output range specified.
	 * 
	 * @param ipsEndpoint IPS endpoint, the start of the request URL
	 * @param authenticationID authentication id, sent as the path segment after /cred/
	 * @param authenticationCode authentication code, sent as the path segment after the authentication id
	 * @param participantAccountID participant account id, sent as the path segment after the verb
	 * @param lmb list controls (null: none), sent as lstT, lstC, lstQ, lstO and lstL
	 * @return IPS response object or null
	 */
	public ExportResponse exportSuggestionHistories(String ipsEndpoint, String authenticationID,
	                                                String authenticationCode, long participantAccountID,
	                                                MCListManipulationBean lmb);

	/**
	 * Get an object which will hold your configuration and domain data. v3
	 * 
	 * @param mcServiceLocationBean IPS endpoint, the start of the request URL
	 * @param mcAuthenticationBean authentication id and code and account id, sent in the path
	 * @return IPS response object or null
	 */
	public ExportResponse exportConfig3(MCServiceLocationBean mcServiceLocationBean,
	                                    MCAuthenticationBean mcAuthenticationBean);

}
