package com.calrivia.ips001.managementclients.clients;

/**
 * The interface definition for the LPSScheduling management requests.
 * 
 */
public interface LPSSchedulingManagementClient extends ManagementClient {
}
