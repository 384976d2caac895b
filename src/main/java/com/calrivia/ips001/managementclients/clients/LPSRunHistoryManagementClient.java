package com.calrivia.ips001.managementclients.clients;

/**
 * The interface definition for the LPS run history management requests.
 * 
 */
public interface LPSRunHistoryManagementClient extends ManagementClient {
}
