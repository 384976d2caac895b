/*
 * Tests MessageHelper's argument checks and header reading by the response code each failure
 * carries. assertCommonPartCode and assertListControlsCode call a builder with bad input, fail if
 * it returns, and compare the code of the ManagementClientException it throws. headerFailure
 * builds a header map like the one an HTTP connection reports, passes it to
 * loadResponseFromHeaders, and returns the exception thrown, or null if none is. The last cases
 * show which codes become which exception subclasses.
 */
package com.calrivia.ips001.managementclients.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.calrivia.ips001.managementclients.exception.ConcurrentAccessException;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.exception.ObjectAlreadyExistsException;
import com.calrivia.ips001.managementclients.exception.ObjectNotFoundException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The argument checks that every management call rests on.
 */
public class MessageHelperTest {

	/**
	 * Fails the test if building the common part returns; otherwise the thrown exception's
	 * response code must equal code.
	 */
	private static void assertCommonPartCode(String code, String endpoint, String id, String authCode, long account) {
		try {
			MessageHelper.buildCommonMessagePart(new MCServiceLocationBean(endpoint),
					new MCAuthenticationBean(id, authCode, account), "2.1.0");
			fail("expected code " + code);
		} catch (ManagementClientException e) {
			assertEquals(code, e.getResponseCode());
		}
	}

	private static void assertListControlsCode(String code, MCListManipulationBean bean) {
		try {
			MessageHelper.getInstance().buildListManipulationControls(bean);
			fail("expected code " + code);
		} catch (ManagementClientException e) {
			assertEquals(code, e.getResponseCode());
		}
	}

	@Test
	public void commonMessagePartChecksItsArguments() throws Exception {
		// A null or blank endpoint gives "36", a blank id or access code gives "35", and account 0
		// gives "3".
		assertCommonPartCode("36", null, "id", "code", 1);
		assertCommonPartCode("36", "  ", "id", "code", 1);
		assertCommonPartCode("35", "http://h/IPSService", " ", "code", 1);
		assertCommonPartCode("35", "http://h/IPSService", "id", "", 1);
		assertCommonPartCode("3", "http://h/IPSService", "id", "code", 0);
		// The account number does not appear in the result: endpoint, "cred", id, code and version
		// are joined by slashes with a trailing slash.
		assertEquals("http://h/IPSService/cred/id/code/2.1.0/", MessageHelper.buildCommonMessagePart(
				new MCServiceLocationBean("http://h/IPSService"), new MCAuthenticationBean("id", "code", 7), "2.1.0").toString());
	}

	@Test
	public void listManipulationControlsCheckTheBean() throws Exception {
		assertListControlsCode("38", null);
		// A null list type gives "31", a negative offset "34" and a negative limit "33"; a null
		// bean gives "38".
		assertListControlsCode("31", new MCListManipulationBean(null, null, 0, 10));
		assertListControlsCode("34", new MCListManipulationBean("list", null, -1, 10));
		assertListControlsCode("33", new MCListManipulationBean("list", null, 0, -1));
		MCListManipulationBean bean = new MCListManipulationBean("a b", "x/y", 5, 10);
		// The values are form-encoded, so the space in "a b" becomes "+" and the slash in "x/y"
		// becomes "%2F".
		assertEquals("lstT=a+b&lstC=x%2Fy&lstO=5&lstL=10", MessageHelper.getInstance().buildListManipulationControls(bean));
	}

	private static ManagementClientException headerFailure(String code, String message) {
		Map<String, List<String>> headers = new HashMap<String, List<String>>();
		// The null key holds the status line, as in the header map of java.net.HttpURLConnection.
		headers.put(null, Collections.singletonList("HTTP/1.1 200 "));
		if (code != null) {
			headers.put(MessageHelper.IPS001_SERVICE_RESPONSE_CODE, Collections.singletonList(code));
		}
		if (message != null) {
			headers.put(MessageHelper.IPS001_SERVICE_RESPONSE_MESSAGE, Collections.singletonList(message));
		}
		try {
			MessageHelper.getInstance().loadResponseFromHeaders(headers);
			return null;
		} catch (ManagementClientException e) {
			return e;
		}
	}

	@Test
	public void responseHeadersMapToExceptions() {
		assertEquals(null, headerFailure("OK", null));
		assertEquals(ObjectNotFoundException.class, headerFailure("40", "no such item").getClass());
		assertEquals("no such item", headerFailure("40", "no such item").getResponseMessage());
		assertEquals(ConcurrentAccessException.class, headerFailure("41", "changed").getClass());
		assertEquals(ObjectAlreadyExistsException.class, headerFailure("156", "exists").getClass());
		// Code "40" maps to ObjectNotFoundException only when a message is present; without one
		// the base class is thrown and it keeps the code.
		ManagementClientException withoutMessage = headerFailure("40", null);
		assertEquals(ManagementClientException.class, withoutMessage.getClass());
		assertEquals("40", withoutMessage.getResponseCode());
		// With no code header at all the failure is reported as "38".
		assertEquals("38", headerFailure(null, null).getResponseCode());
	}
}
