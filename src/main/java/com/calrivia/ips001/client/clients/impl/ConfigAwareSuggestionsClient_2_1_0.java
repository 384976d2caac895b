package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.ClientFactory;
import com.calrivia.ips001.client.clients.ConfigAwareSuggestionsClient;
import com.calrivia.ips001.client.clients.SuggestionsClient;
import com.calrivia.ips001.client.responses.SuggestionsResponse;

import java.util.Date;
import java.util.Map;

/**
 * Implementation of the ConfigAwareSuggestionsClient for IPS IS001, which is intended to be the external interface to any IPS.
 * This client is a facade that uses the underlying client configuration to work out the endpoint, access code, credentials and participant account at which to operate.
 *
 */
public class ConfigAwareSuggestionsClient_2_1_0 extends ConfigAwareParentClient_2_1_0 implements ConfigAwareSuggestionsClient {
	private static final long serialVersionUID = 2282139797182816392L;

	
	@Override
	public SuggestionsResponse suggest(String suggestionStrategy, String criteria, String itemCodes, String userCode, String userTrackingToken,
			String sessionTrackingToken, String languageCode, Date time, boolean explain,
			int maxSuggestions, String filtersIncludeUnapplied, String filtersExcludedUnapplied, Map<String, String> requestAttributes, String friendIDs) {
		
		// The suggestions client is fetched from the factory on every call rather than kept in a
		// field.
		SuggestionsClient suggestionsClient = ClientFactory.getInstance().getSuggestionsClient();

		// Connection values come from Configuration at call time. The boolean after
		// requestAttributes is always false here, so callers of this facade cannot set it.
		return suggestionsClient.suggest(getIpsEndpoint(), getAccessCode(), getAccessCredentials(), getParticipantAccountID(), 
				suggestionStrategy, criteria, itemCodes, userCode, userTrackingToken,
				sessionTrackingToken, languageCode, time, explain,
				maxSuggestions, filtersIncludeUnapplied, filtersExcludedUnapplied, requestAttributes, false, friendIDs);
	}
}
