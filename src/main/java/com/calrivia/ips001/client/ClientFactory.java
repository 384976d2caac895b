/*
 * Hands out one lazily built implementation for each client interface of the library, through a
 * single shared factory. Each getter looks in the map under its own enum key and returns what it
 * finds there. If nothing is found, it loads a fixed implementation class by name through
 * instantiateClient, stores the result and returns it. If loading fails, null is stored and
 * returned, and because only non-null entries count as cached, the next call tries again. flush
 * drops the whole cache, so later calls build new instances.
 */
package com.calrivia.ips001.client;

import com.calrivia.ips001.client.clients.Client;
import com.calrivia.ips001.client.clients.ConfigAwareNotificationClient;
import com.calrivia.ips001.client.clients.ConfigAwareSuggestionsClient;
import com.calrivia.ips001.client.clients.DomainManagementClient;
import com.calrivia.ips001.client.clients.EnvironmentManagementClient;
import com.calrivia.ips001.client.clients.FeedClient;
import com.calrivia.ips001.client.clients.ImportClient;
import com.calrivia.ips001.client.clients.JournalClient;
import com.calrivia.ips001.client.clients.ListPersonaliserClient;
import com.calrivia.ips001.client.clients.NotificationClient;
import com.calrivia.ips001.client.clients.ParticipantAccountManagementClient;
import com.calrivia.ips001.client.clients.ParticipantManagementClient;
import com.calrivia.ips001.client.clients.SuggestionsClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to get access to any client available in the IPS-001 client library.
 * 
 */
public class ClientFactory {

	/**
	 * Built once, when the class is initialised, and returned by every getInstance call. The
	 * constructor is package-private, so code in this package can still create separate factories,
	 * each with its own cache.
	 */
	private static ClientFactory singleton = new ClientFactory();
	
	/**
	 * Holds at most one entry per ClientTypes key, and an entry may be null after a failed load.
	 * Each getter casts its entry back to its own interface, so a key must never hold another
	 * interface's object.
	 */
	private Map<ClientTypes, Client> clients = new HashMap<ClientTypes, Client>();
	
	/**
	 * There are twelve keys and twelve getters, and each key is used by exactly one getter. The
	 * enum is private, so the keys never leave this class.
	 */
	private enum ClientTypes {
		FEED,
		IMPORT,
		NOTIFY,
		NOTIFY_CONFIG_AWARE,
		SUGGEST,
		SUGGEST_CONFIG_AWARE,
		DOMAIN,
		ENVIRONMENT,
		PARTICIPANT,
		PARTICIPANT_ACCOUNT,
		LIST_PERSONALISER,
		JOURNAL
	}
	
	ClientFactory() {		
	}
	
	public static ClientFactory getInstance() {
		return singleton;
	}
	
	/**
	 * Replaces the map instead of clearing it. Clients already handed out keep working, but the
	 * next getter call creates a new instance.
	 */
	public void flush() {
		clients = new HashMap<ClientTypes, Client>();	
	}
	
	/**
	 * Example: the first call finds no IMPORT entry, loads ImportClient_2_1_0 and stores it under
	 * IMPORT. A second call returns that same object until flush is called. Every other getter
	 * works the same way.
	 */
	public ImportClient getImportClient() {
		ImportClient client = (ImportClient) clients.get(ClientTypes.IMPORT);
		if (client != null) {
			return client;
		}
		// The implementation class is named as a fixed string, so changing the class only needs
		// this string to change. The cast cannot fail here, because instantiateClient returns only
		// null or an instance of the requested interface.
		client = (ImportClient) instantiateClient(ImportClient.class, "com.calrivia.ips001.client.clients.impl.ImportClient_2_1_0");
		clients.put(ClientTypes.IMPORT, client);
		return client;
	}
	
	public JournalClient getJournalClient() {
		JournalClient client = (JournalClient) clients.get(ClientTypes.JOURNAL);
		if (client != null) {
			return client;
		}
		client = (JournalClient) instantiateClient(JournalClient.class, "com.calrivia.ips001.client.clients.impl.JournalClient_2_1_0");
		clients.put(ClientTypes.JOURNAL, client);
		return client;
	}
	
	public FeedClient getFeedClient() {
		FeedClient client = (FeedClient) clients.get(ClientTypes.FEED);
		if (client != null) {
			return client;
		}
		client = (FeedClient) instantiateClient(FeedClient.class, "com.calrivia.ips001.client.clients.impl.FeedClient_2_1_0");
		clients.put(ClientTypes.FEED, client);
		return client;
	}
	
	public NotificationClient getNotificationClient() {
		NotificationClient client = (NotificationClient) clients.get(ClientTypes.NOTIFY);
		if (client != null) {
			return client;
		}
		client = (NotificationClient) instantiateClient(NotificationClient.class, "com.calrivia.ips001.client.clients.impl.NotificationClient_2_1_0");
		clients.put(ClientTypes.NOTIFY, client);
		return client;
	}
	
