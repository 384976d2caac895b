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
	 * @param serviceLocation
	 *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
	 *            e.g. :
	 *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 *            OR e.g. 'https://ipsweb/IPSService'
	 * @param authenticationBean
	 *            -Credentials for the IPS server
	 * @param xml
	 *            xml message compliant with IPS schema documentation
	 * @param checkSchema
	 *            TRUE if the schema is to be separately checked before the import is attempted,
	 *            thus preventing the import if the schema was deemed incompatible. FALSE if IPS
	 *            service is to determine
	 * @param async
	 *            synchronous operation - TRUE will wait for confirmation of feed before response
	 *            returned to client - this will slow response time but will allow transactional
	 *            system integrity.
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean serviceLocation,
	                                MCAuthenticationBean authenticationBean, String xml,
	                                boolean checkSchema, boolean async);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param serviceLocation
	 *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
	 *            e.g. :
	 *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 *            OR e.g. 'https://ipsweb/IPSService'
	 * @param authenticationBean
	 *            -Credentials for the IPS server
	 * @param xml
	 *            xml message compliant with IPS schema documentation
	 * @param checkSchema
	 *            TRUE if the schema is to be separately checked before the import is attempted,
	 *            thus preventing the import if the schema was deemed incompatible. FALSE if IPS
	 *            service is to determine
	 * @param async
	 *            synchronous operation - TRUE will wait for confirmation of feed before response
	 *            returned to client - this will slow response time but will allow transactional
	 *            system integrity.
	 * @param feedName
	 *            a name the client can assign to this feed for auditing
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean serviceLocation,
	                                MCAuthenticationBean authenticationBean, String xml,
	                                boolean checkSchema, boolean async, String feedName);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param serviceLocation
	 *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
	 *            e.g. :
	 *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 *            OR e.g. 'https://ipsweb/IPSService'
	 * @param authenticationBean
	 *            -Credentials for the IPS server
	 * @param xml
	 *            xml message compliant with IPS schema documentation
	 * @param feedName
	 *            a name the client can assign to this feed for auditing
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean serviceLocation,
	                                MCAuthenticationBean authenticationBean, String xml,
	                                String feedName);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param domainId
	 *            IPS service authentication - domain id
	 * @param xml
	 *            xml message compliant with IPS schema documentation
	 * @param checkSchema
	 *            TRUE if the schema is to be separately checked before the import is attempted,
	 *            thus preventing the import if the schema was deemed incompatible. FALSE if IPS
	 *            service is to determine
	 * @param waitForResponse
	 *            synchronous operation - TRUE will wait for confirmation of feed before response
	 *            returned to client - this will slow response time but will allow transactional
	 *            system integrity.
	 * @return response from IPS
	 */
	public ImportResponse importXML(String serviceName, String username, String password,
	                                long domainId, String xml, boolean checkSchema,
	                                boolean waitForResponse);

	/**
	 * Import proprietary xml into IPS - defaults the feed name to the metadata item code
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param domainId
	 *            IPS service authentication - domain id
	 * @param xml
	 *            xml message compliant with IPS schema documentation
	 * @param checkSchema
	 *            TRUE if the schema is to be separately checked before the import is attempted,
	 *            thus preventing the import if the schema was deemed incompatible. FALSE if IPS
	 *            service is to determine
	 * @param waitForResponse
	 *            synchronous operation - TRUE will wait for confirmation of feed before response
	 *            returned to client - this will slow response time but will allow transactional
	 *            system integrity.
	 * @param feedName
	 *            a name the client can assign to this feed for auditing
	 * @return response from IPS
	 */
	public ImportResponse importXML(String serviceName, String username, String password,
	                                long domainId, String xml, boolean checkSchema,
	                                boolean waitForResponse, String feedName);

	/**
	 * Import proprietary xml into IPS
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param domainId
	 *            IPS service authentication - domain id
	 * @param xml
	 *            xml message compliant with IPS schema documentation
	 * @param feedName
	 *            a name the client can assign to this feed for auditing
	 * @return response from IPS
	 */
	public ImportResponse importXML(String serviceName, String username, String password,
	                                long domainId, String xml, String feedName);

	/**
	 * Import proprietary xml into IPS
	 * 
	 * @param serviceLocation
	 *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
	 *            e.g. :
	 *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 *            OR e.g. 'https://ipsweb/IPSService'
	 * @param authenticationBean
	 *            -Credentials for the IPS server
	 * @param xml
	 *            xml message compliant with IPS schema documentation
	 * @param importType
	 *            is the import, used for routing errors
	 * @param feedName
	 *            a name the client can assign to this feed for auditing
	 * @return response from IPS
	 */
	public ImportResponse importXML(MCServiceLocationBean serviceLocation,
	                                MCAuthenticationBean authenticationBean, String xml,
	                                String importType, String feedName);

	/**
	 * Get an object which will hold your configuration and domain data.
	 * 
	 * @param serviceLocation
	 *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
	 *            e.g. :
	 *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 *            OR e.g. 'https://ipsweb/IPSService'
	 * @param authenticationBean
	 *            -Credentials for the IPS server
	 * @return IPS response object or null
	 */
	public ExportResponse exportConfig(MCServiceLocationBean serviceLocation,
	                                   MCAuthenticationBean authenticationBean);

	/**
	 * Get an object which will hold your configuration and domain data.
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param domainId
	 *            IPS service authentication - domain id
	 * @return IPS response object or null
	 */
	public ExportResponse exportConfig(String serviceName, String username, String password,
	                                   long domainId);

	/**
	 * Returns export response containing behaviour data
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param domainId
	 *            IPS service authentication - domain id
	 * @param listManipulation
	 *            the bean holding list params.
	 * @return IPS response object or null
	 */
	public ExportResponse exportBehaviours(String serviceName, String username, String password,
	                                       long domainId, MCListManipulationBean listManipulation);

	/**
	 * Returns export response containing user data
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param domainId
	 *            IPS service authentication - domain id
	 * @param listManipulation
	 *            the bean holding list params.
	 * @return IPS response object or null
	 */
	public ExportResponse exportUsers(String serviceName, String username, String password,
	                                  long domainId, MCListManipulationBean listManipulation);

	/**
	 * Returns export response containing item data
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param domainId
	 *            IPS service authentication - domain id
	 * @param listManipulation
	 *            the bean holding list params.
	 * @return IPS response object or null
	 */
	public ExportResponse exportItems(String serviceName, String username, String password,
	                                  long domainId, MCListManipulationBean listManipulation);

	/**
	 * Returnst export of suggestions logged within the output range specified.
	 * 
	 * @param serviceName
	 *            -IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param username
	 *            - IPS service authentication user
	 * @param password
	 *            - IPS service authentication user assoc. password
	 * @param environmentId
	 *            IPS service authentication - domain id
	 * @param listManipulation
	 *            the bean holding list params.
	 * @return IPS response object or null
	 */
	public ExportResponse exportSuggestionHistories(String serviceName, String username,
	                                                String password, long environmentId,
	                                                MCListManipulationBean listManipulation);

	/**
	 * Get an object which will hold your configuration and domain data. v3
	 * 
	 * @param serviceLocation
	 *            - Supply either the IPS version 1 URL, or the IPS version 2 URL
	 *            e.g. :
	 *            'https://ipsweb/IPSService/services/ImportService/ImportFeedXML'
	 *            OR e.g. 'https://ipsweb/IPSService'
	 * @param authenticationBean
	 *            -Credentials for the IPS server
	 * @return IPS response object or null
	 */
	public ExportResponse exportConfig3(MCServiceLocationBean serviceLocation,
	                                    MCAuthenticationBean authenticationBean);

}
