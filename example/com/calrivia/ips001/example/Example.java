/*
 * Runs one end-to-end pass against the IPS. It reads the endpoint, access code, credentials and
 * participant account from the settings singleton. It then sends a "buy" notification by one user
 * for each of two items, asks the "popular" suggestion for that user in English, and prints each
 * result's order and content code. The location and authentication beans are built once and reused
 * for all three calls.
 */
package com.calrivia.ips001.example;

import com.calrivia.ips001.client.ClientFactory;
import com.calrivia.ips001.client.clients.NotificationRequestArguments;
import com.calrivia.ips001.client.clients.requests.SuggestionRequestArguments;
import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.client.responses.SuggestionSingleResponse;
import com.calrivia.ips001.client.responses.SuggestionsResponse;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

/**
 * The README's example: notifies two events to the IPS named in the settings file, then asks for
 * suggestions and prints them.
 */
public class Example {

	public static void main(String[] args) {
		Configuration configuration = Configuration.getSingleton();
		MCServiceLocationBean location = new MCServiceLocationBean(configuration.getIpsEndpoint());
		MCAuthenticationBean authentication = new MCAuthenticationBean(configuration.getAccessCode(),
				configuration.getAccessCredentials(), configuration.getParticipantAccountID());

		for (String item : new String[] {"book-1", "book-2"}) {
			NotificationRequestArguments arguments = new NotificationRequestArguments();
			arguments.put(NotificationRequestArguments.ITEM_CODE, item);
			arguments.put(NotificationRequestArguments.USER_ID, "reader-1");
			// The null last argument sends no item metadata, and only the response code is
			// printed.
			System.out.println("notify " + item + ": "
					+ ClientFactory.getInstance().getNotificationClient().notify(location, authentication, "buy", arguments, null).getResponseCode());
		}

		SuggestionRequestArguments arguments = new SuggestionRequestArguments();
		arguments.put("user", "reader-1");
		arguments.put("lang", "en");
		SuggestionsResponse response = ClientFactory.getInstance().getSuggestionsClient().suggest(location, authentication, "popular", arguments);
		System.out.println("suggest: " + response.getResponseCode() + ", " + response.getTotalSuggestions() + " found");
		// Suggestions print in the list order the response gives, each numbered by its own order
		// value.
		for (SuggestionSingleResponse suggestion : response.getSuggestions()) {
			System.out.println("  " + suggestion.getOrder() + ". " + suggestion.getContentCode());
		}
	}
}