	public ListPersonaliserClient getListPersonaliserClient() {
		ListPersonaliserClient client = (ListPersonaliserClient) clients.get(ClientTypes.LIST_PERSONALISER);
		if (client != null) {
			return client;
		}
		client = (ListPersonaliserClient) instantiateClient(ListPersonaliserClient.class, "com.calrivia.ips001.client.clients.impl.ListPersonaliserClient_2_1_0");
		clients.put(ClientTypes.LIST_PERSONALISER, client);
		return client;
	}
	
	public ConfigAwareNotificationClient getConfigAwareNotificationClient() {
		ConfigAwareNotificationClient client = (ConfigAwareNotificationClient) clients.get(ClientTypes.NOTIFY_CONFIG_AWARE);
		if (client != null) {
			return client;
		}
		client = (ConfigAwareNotificationClient) instantiateClient(ConfigAwareNotificationClient.class, "com.calrivia.ips001.client.clients.impl.ConfigAwareNotificationClient_2_1_0");
		clients.put(ClientTypes.NOTIFY_CONFIG_AWARE, client);
		return client;
	}

	public SuggestionsClient getSuggestionsClient() {
		SuggestionsClient client = (SuggestionsClient) clients.get(ClientTypes.SUGGEST);
		if (client != null) {
			return client;
		}
		// The class name is spelt exactly as it is loaded, with "Suggestion" rather than the
		// interface's "Suggestions".
		client = (SuggestionsClient) instantiateClient(SuggestionsClient.class, "com.calrivia.ips001.client.clients.impl.SuggestionClient_2_1_0");
		clients.put(ClientTypes.SUGGEST, client);
		return client;
	}

	public ConfigAwareSuggestionsClient getConfigAwareSuggestionClient() {
		ConfigAwareSuggestionsClient client = (ConfigAwareSuggestionsClient) clients.get(ClientTypes.SUGGEST_CONFIG_AWARE);
		if (client != null) {
			return client;
		}
		client = (ConfigAwareSuggestionsClient) instantiateClient(ConfigAwareSuggestionsClient.class, "com.calrivia.ips001.client.clients.impl.ConfigAwareSuggestionsClient_2_1_0");
		clients.put(ClientTypes.SUGGEST_CONFIG_AWARE, client);
		return client;
	}

	public DomainManagementClient getDomainManagementClient() {
		DomainManagementClient client = (DomainManagementClient) clients.get(ClientTypes.DOMAIN);
		if (client != null) {
			return client;
		}
		client = (DomainManagementClient) instantiateClient(DomainManagementClient.class, "com.calrivia.ips001.client.clients.impl.DomainManagementClient_2_1_0");
		clients.put(ClientTypes.DOMAIN, client);
		return client;
	}

	public EnvironmentManagementClient getEnvironmentManagementClient() {
		EnvironmentManagementClient client = (EnvironmentManagementClient) clients.get(ClientTypes.ENVIRONMENT);
		if (client != null) {
			return client;
		}
		client = (EnvironmentManagementClient) instantiateClient(EnvironmentManagementClient.class, "com.calrivia.ips001.client.clients.impl.EnvironmentManagementClient_2_1_0");
		clients.put(ClientTypes.ENVIRONMENT, client);
		return client;
	}

	public ParticipantManagementClient getParticipantManagementClient() {
		ParticipantManagementClient client = (ParticipantManagementClient) clients.get(ClientTypes.PARTICIPANT);
		if (client != null) {
			return client;
		}
		client = (ParticipantManagementClient) instantiateClient(ParticipantManagementClient.class, "com.calrivia.ips001.client.clients.impl.ParticipantManagementClient_2_1_0");
		clients.put(ClientTypes.PARTICIPANT, client);
		return client;
	}

	public ParticipantAccountManagementClient getParticipantAccountManagementClient() {
		ParticipantAccountManagementClient client = (ParticipantAccountManagementClient) clients.get(ClientTypes.PARTICIPANT_ACCOUNT);
		if (client != null) {
			return client;
		}
		client = (ParticipantAccountManagementClient) instantiateClient(ParticipantAccountManagementClient.class, "com.calrivia.ips001.client.clients.impl.ParticipantAccountManagementClient_2_1_0");
		clients.put(ClientTypes.PARTICIPANT_ACCOUNT, client);
		return client;
	}

	/**
	 * Loads className through the caller's class loader and creates it with its no-argument
	 * constructor. The instance is returned only if its class implements or extends classType.
	 * Otherwise null is returned and nothing is printed.
	 */
	@SuppressWarnings("unchecked")
	private Client instantiateClient(@SuppressWarnings("rawtypes") Class classType, String className) {
		Client clientObj = null;
        try {
            @SuppressWarnings("rawtypes")
            Class clazz = Class.forName(className);
            if ( (clazz != null) && classType.isAssignableFrom(clazz) ) {
                clientObj = (Client) clazz.newInstance();
            }
        }
        catch(Exception e) {
            // Any exception is caught here, from a class that cannot be found to a constructor
            // that throws. A single message goes to standard error with no trailing line break,
            // and the method returns null.
            System.err.print("Predictive Intent error - general failure in class loading / instantiation - exception: " + e.getMessage());
        }
        return clientObj;
	}
		
}
