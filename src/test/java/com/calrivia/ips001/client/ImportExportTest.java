/*
 * Drives the import, feed, export and journal clients against the server that StandInTest starts,
 * then checks what each call stored by exporting it back. Helpers build item XML, export every
 * item of an account and send a bare "view" notification. Each test writes through one or more
 * overload forms and asserts on the exported XML text. Every test uses its own participant
 * account, numbered 31 to 35.
 */
package com.calrivia.ips001.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrivia.ips001.StandInTest;
import com.calrivia.ips001.client.clients.FeedClient;
import com.calrivia.ips001.client.clients.ImportClient;
import com.calrivia.ips001.client.clients.JournalClient;
import com.calrivia.ips001.client.clients.NotificationRequestArguments;
import com.calrivia.ips001.client.responses.ExportResponse;
import com.calrivia.ips001.client.responses.ImportResponse;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;

import java.util.Arrays;

import org.junit.Test;

public class ImportExportTest extends StandInTest {

	private static final ImportClient imports = ClientFactory.getInstance().getImportClient();

	/**
	 * Builds item XML from codes: for example, items("g", "h") gives <items><item code="g"/><item
	 * code="h"/></items>. Codes are inserted unescaped, so they must not contain quotes or angle
	 * brackets.
	 */
	private static String items(String... codes) {
		StringBuilder xml = new StringBuilder("<items>");
		for (String code : codes) {
			xml.append("<item code=\"").append(code).append("\"/>");
		}
		return xml.append("</items>").toString();
	}

	/**
	 * Passes both numbers as 0, which the tests rely on to return every stored item, and fails the
	 * test unless the export answers OK.
	 */
	private static String exportedItems(long account) {
		ExportResponse response = imports.exportItems(endpoint(), id(), code(), account, new MCListManipulationBean(MCListManipulationBean.LIST, null, 0, 0));
		assertEquals("OK", response.getResponseCode());
		return response.getExportedXML();
	}

	private static void notifyItem(long account, String item) {
		NotificationRequestArguments arguments = new NotificationRequestArguments();
		arguments.put(NotificationRequestArguments.ITEM_CODE, item);
		ClientFactory.getInstance().getNotificationClient().notify(endpoint(), id(), code(), account, "view", arguments, null);
	}

	/**
	 * Each of the seven calls uses a different importXML overload with one new item (two in the
	 * last), so the export must then contain all eight codes, a to h.
	 */
	@Test
	public void importStoresTheEntriesInEachForm() {
		assertEquals("OK", imports.importXML(endpoint(), id(), code(), 31, items("a"), false, false).getResponseCode());
		assertEquals("OK", imports.importXML(location(), authentication(31), items("b"), false, false, null).getResponseCode());
		assertEquals("OK", imports.importXML(location(), authentication(31), items("c"), false, false).getResponseCode());
		assertEquals("OK", imports.importXML(endpoint(), id(), code(), 31, items("d"), false, false, null).getResponseCode());
		assertEquals("OK", imports.importXML(location(), authentication(31), items("e"), "ADDITIVE", null).getResponseCode());
		assertEquals("OK", imports.importXML(endpoint(), id(), code(), 31, items("f"), "similar").getResponseCode());
		ImportResponse reported = imports.importXML(location(), authentication(31), items("g", "h"), "similar");
		assertEquals("OK", reported.getResponseCode());
		assertTrue(reported.getErrorReports().isEmpty());

		String exported = exportedItems(31);
		for (String code : new String[] {"a", "b", "c", "d", "e", "f", "g", "h"}) {
			assertTrue(code, exported.contains("code=\"" + code + "\""));
		}
		// Under the "errors" level the two user elements are expected to be reported as the single
		// entry users: 2.
		ImportResponse withReport = imports.importXML(location(), authentication(31),
				"<users><user code=\"u1\"/><user code=\"u2\"/></users>", "ADDITIVE", "errors");
		assertEquals(Arrays.asList("users: 2"), withReport.getErrorReports());
	}

	/**
	 * Feeds go to account 32; the "all" level reports items: 2 for z and w, and the export is
	 * expected to hold x, y and w.
	 */
	@Test
	public void feedTakesEachFormAndItsReportLevel() {
		FeedClient feeds = ClientFactory.getInstance().getFeedClient();
		assertEquals("OK", feeds.feedXML(endpoint(), id(), code(), 32, items("x"), false, false).getResponseCode());
		assertEquals("OK", feeds.feedXML(endpoint(), id(), code(), 32, items("y"), "similar").getResponseCode());
		ImportResponse reported = feeds.feedXML(endpoint(), id(), code(), 32, items("z", "w"), "ADDITIVE", "all");
		assertEquals("OK", reported.getResponseCode());
		assertEquals(Arrays.asList("items: 2"), reported.getErrorReports());
		String exported = exportedItems(32);
		assertTrue(exported.contains("\"x\"") && exported.contains("\"y\"") && exported.contains("\"w\""));
	}

