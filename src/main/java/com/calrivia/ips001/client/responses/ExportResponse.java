package com.calrivia.ips001.client.responses;

/**
 * 
 * Interface definition for an Export server response.
 * 
 *
 */
public interface ExportResponse extends OperationResponse {

	/**
	 * 
	 * @return contains the exported XML with all requested Hives.
	 */
	String getExportedXML();
}
