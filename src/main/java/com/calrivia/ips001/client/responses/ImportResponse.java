package com.calrivia.ips001.client.responses;

import java.util.List;

/**
 * Interface definition for "Import" responses. 
 * If there are errors received from the Import service then these are returned from the {@link #getErrorReports()} 
 * method. 
 */
public interface ImportResponse extends OperationResponse {

	/**
	 * 
	 * @return List of "Import" errors.
	 */
	List<String> getErrorReports();
}
