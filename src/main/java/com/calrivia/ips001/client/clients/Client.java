package com.calrivia.ips001.client.clients;

import java.io.Serializable;

/**
 * Base interface for the various clients. Really for typing purposes only.
 * 
 */
public interface Client extends Serializable {
	
}
