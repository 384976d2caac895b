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
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param listManipulation truncation details.
     * @return List of MCConfiguration objects.
     * 
     * @throws ManagementClientException error listing Configuration.
     */
    public List<MCConfiguration> listConfiguration(MCServiceLocationBean serviceLocation, 
                                                   MCAuthenticationBean authentication,
                                                   MCListManipulationBean listManipulation)
        throws ManagementClientException;

    /**
     * Get a Configuration.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param name name.
     * @param version version.
     * @return MCConfiguration object.
     * 
     * @throws ManagementClientException error getting Configuration.
     */
    public MCConfiguration getConfiguration(MCServiceLocationBean serviceLocation, 
                                            MCAuthenticationBean authentication,
                                            String name, int version)
        throws ManagementClientException;

    /**
     * Store a Configuration.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param configuration MCConfiguration object.
     * @throws ManagementClientException error storing Configuration.
     */
    public void storeConfiguration(MCServiceLocationBean serviceLocation, 
                                   MCAuthenticationBean authentication, 
                                   MCConfiguration configuration)
        throws ManagementClientException;
    /**
     * Store Configuration values.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param key key to store for.
     * @param values values to store.
     * @throws ManagementClientException error storing Configuration.
     */
    public void storeConfigurations(MCServiceLocationBean serviceLocation, 
                                    MCAuthenticationBean authentication, 
                                    String key,
                                    List<String> values)
        throws ManagementClientException;

    /**
     * Delete a Configuration.
     * @param serviceLocation service location.
     * @param authentication authentication.
     * @param configuration MCConfiguration object.
     * @throws ManagementClientException error deleting Configuration.
     */
    public void deleteConfiguration(MCServiceLocationBean serviceLocation, 
                                    MCAuthenticationBean authentication, 
                                    MCConfiguration configuration)
        throws ManagementClientException;
}