	/**
	 * Seeds account 33 with one config, two users, three items, one view of p2 and one suggest
	 * call, then checks each export kind against that data.
	 */
	@Test
	public void exportsGiveTheStoredData() {
		imports.importXML(location(), authentication(33), "<configs><config key=\"currency\" seq=\"1\" value=\"GBP\"/></configs>", "ADDITIVE", null);
		imports.importXML(location(), authentication(33), "<users><user code=\"ann\"/><user code=\"bob\"/></users>", "ADDITIVE", null);
		imports.importXML(location(), authentication(33), items("p1", "p2", "p3"), "ADDITIVE", null);
		notifyItem(33, "p2");
		ClientFactory.getInstance().getSuggestionsClient().suggest(location(), authentication(33), "popular", null);

		assertTrue(imports.exportConfig(location(), authentication(33)).getExportedXML().contains("value=\"GBP\""));
		assertTrue(imports.exportConfig(endpoint(), id(), code(), 33).getExportedXML().contains("key=\"currency\""));
		assertTrue(imports.exportConfig3(location(), authentication(33)).getExportedXML().contains("<configs>"));
		// With 1 and 0 the test expects the first user, ann, to be skipped and bob returned.
		String users = imports.exportUsers(endpoint(), id(), code(), 33, new MCListManipulationBean(MCListManipulationBean.LIST, null, 1, 0)).getExportedXML();
		assertTrue(users.contains("bob") && !users.contains("ann"));
		// With 0 and 2 the test expects only the first two items, so p2 appears and p3 does not.
		String items = imports.exportItems(endpoint(), id(), code(), 33, new MCListManipulationBean(MCListManipulationBean.LIST, null, 0, 2)).getExportedXML();
		assertTrue(items.contains("p2") && !items.contains("p3"));
		assertTrue(imports.exportBehaviours(endpoint(), id(), code(), 33, new MCListManipulationBean(MCListManipulationBean.LIST, null, 0, 0))
				.getExportedXML().contains("type=\"view\""));
		String histories = imports.exportSuggestionHistories(endpoint(), id(), code(), 33,
				new MCListManipulationBean(MCListManipulationBean.LIST, null, 0, 0)).getExportedXML();
		assertTrue(histories.startsWith("<list>") && histories.contains("p2"));
	}

	/**
	 * The highest token starts at 0 on account 34, and each import or notify is expected to raise
	 * it by one: 0, then 1, then 2.
	 */
	@Test
	public void journalCountsEveryChange() {
		JournalClient journal = ClientFactory.getInstance().getJournalClient();
		assertEquals(0, journal.getHighestJournalToken(endpoint(), id(), code(), 34));
		imports.importXML(location(), authentication(34), items("j1"), "ADDITIVE", null);
		assertEquals(1, journal.getHighestJournalToken(endpoint(), id(), code(), 34));
		notifyItem(34, "j1");
		assertEquals(2, journal.getHighestJournalToken(endpoint(), id(), code(), 34));
		// Skipping the first of the two entries leaves only the notify, so no import line may
		// appear.
		String entries = journal.getJournalData(endpoint(), id(), code(), 34, new MCListManipulationBean(MCListManipulationBean.LIST, null, 1, 0)).getExportedXML();
		assertTrue(entries.contains("notify view j1") && !entries.contains("import"));
	}

	/**
	 * Account 35 first gets item m1, config k and one view; each later mode is then judged by its
	 * effect on the exports.
	 */
	@Test
	public void importModesAndEmptyXMLFollowTheirRules() {
		imports.importXML(location(), authentication(35), items("m1"), "ADDITIVE", null);
		imports.importXML(location(), authentication(35), "<configs><config key=\"k\" seq=\"1\" value=\"v\"/></configs>", "ADDITIVE", null);
		notifyItem(35, "m1");

		// CLEAR_TRANSACTIONS is expected to drop the earlier view, leaving an empty behaviours
		// element.
		imports.importXML(location(), authentication(35), items("m2"), "CLEAR_TRANSACTIONS", null);
		assertTrue(imports.exportBehaviours(endpoint(), id(), code(), 35, new MCListManipulationBean(MCListManipulationBean.LIST, null, 0, 0))
				.getExportedXML().trim().equals("<behaviours/>"));
		// CONFIG_REPLACE is expected to replace config k with n rather than add to it.
		imports.importXML(location(), authentication(35), "<configs><config key=\"n\" seq=\"1\" value=\"w\"/></configs>", "CONFIG_REPLACE", null);
		String configs = imports.exportConfig(location(), authentication(35)).getExportedXML();
		assertTrue(configs.contains("\"n\"") && !configs.contains("\"k\""));
		// The true, false form is expected to leave m3 as the only item, removing m1 and m2.
		imports.importXML(location(), authentication(35), items("m3"), true, false);
		String remaining = exportedItems(35);
		assertTrue(remaining.contains("m3") && !remaining.contains("m1") && !remaining.contains("m2"));

		// An unknown mode, blank XML and null XML each answer EXCEPTION rather than throwing, and
		// none of them may store m4.
		assertEquals("EXCEPTION", imports.importXML(location(), authentication(35), items("m4"), "SOMETIMES", null).getResponseCode());
		assertEquals("EXCEPTION", imports.importXML(location(), authentication(35), "  ", "ADDITIVE", null).getResponseCode());
		assertEquals("EXCEPTION", imports.importXML(location(), authentication(35), null, "similar").getResponseCode());
		assertTrue(exportedItems(35).contains("m3") && !exportedItems(35).contains("m4"));
	}
}
