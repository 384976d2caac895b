/*
 * Loads predictive-intent-client.properties from the classpath into one shared Configuration and
 * offers typed getters over its keys. getSingleton creates and loads the instance under a lock.
 * Each getter reads its property on first use and caches it in a field. When a key is missing or
 * cannot be parsed, the getter logs through commons-logging and returns null, 0 or false instead
 * of throwing. A missing value is never cached, so every later call reads the property again and
 * logs again.
 */
package com.calrivia.ips001.client.clients.utils;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Configuration
{
	private static volatile Configuration singleton = null;
	/**
	 * Lock object used only by getSingleton to serialise the first load.
	 */
	private static Object mutex = new Object();
	
	/**
	 * Looked up through the class loader, so the name is resolved from the classpath root.
	 */
	protected static final String CONFIGURATION_FILE = "predictive-intent-client.properties";
	
	private Properties configuration = null;
	/**
	 * 0 doubles as "not yet read"; a property whose value is 0 is therefore parsed again on every
	 * call.
	 */
	private long participantAccountID;
	private String ipsEndpoint;
	private String accessCode;
	private String accessCredentials;
	private String canUseSessionID;
	private String explainSuggestions;
	private String permanentTrackingTokenName;
	/**
	 * Values of 0 or below count as unread, so only a positive parsed number is served from the
	 * cache.
	 */
	private int maxSuggestions;
	private int responseScope;
	private String responseVariable;
	private String suppressNotifications;
	private String suppressSuggestions;
	private String filterInc;
	private String filterExc;
	private String tag;
	
	private final Log logger = LogFactory.getLog( getClass().getName() );
	
	/**
	 * Private, so the only instance comes from getSingleton.
	 */
	private Configuration()
	{
	}
	
	/**
	 * The instance is fully loaded in a local before it is published through the volatile field.
	 * The second null check inside the lock stops two threads that both passed the first check
	 * from loading twice.
	 */
	public static Configuration getSingleton()
	{
		if (singleton != null)
		{
			return singleton;
		}
		
		synchronized (mutex)
		{
			if (singleton == null)
			{
				Configuration cfg = new Configuration();
				cfg.load();
				singleton = cfg;
			}
		}
		
		return singleton;
	}
	
	
	/**
	 * Attempt to load the configuration
	 */
	private void load()
	{
		try (InputStream configurationStream = this.getClass().getClassLoader().getResourceAsStream(CONFIGURATION_FILE))
		{
			// The Properties is created before load runs. If the resource is missing, the null
			// stream makes load throw, and the getters then find an empty map and log missing keys
			// rather than failing on a null map.
			configuration = new Properties();
			configuration.load(configurationStream);
		}
		catch(Exception e)
		{
			// The error is logged, not rethrown, so getSingleton still publishes the instance and
			// failures show up later as missing properties.
			logger.fatal("Cannot load configuration file: " + CONFIGURATION_FILE + " . Is is most likely NOT on the classpath");
		}
	}
	
	public long getParticipantID()
	{
		// Another name for the same cached account ID.
		return getParticipantAccountID();
	}
	public long getParticipantAccountID()
	{
		if (participantAccountID != 0)
		{
			return participantAccountID;
		}
		
		String participantIDStr =  configuration.getProperty("com.calrivia.ipsc001.account.id");
		if (participantIDStr == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.account.id from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return 0;
		}
		
		try
		{
			// parseLong does not trim, so a trailing space such as "12 " fails here. The field
			// then stays 0, so the next call parses and logs again.
			participantAccountID = Long.parseLong(participantIDStr);
		}
		catch(NumberFormatException e)
		{
			logger.error("Cannot parse configuration property: com.calrivia.ipsc001.account.id from configuration file: " + CONFIGURATION_FILE + ". Value is: " + participantIDStr);
		}
		
		return participantAccountID;
	}


	
	public String getIpsEndpoint()
	{
		// Only a non-null result is kept, so a missing key is looked up and logged on every call.
		if (ipsEndpoint != null)
		{
			return ipsEndpoint;
		}
		
		ipsEndpoint =  configuration.getProperty("com.calrivia.ipsc001.ipsEndpoint");

		if (ipsEndpoint == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.ipsEndpoint from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		return ipsEndpoint;
	}

	public String getAccessCode()
	{
		if (accessCode != null)
		{
			return accessCode;
		}
		
		accessCode =  configuration.getProperty("com.calrivia.ipsc001.access.code");

		if (accessCode == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.access.code from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		return accessCode;
	}

	public String getAccessCredentials()
	{
		if (accessCredentials != null)
		{
			return accessCredentials;
		}
		
		accessCredentials =  configuration.getProperty("com.calrivia.ipsc001.access.credentials");

		if (accessCredentials == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.access.credentials from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		return accessCredentials;
	}

	public boolean canUseSessionID()
	{
		if (canUseSessionID == null)
		{
			canUseSessionID = configuration.getProperty("com.calrivia.ipsc001.canUseSessionID");
		}
		
		if (canUseSessionID == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.canUseSessionID from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return false;
		}
		
		// Only a value starting with N or n gives false. "no" and "No" give false, while "yes" and
		// even "false" give true.
		if (canUseSessionID.startsWith("N") || canUseSessionID.startsWith("n"))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	public String getPermanentTrackingTokenName()
	{
		if (permanentTrackingTokenName == null)
		{
			permanentTrackingTokenName = configuration.getProperty("com.calrivia.ipsc001.permanentTrackingTokenName");
		}
		
		if (permanentTrackingTokenName == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.permanentTrackingTokenName from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		return permanentTrackingTokenName;
	}

	public boolean canExplain()
	{
		if (explainSuggestions == null)
		{
			explainSuggestions = configuration.getProperty("com.calrivia.ipsc001.suggestion.explain");
		}
		
		if (explainSuggestions == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.suggestion.explain from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return false;
		}
		
		// The same N/n rule as canUseSessionID: for example, "n" disables explanations and "Y"
		// enables them.
		if (explainSuggestions != null && (explainSuggestions.startsWith("N") || explainSuggestions.startsWith("n")))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public int getMaxSuggestions()
	{
		// Example: "20" is parsed once and cached, while "0" or "-5" parse without error but fail
		// this check, so they are read again on every call.
		if (maxSuggestions > 0)
		{
			return maxSuggestions;
		}
		
		String maxSuggestionsStr =  configuration.getProperty("com.calrivia.ipsc001.suggestion.max");

		if (maxSuggestionsStr == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.suggestion.max from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return 0;
		}
		
		try
		{
			maxSuggestions = Integer.parseInt(maxSuggestionsStr);
		}
		catch(NumberFormatException e)
		{
			logger.error("Cannot parse configuration property: com.calrivia.ipsc001.suggestion.max from configuration file: " + CONFIGURATION_FILE + ". Value is: " + maxSuggestionsStr);
		}
		
		return maxSuggestions;
	}

	public String getResponseVariable()
	{
		if (responseVariable == null)
		{
			responseVariable = configuration.getProperty("com.calrivia.ipsc001.suggestion.response.variable");
		}
		
		if (responseVariable == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.suggestion.response.variable from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		return responseVariable;
	}

	public int getResponseScope()
	{
		// The same caching rule as getMaxSuggestions: a parsed scope of 0 or less is re-read on
		// each call.
		if (responseScope > 0)
		{
			return responseScope;
		}
		
		String responseScopeStr = configuration.getProperty("com.calrivia.ipsc001.suggestion.response.scope");
		
		if (responseScopeStr == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.suggestion.response.scope from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return 0;
		}
		
		try
		{
			responseScope = Integer.parseInt(responseScopeStr);
		}
		catch(NumberFormatException e)
		{
			logger.error("Cannot parse configuration property: com.calrivia.ipsc001.suggestion.response.scope from configuration file: " + CONFIGURATION_FILE + ". Value is: " + responseScopeStr);
		}
		return responseScope;
	}

	public String getFilterInclusion()
	{
		if (filterInc != null)
		{
			return filterInc;
		}
		
		final String filterIncStr =  configuration.getProperty("com.calrivia.ipsc001.filters.unapplied.include");

		if (filterIncStr == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.filters.unapplied.include from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		// Stored exactly as read, unlike the suppress settings, which are uppercased.
		filterInc = filterIncStr;
		
		return filterInc;
	}
	public String getFilterExclusion()
	{
		if (filterExc != null)
		{
			return filterExc;
		}
		
		final String filterExcStr =  configuration.getProperty("com.calrivia.ipsc001.filters.unapplied.exclude");

		if (filterExcStr == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.filters.unapplied.exclude from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		filterExc = filterExcStr;
		
		return filterExc;
	}

	public Properties getProperties()
	{
		// Callers get a shallow copy, so adding or removing keys on it leaves the shared
		// configuration unchanged.
		return (Properties)configuration.clone();
	}
	
	public String getSuppressNotifications()
	{
		if (suppressNotifications != null)
		{
			return suppressNotifications;
		}
		
		String suppressNotificationsStr =  configuration.getProperty("com.calrivia.ipsc001.suppress.notifications");
		
		if (suppressNotificationsStr == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.suppress.notifications from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		if (suppressNotificationsStr != null)
		{
			// Uppercased before caching, so "yes" is returned as "YES" on this and every later
			// call.
			suppressNotifications = suppressNotificationsStr.toUpperCase();
		}
		
		return suppressNotifications;
	}

	public String getSuppressSuggestions()
	{
		if (suppressSuggestions != null)
		{
			return suppressSuggestions;
		}
		
		String suppressSuggestionsStr =  configuration.getProperty("com.calrivia.ipsc001.suppress.suggestions");
		
		if (suppressSuggestionsStr == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.suppress.suggestions from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		if (suppressSuggestionsStr != null)
		{
			// The same normalisation as getSuppressNotifications: a value such as "all" is
			// returned as "ALL".
			suppressSuggestions = suppressSuggestionsStr.toUpperCase();
		}
		
		return suppressSuggestions;
	}
	
	public String getTag()
	{
		if (tag == null)
		{
			// Read on first use and kept once non-null; a missing tag is read and logged again on
			// each call.
			tag = configuration.getProperty("com.calrivia.ipsc001.tag");
		}
		
		if (tag == null)
		{
			logger.fatal("Cannot determine configuration property: com.calrivia.ipsc001.tag from configuration file: " + CONFIGURATION_FILE + ". Is is most likely that the file is NOT on the classpath");
			return null;
		}
		
		return tag;
	}

}
