package com.calrivia.ips001.client.clients;

import com.calrivia.ips001.client.responses.ExportResponse;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;

/**
 * getHighestJournalToken returns a primitive long, so it has no null to signal that nothing is
 * available. The tokens it yields are what getJournalData expects through setInput or setInputs on
 * the list manipulation bean.
 */
public interface JournalClient extends Client {

	/**
	 * Return latest journal event available from the service.
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationCode	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCred	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @return	response from IPS
	 */
	public long getHighestJournalToken (
			String ipsEndpoint,
			String authenticationCode,
			String authenticationCred,
			long participantAccountID);

	/**
	 * Return requested events in journal.
	 * 
	 * @param	ipsEndpoint	- IPS endpoint, the start of the request URL
	 * @param	authenticationCode	- authentication id, sent as the path segment after /cred/
	 * @param	authenticationCred	- authentication code, sent as the path segment after the authentication id
	 * @param	participantAccountID	- participant account id, sent as the path segment after the verb
	 * @param	lmb	- list controls (null: none), sent as lstT, lstC, lstQ, lstO and lstL
	 * 
	 */
	public ExportResponse getJournalData(String ipsEndpoint, String authenticationCode, String authenticationCred,
			long participantAccountID, MCListManipulationBean lmb);
	
}
