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
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param	environmentId - export response event history for this environment
	 * @return	response from IPS
	 */
	public long getHighestJournalToken (
			String serviceName,
			String username,
			String password,
			long environmentId);

	/**
	 * Return requested events in journal.
	 * 
	 * @param	serviceName	- IPS service name (typically 'IPSService') prefixing the IPS installation root URL
	 * @param	username	- IPS service authentication user				
	 * @param	password	- IPS service authentication user assoc. password	
	 * @param	environmentId - export response event history for this environment
	 * @param   listManipulation Using setInput or setInputs with valid ips tokens from { getJournal and / or
	 *          getEventStatistics calls }
	 * 
	 */
	public ExportResponse getJournalData(String serviceName, String username, String password,
			long environmentId, MCListManipulationBean listManipulation);
	
}
