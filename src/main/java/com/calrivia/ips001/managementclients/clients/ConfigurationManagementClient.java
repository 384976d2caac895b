package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCConfiguration;

import java.util.List;

/**
 * The interface definition for configuration management requests.
 * 
 */
public interface ConfigurationManagementClient extends ManagementClient {
    /** Account mode configuration keyword. */
    public static final String ACCOUNT_MODE_CONFIG_KEY = "accountMode";

    /** Normal account mode. */
    public static final String ACCOUNT_MODE_NORMAL = "normal";
    
    /** Configuration lockdown account mode. */
    public static final String ACCOUNT_MODE_CONFIG_LOCKDOWN = "configLockdown";
    
    /** Account migration mode. */
    public static final String ACCOUNT_MODE_MIGRATION = "migration";

    /**
     * List Configuration. Returns a filtered list of Configuration.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcListManipulationBean list controls, sent as lstT, lstC, lstQ, lstO and lstL
     * @return List of MCConfiguration objects.
     * 
     * @throws ManagementClientException error listing Configuration.
     */
    public List<MCConfiguration> listConfiguration(MCServiceLocationBean mcServiceLocationBean, 
                                                   MCAuthenticationBean mcAuthenticationBean,
                                                   MCListManipulationBean mcListManipulationBean)
        throws ManagementClientException;

    /**
     * Get a Configuration.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param key configuration key, URL-encoded as the path segment after the account id
     * @param seq sequence number of the value, sent as the path segment after the key
     * @return MCConfiguration object.
     * 
     * @throws ManagementClientException error getting Configuration.
     */
    public MCConfiguration getConfiguration(MCServiceLocationBean mcServiceLocationBean, 
                                            MCAuthenticationBean mcAuthenticationBean,
                                            String key, int seq)
        throws ManagementClientException;

    /**
     * Store a Configuration.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcConfiguration configuration, sent as the XML request body
     * @throws ManagementClientException error storing Configuration.
     */
    public void storeConfiguration(MCServiceLocationBean mcServiceLocationBean, 
                                   MCAuthenticationBean mcAuthenticationBean, 
                                   MCConfiguration mcConfiguration)
        throws ManagementClientException;
    /**
     * Store Configuration values.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param key key to store for.
     * @param values values to store.
     * @throws ManagementClientException error storing Configuration.
     */
    public void storeConfigurations(MCServiceLocationBean mcServiceLocationBean, 
                                    MCAuthenticationBean mcAuthenticationBean, 
                                    String key,
                                    List<String> values)
        throws ManagementClientException;

    /**
     * Delete a Configuration.
     * @param mcServiceLocationBean IPS endpoint, the start of the request URL
     * @param mcAuthenticationBean authentication id and code and account id, sent in the path
     * @param mcConfiguration configuration whose key, sequence and object version are sent in the path
     * @throws ManagementClientException error deleting Configuration.
     */
    public void deleteConfiguration(MCServiceLocationBean mcServiceLocationBean, 
                                    MCAuthenticationBean mcAuthenticationBean, 
                                    MCConfiguration mcConfiguration)
        throws ManagementClientException;
}
