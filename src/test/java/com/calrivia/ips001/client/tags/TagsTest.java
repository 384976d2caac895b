package com.calrivia.ips001.client.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.standin.IpsStandIn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tags as a web page uses them: the example page in the stand-in's Tomcat, fetched over HTTP
 * with a cookie jar.
 */
public class TagsTest {

	private static IpsStandIn standIn;
	private static Tomcat tomcat;
	private static int port;

	@BeforeClass
	public static void startPages() throws Exception {
		// Taking the port from the configured endpoint makes this Tomcat listen where the
		// configuration points.
		port = new URL(Configuration.getSingleton().getIpsEndpoint()).getPort();
		standIn = new IpsStandIn();
		tomcat = IpsStandIn.create(port, standIn);
		IpsStandIn.addPages(tomcat, "/example", new File("example/web"));
		// The bad page is written to a fresh temporary directory at startup. Its responseScope of
		// 7 is the value the second test expects the tag to refuse.
		File bad = Files.createTempDirectory("ips-bad-scope").toFile();
		Files.write(new File(bad, "index.jsp").toPath(), ("<%@ taglib prefix=\"ips\" uri=\"urn:ips001:tags\" %>\n"
				+ "<ips:requestSuggestions requestCode=\"popular\" responseScope=\"7\"/>\n").getBytes(StandardCharsets.UTF_8));
		IpsStandIn.addPages(tomcat, "/bad", bad);
		tomcat.start();
		// A default CookieManager makes every HttpURLConnection in the JVM share one cookie store.
		// stopPages sets it back to null.
		CookieHandler.setDefault(new CookieManager());
	}

	@AfterClass
	public static void stopPages() throws Exception {
		CookieHandler.setDefault(null);
		tomcat.stop();
		tomcat.destroy();
	}

	private static String fetch(String path, int status) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
		// The status is asserted before the body is read. For any status other than 200 the body
		// comes from the error stream, because getInputStream throws on error statuses such as
		// 500.
		assertEquals(status, connection.getResponseCode());
		InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// read returns -1 at the end of the stream, and the loop stops on any value that is not
		// above 0.
		for (int read; (read = in.read(buffer)) > 0;) {
			body.write(buffer, 0, read);
		}
		return body.toString("UTF-8");
	}

	@Test
	public void theExamplePageNotifiesAndShowsSuggestions() throws Exception {
		// The first request carries alias parameters and sends no cookie yet. The second request
		// sends back the cookie it received, and its page must list book-1, the item from the
		// first notification, as a suggestion.
		fetch("/example/?item=book-1&aliasAccount=9&aliasItem=old-1", 200);
		String second = fetch("/example/?item=book-2", 200);

		List<Map<String, String>> recorded = standIn.notifications(Configuration.getSingleton().getParticipantAccountID());
		assertEquals(2, recorded.size());
		Map<String, String> buy = recorded.get(0);
		assertEquals("buy", buy.get("event"));
		assertEquals("book-1", buy.get("data"));
		assertEquals("red", buy.get("colour"));
		assertEquals("en;title;A red book", buy.get("rmetas"));
		assertEquals("9", buy.get("aliasipa"));
		assertEquals("old-1", buy.get("aliasicd"));
		assertTrue(buy.get("permid").startsWith("IPS-"));
		// The second notification's permid must equal the value of the cookie stored under the
		// configured tracking token name. This shows that the cookie set on the first response was
		// reused.
		assertEquals(recorded.get(1).get("permid"), ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies().stream()
				.filter(c -> c.getName().equals(Configuration.getSingleton().getPermanentTrackingTokenName())).findFirst().get().getValue());
		assertTrue(second, second.contains("<li class=\"suggestion\">book-1</li>"));
	}

	@Test
	public void aResponseScopeOutsideOneToFourIsRefused() throws Exception {
		assertTrue(fetch("/bad/", 500).contains("Response scope of: 7 is invalid"));
	}
}
