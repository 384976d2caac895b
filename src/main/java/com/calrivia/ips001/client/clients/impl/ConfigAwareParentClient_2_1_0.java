package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.utils.Configuration;

/**
 * The generic superclass of the config-aware clients; it reads the connection details from the shared Configuration.
 */
public class ConfigAwareParentClient_2_1_0 extends ParentClient_2_1_0 {
	private static final long serialVersionUID = 2789684498189958900L;


	/**
	 * Retrieves the <code>participantID</code>. Delegates to the more appropriately named <code>getParticipantAccountID</code>.
	 *
	 * @return the <code>participantID</code>
	 */
	long getParticipantID() {
		// Both names return the same value, so either can be used.
		return getParticipantAccountID();
	}


	/**
	 * Retrieves the <code>participantAccountID</code>.
	 *
	 * @return the <code>participantAccountID</code>
	 */
	long getParticipantAccountID() {
		// Each getter reads the Configuration singleton afresh on every call and stores nothing,
		// so these values always match the current configuration.
		return Configuration.getSingleton().getParticipantAccountID();
	}


	/**
	 * Retrieves the <code>ipsEndPoint</code>. 
	 *
	 * @return the <code>ipsEndPoint</code>
	 */
	protected String getIpsEndpoint() {
		return Configuration.getSingleton().getIpsEndpoint();
	}


	/**
	 * Retrieves the <code>accessCode</code>.
	 *
	 * @return the <code>accessCode</code>
	 */
	protected String getAccessCode() {
		return Configuration.getSingleton().getAccessCode();
	}


	/**
	 * Retrieves the <code>accessCredentials</code>.
	 *
	 * @return the <code>accessCredentials</code>
	 */
	protected String getAccessCredentials() {
		return Configuration.getSingleton().getAccessCredentials();
	}
}
