package com.calrivia.ips001.managementclients.clients;

import java.io.Serializable;

/**
 * The interface definition for all Management Clients.
 * 
 */
public interface ManagementClient extends Serializable {
}
