/*
 * Checks the HTTP response headers from the LPS and turns failures into ManagementClientException,
 * or returns normally on success. The checks run in order: a status line starting with HTTP/1.1
 * 404 gives code 36; a missing response-code header, or a null first value, gives code 38; a code
 * not starting with OK gives an exception carrying the server's own code and message. Header names
 * are lowercased first so lookups ignore case. One shared helper is created on first use through
 * getLpsInstance, or can be installed beforehand with setLpsInstance.
 */
package com.calrivia.ips001.managementclients.utils;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LpsMessageHelper extends MessageHelper {

	/** Commons Logger **/
	private static Log log = LogFactory
			.getLog("com.calrivia.ips001.managementclients.utils.LpsMessageHelper");

	/**
	 * Typed as MessageHelper, but only the setter assigns it, and that takes an LpsMessageHelper.
	 */
	private static MessageHelper lpsInstance;

	/**
	 * Creates a default instance on the first call if none has been installed; later calls return
	 * that same object.
	 */
	public static MessageHelper getLpsInstance() {
		if (lpsInstance == null) {
			LpsMessageHelper.setLpsInstance(new LpsMessageHelper());
		}
		return (lpsInstance);
	}

	public static void setLpsInstance(LpsMessageHelper instance) {
		lpsInstance = instance;
	}

	/**
	 * Returns normally only when the first response-code value starts with OK; every other path
	 * ends in a throw.
	 */
	@Override
	protected void loadResponseFromHeaders(Map<String, List<String>> headerFields)
			throws ManagementClientException {

		// Special case where the servlet is not running on the server
		// we get a HTTP 404
		
		if (headerFields.get(null)!=null && 
				headerFields.get(null).size()>0 &&
				headerFields.get(null).get(0).startsWith("HTTP/1.1 404")) {
			ManagementClientException managementClientException = new ManagementClientException(
					"LPS not found/running", "36", "LPS not found/running");
			throw (managementClientException);
		}
		
		// Prints every header and each of its values at debug level; the status-line entry appears
		// as "Hdr: null".
		if (log.isDebugEnabled()) {
			for (String header : headerFields.keySet()) {
				log.debug("Hdr: "+header);
				for (String val : headerFields.get(header)) {
					log.debug("--Val: "+val);
				}
			}
		}

		// Lower case the header keys so that lookups are
		// case insensitive.

		Map<String, List<String>> lcHeaderFields = new HashMap<String, List<String>>();
		// The null key holding the status line is skipped because lowercasing it would fail; if
		// two names differ only by case, whichever the loop reaches last overwrites the other.
		for (String header : headerFields.keySet()) {
			if (header != null) {
				lcHeaderFields.put(header.toLowerCase(), headerFields
						.get(header));
			}
		}

		if (lcHeaderFields
				.get("com.calrivia.ips001.response.code") == null) {
			ManagementClientException managementClientException = new ManagementClientException(
					"LPS specific header not returned", "38",
					"Mandatory header: com.calrivia.ips001.response.code has not been returned");
			throw (managementClientException);
		}

		// A header present with a null first value still gives code 38, with a detail message
		// naming list entry 1.
		if (lcHeaderFields.get(
				"com.calrivia.ips001.response.code")
				.get(0) == null) {
			ManagementClientException managementClientException = new ManagementClientException(
					"LPS specific header not returned", "38",
					"Mandatory header: com.calrivia.ips001.response.code / list entry 1 has not been returned");
			throw (managementClientException);
		}

		// Only a prefix match: "OK" and "OK-2" both pass, while "E12" goes on to build an
		// exception.
		if (!(lcHeaderFields.get(
				"com.calrivia.ips001.response.code")
				.get(0)).startsWith("OK")) {
			// Response code is not OK

			ManagementClientException managementClientException = null;

			// With a message header, its first value becomes the response message; without one, a
			// fixed text is used. In both cases the server's code, for example "E12", becomes the
			// responseCode.
			if (lcHeaderFields
							.get("com.calrivia.ips001.response.message") != null) {
				managementClientException = new ManagementClientException(
						"Error response code",
						lcHeaderFields
								.get("com.calrivia.ips001.response.code")
								.get(0),
						lcHeaderFields
								.get("com.calrivia.ips001.response.message")
								.get(0));
			} else {
				managementClientException = new ManagementClientException(
						"No header response message",
						lcHeaderFields
								.get("com.calrivia.ips001.response.code")
								.get(0), "Unable to extract response message");
			}
			// The message, code and response message are logged at error level before the throw,
			// so the failure is recorded even if the caller discards the exception.
			log.error("Throwing MCE: " + managementClientException.getMessage()+"/"+managementClientException.getResponseCode()+"/"+managementClientException.getResponseMessage());
			throw (managementClientException);
		}

	}

}
