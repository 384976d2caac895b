/*
 * Checks the notification and suggestion clients against the server StandInTest starts, reading
 * what it recorded through standIn.notifications(account) or through the returned suggestions.
 * notifyItems sends "view" events and fails the test unless each one answers OK; codes turns a
 * response into its content codes, in order. Most tests use their own account, numbered 11 to 15.
 * The two config-aware tests share the account from the settings file, so they check only the
 * latest entry or the top code.
 */
package com.calrivia.ips001.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrivia.ips001.StandInTest;
import com.calrivia.ips001.client.clients.NotificationClient;
import com.calrivia.ips001.client.clients.NotificationRequestArguments;
import com.calrivia.ips001.client.clients.SuggestionsClient;
import com.calrivia.ips001.client.clients.requests.SuggestionRequestArguments;
import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.client.responses.FacetResponse;
import com.calrivia.ips001.client.responses.FacetResponseDetail;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.SuggestionSingleResponse;
import com.calrivia.ips001.client.responses.SuggestionsResponse;
import com.calrivia.ips001.managementclients.ManagementClientFactory;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttribute;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMetaData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NotificationSuggestionTest extends StandInTest {

	private static final NotificationClient notifications = ClientFactory.getInstance().getNotificationClient();
	private static final SuggestionsClient suggestions = ClientFactory.getInstance().getSuggestionsClient();

	private static void notifyItems(long account, String... items) {
		for (String item : items) {
			NotificationRequestArguments arguments = new NotificationRequestArguments();
			arguments.put(NotificationRequestArguments.ITEM_CODE, item);
			assertEquals("OK", notifications.notify(endpoint(), id(), code(), account, "view", arguments, null).getResponseCode());
		}
	}

	private static List<String> codes(SuggestionsResponse response) {
		List<String> codes = new ArrayList<String>();
		for (SuggestionSingleResponse suggestion : response.getSuggestions()) {
			codes.add(suggestion.getContentCode());
		}
		return codes;
	}

	/**
	 * Sends one event through each of four notify forms to account 11 and expects the server to
	 * hold them in sending order, with the fields checked below.
	 */
	@Test
	public void notifyRecordsTheEventInEachForm() throws Exception {
		assertEquals("OK", notifications.notify(endpoint(), id(), code(), 11, "buy", "A", "u1", "p1", "s1", "en",
				null, null, null, 2, 3.5f, "GBP", false, 0, null, 0, null, null).getResponseCode());
		assertEquals("OK", notifications.notify(endpoint(), id(), code(), 11, "rate", "B", "u2", "p2", "s2", "fr",
				null, null, null, Integer.valueOf(1), Float.valueOf(4f), null, false, 0, null, 0, null, null).getResponseCode());
		notifyItems(11, "C");
		NotificationRequestArguments arguments = new NotificationRequestArguments();
		arguments.put(NotificationRequestArguments.USER_ID, "u4");
		assertEquals("OK", notifications.notify(location(), authentication(11), "like", arguments,
				Collections.singletonMap("en", Collections.singletonMap("title", "D"))).getResponseCode());

		List<Map<String, String>> recorded = standIn.notifications(11);
		assertEquals(4, recorded.size());
		Map<String, String> buy = recorded.get(0);
		assertEquals("buy", buy.get("event"));
		assertEquals("A", buy.get("data"));
		assertEquals("u1", buy.get("user"));
		assertEquals("p1", buy.get("permid"));
		assertEquals("s1", buy.get("sessid"));
		assertEquals("en", buy.get("lang"));
		assertEquals("2", buy.get("eventqty"));
		// Amounts are recorded with two decimals: 3.5f becomes 3.50 and 4f becomes 4.00.
		assertEquals("3.50", buy.get("eventamnt"));
		assertEquals("rate", recorded.get(1).get("event"));
		assertEquals("4.00", recorded.get(1).get("eventamnt"));
		assertEquals("C", recorded.get(2).get("data"));
		assertEquals("u4", recorded.get(3).get("user"));
		// The metadata map of language en, key title and text D is recorded joined by semicolons
		// as en;title;D.
		assertEquals("en;title;D", recorded.get(3).get("rmetas"));

		// Sets the private suppressNotifications field to Y by reflection; the finally block puts
		// null back so later tests sharing the singleton still send notifications.
		Field suppress = Configuration.class.getDeclaredField("suppressNotifications");
		suppress.setAccessible(true);
		suppress.set(Configuration.getSingleton(), "Y");
		try {
			assertEquals("OK", notifications.notify(location(), authentication(11), "like", arguments, null).getResponseCode());
		} finally {
			suppress.set(Configuration.getSingleton(), null);
		}
		// The suppressed call still answers OK, but nothing new is expected to be recorded, so the
		// count stays at four.
		assertEquals(4, standIn.notifications(11).size());
	}

	@Test
	public void pingAnswersOK() {
		assertTrue(notifications.ping(location(), authentication(12)).isSuccessfull());
	}

	/**
	 * Account 13 gets A once, B twice and C once. Leaving out C ranks B (2 events) before A (1)
	 * with a total of 2. The second call expects one suggestion back while the total still counts
	 * all three items. Leaving out B gives A then C, which tie at one event each. With no
	 * arguments all three come back as B, A, C.
	 */
	@Test
	public void suggestRanksByEventsLeavingOutTheGivenItems() {
		notifyItems(13, "A", "B", "B", "C");
		SuggestionsResponse response = suggestions.suggest(endpoint(), id(), code(), 13, "popular", null, "C", null, null, null,
				"en", null, false, 0, null, null, null, false, null);
		assertEquals("OK", response.getResponseCode());
		assertEquals(Arrays.asList("B", "A"), codes(response));
		assertEquals(2, response.getTotalSuggestions());
		assertEquals("en", response.getLanguageCode());

		response = suggestions.suggest(endpoint(), id(), code(), 13, "popular", null, null, null, null, null,
				null, null, false, 1, null, null, null, false, null, SuggestionsClient.RequestChannel.WEBSTORE);
		assertEquals(Arrays.asList("B"), codes(response));
		assertEquals(3, response.getTotalSuggestions());

		SuggestionRequestArguments arguments = new SuggestionRequestArguments();
		arguments.put("items", "B");
		assertEquals(Arrays.asList("A", "C"), codes(suggestions.suggest(location(), authentication(13), "popular", arguments)));
		assertEquals(Arrays.asList("B", "A", "C"), codes(suggestions.suggest(endpoint(), id(), code(), 13, "popular", null)));
	}

	/**
	 * Stores red-1 and blue-1 on account 15, each with a colour attribute and an English title,
	 * then notifies red-1 once, so red-1 is expected first and the colour facet to count one of
	 * each colour.
	 */
	@Test
	public void suggestionsCarryMetadataAndFacets() throws Exception {
		for (String[] stored : new String[][] {{"red-1", "red", "Red hat"}, {"blue-1", "blue", "Blue hat"}}) {
			MCItem item = new MCItem();
			item.setItemCode(stored[0]);
			item.setAttributes(new MCAttribute[] {new MCAttribute("colour", stored[1])});
			MCMetaData title = new MCMetaData();
			title.setDataItem("title");
			title.setLanguage("en");
			title.setText(stored[2]);
			item.setMetaData(new MCMetaData[] {title});
			ManagementClientFactory.getInstance().getItemManagementClient().storeItem(location(), authentication(15), item);
		}
		notifyItems(15, "red-1");
		SuggestionRequestArguments arguments = new SuggestionRequestArguments();
		arguments.put(SuggestionRequestArguments.FACETS, "Y");
		arguments.put(SuggestionRequestArguments.LANGUAGE, "en");
		SuggestionsResponse response = suggestions.suggest(location(), authentication(15), "popular", arguments);
		assertEquals("Red hat", response.getSuggestions().get(0).getMetadata().get("title"));
		assertEquals("Blue hat", response.getSuggestions().get(1).getMetadata().get("title"));
		// Each facet detail is read as its from value and tally, giving red:1 and blue:1 in that
		// order.
		FacetResponse colour = response.getFacetResponses().get(0);
		assertEquals("colour", colour.getFacetName());
		List<String> ranges = new ArrayList<String>();
		for (FacetResponseDetail detail : colour.getFacetResponseDetails()) {
			ranges.add(detail.getFacetEntryFrom() + ":" + detail.getFacetEntryTally());
		}
		assertEquals(Arrays.asList("red:1", "blue:1"), ranges);
	}

	/**
	 * The config-aware client takes endpoint, credentials and account from the settings file;
	 * because other tests also write to that account, only the last recorded notification is
	 * checked.
	 */
	@Test
	public void configAwareNotifyUsesTheSettingsFile() {
		OperationResponse response = ClientFactory.getInstance().getConfigAwareNotificationClient().notifyEvent("buy", "cfg-item", "u1", null, null, null,
				null, null, null, 1, 0f, null, false, 0, null, 0, null, null);
		assertEquals("OK", response.getResponseCode());
		List<Map<String, String>> recorded = standIn.notifications(Configuration.getSingleton().getParticipantAccountID());
		assertEquals("cfg-item", recorded.get(recorded.size() - 1).get("data"));
	}

	/**
	 * cfg-b, notified twice, is expected to outrank cfg-a and come first, with the language code
	 * de echoed back.
	 */
	@Test
	public void configAwareSuggestUsesTheSettingsFile() {
		notifyItems(Configuration.getSingleton().getParticipantAccountID(), "cfg-a", "cfg-b", "cfg-b");
		SuggestionsResponse response = ClientFactory.getInstance().getConfigAwareSuggestionClient().suggest("popular", null, "cfg-a",
				null, null, null, "de", null, false, 10, null, null, null, null);
		assertEquals("OK", response.getResponseCode());
		assertEquals("cfg-b", codes(response).get(0));
		assertEquals("de", response.getLanguageCode());
	}

	/**
	 * Neither failure throws. Unknown credentials come back as code 35 with a message naming the
	 * access code, and an endpoint path the server does not serve comes back as NOT_FOUND.
	 */
	@Test
	public void failuresComeBackInTheResponse() {
		OperationResponse unknown = notifications.ping(location(), new MCAuthenticationBean("nobody", "wrong", 14));
		assertEquals("35", unknown.getResponseCode());
		assertEquals("Unknown credentials: nobody", unknown.getResponseMessage());

		OperationResponse notServed = notifications.ping(new MCServiceLocationBean(endpoint() + "-missing"),
				authentication(14));
		assertEquals("NOT_FOUND", notServed.getResponseCode());
	}
}
