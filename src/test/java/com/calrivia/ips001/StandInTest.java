package com.calrivia.ips001;

import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.standin.IpsStandIn;

import java.net.URL;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the stand-in IPS once per test class, on the port of the shipped settings file, and
 * gives the tests the endpoint and credentials that file names.
 */
public abstract class StandInTest {

	protected static IpsStandIn standIn;
	private static Tomcat tomcat;

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = new IpsStandIn();
		tomcat = IpsStandIn.start(new URL(endpoint()).getPort(), standIn);
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	protected static String endpoint() {
		return Configuration.getSingleton().getIpsEndpoint();
	}

	protected static String id() {
		return Configuration.getSingleton().getAccessCode();
	}

	protected static String code() {
		return Configuration.getSingleton().getAccessCredentials();
	}

	protected static MCServiceLocationBean location() {
		return new MCServiceLocationBean(endpoint());
	}

	/** Credentials for an account of the test's own, so tests do not see each other's data. */
	protected static MCAuthenticationBean authentication(long participantAccountID) {
		return new MCAuthenticationBean(id(), code(), participantAccountID);
	}
}
