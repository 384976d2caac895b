/*
 * Hands out management client objects from one shared factory, building each kind on first request
 * and caching it. Each public getter looks up its own enum key in a map. On a miss, it loads an
 * implementation class by its fully qualified name through instantiateClient, stores the result
 * under that key and returns it. Later calls get the same object until flush installs an empty
 * map, after which the next call to a getter builds a fresh one. A failed load yields null, which
 * is stored but treated as a miss, so it is retried on the next call.
 */
package com.calrivia.ips001.managementclients;

import com.calrivia.ips001.managementclients.clients.AdministratorClient;
import com.calrivia.ips001.managementclients.clients.AnalyticsClient;
import com.calrivia.ips001.managementclients.clients.AttributeDefinitionManagementClient;
import com.calrivia.ips001.managementclients.clients.BehaviourManagementClient;
import com.calrivia.ips001.managementclients.clients.ConfigurationManagementClient;
import com.calrivia.ips001.managementclients.clients.FilterDefinitionManagementClient;
import com.calrivia.ips001.managementclients.clients.FilterSetManagementClient;
import com.calrivia.ips001.managementclients.clients.ItemManagementClient;
import com.calrivia.ips001.managementclients.clients.LicenseManagementClient;
import com.calrivia.ips001.managementclients.clients.ListPersonalisationManagementClient;
import com.calrivia.ips001.managementclients.clients.ManagementClient;
import com.calrivia.ips001.managementclients.clients.MerchandisingManagementClient;
import com.calrivia.ips001.managementclients.clients.ProcessManagementClient;
import com.calrivia.ips001.managementclients.clients.RequestPointManagementClient;
import com.calrivia.ips001.managementclients.clients.SecurityClient;
import com.calrivia.ips001.managementclients.clients.SuggestionConfigurationManagementClient;
import com.calrivia.ips001.managementclients.clients.SuggestionDefinitionManagementClient;
import com.calrivia.ips001.managementclients.clients.SuggestionListManagementClient;
import com.calrivia.ips001.managementclients.clients.SuggestionSetManagementClient;
import com.calrivia.ips001.managementclients.clients.UserManagementClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The static singleton is created when the class is initialised, but the constructor is
 * package-private, so code in this package can still make separate factories, each with its own
 * cache.
 */
public class ManagementClientFactory
{
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    private static final String CLIENT_PACKAGE = "com.calrivia.ips001.managementclients.clients.impl.";
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    private enum ClientTypes
        {
            /**
             * Keys for the cache map; each getter reads and writes only its own constant, which is
             * what lets it downcast the map value to its own interface.
             */
            ANALYTICS, ITEM, USER, SECURITY, ADMINISTRATOR, BEHAVIOUR, ATTRIBUTE_DEF,
            REQUEST_POINT, SUGGESTION_SET, PROCESS, FILTER_SET, SUGGESTION_LIST, SUGGESTION_CONFIGURATION,
            SUGGESTION_DEFINITION, FILTER_DEFINITION, CONFIGURATION, MERCHANDISING, LICENSE, LIST_PERSONALISATION,
            LPS_RUN_HISTORY, LPS_SCHEDULING
        }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    private static ManagementClientFactory singleton = new ManagementClientFactory();
    /**
     * Holds, per key, the client built for it or null after a failed load; it starts empty and is
     * filled only on demand by the getters.
     */
    private Map<ClientTypes, ManagementClient> clients = new HashMap<ClientTypes, ManagementClient>();
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    ManagementClientFactory() {}
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public static ManagementClientFactory getInstance() { return singleton; }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public void flush()
    {
        // Clients already handed out stay usable by whoever holds them; only later getter calls
        // are affected, each building a new instance on its first use.
        this.clients = new HashMap<ClientTypes, ManagementClient>();
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    // Loads the named class reflectively; yields null if it cannot be loaded or does not implement classType
    private ManagementClient instantiateClient(Class classType, String className)
    {
        // Stays null unless both the load and the interface check succeed, so every failure path
        // reaches the caller as the same null result.
        ManagementClient clientObj = null;

        try
        {
            // Class.forName runs the class's static initialiser on first load and throws
            // ClassNotFoundException for an unknown name, which the catch below turns into a null
            // result.
            Class clazz = Class.forName(className);
            // isAssignableFrom passes when the loaded class implements or extends classType, e.g.
            // AnalyticsClientImpl_2_1_0 against AnalyticsClient; when it does not, the method
            // returns null without printing anything. newInstance needs an accessible no-argument
            // constructor, and its absence ends in the catch.
            if (clazz != null && classType.isAssignableFrom(clazz))
                clientObj = (ManagementClient) clazz.newInstance();
        }
        catch(Exception e)
        {
            // Only Exception subclasses are caught, so Errors such as ExceptionInInitializerError
            // from a failing static initialiser propagate to the getter's caller and nothing gets
            // cached.
            System.err.print("Predictive Intent error - general failure in class loading / instantiation - exception: " + e.getMessage());
        }

        // The caller receives either a new instance of the named class or null; it never sees the
        // exception.
        return(clientObj);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public AnalyticsClient getAnalyticsClient()
    {
        // The cast holds because only this method stores under ANALYTICS, and what it stores is
        // always an AnalyticsClient or null.
        AnalyticsClient client = (AnalyticsClient)this.clients.get(ClientTypes.ANALYTICS);
        // A stored null from an earlier failed load counts as a miss, so a missing implementation
        // is looked up again, and the error printed again, on every call.
        if (client != null)
            return(client);

        // CLIENT_PACKAGE ends with a dot, so this gives
        // "com.calrivia.ips001.managementclients.clients.impl.AnalyticsClientImpl_2_1_0".
        // The name is checked only at runtime, so renaming that class means changing this string
        // too. Every getter below builds its name the same way.
        client = (AnalyticsClient) instantiateClient(AnalyticsClient.class, CLIENT_PACKAGE + "AnalyticsClientImpl_2_1_0");

        // Stores even a null result; a later successful build overwrites it under the same key.
        this.clients.put(ClientTypes.ANALYTICS, client);

        // Can be null when the implementation could not be loaded, so callers must check before
        // use.
        return(client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public SecurityClient getSecurityClient()
    {
        SecurityClient client = (SecurityClient)this.clients.get(ClientTypes.SECURITY);
        if (client != null)
            return(client);

        // The interface class passed here is what instantiateClient checks the loaded class
        // against, so this cast cannot fail on a non-null result.
        client = (SecurityClient) instantiateClient(SecurityClient.class, CLIENT_PACKAGE + "SecurityClientImpl_2_1_0");

        this.clients.put(ClientTypes.SECURITY, client);

        return(client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public ItemManagementClient getItemManagementClient()
    {
        // Two calls with no flush between them return the very same object, since the first call's
        // instance is what the map then holds.
        ItemManagementClient client = (ItemManagementClient)this.clients.get(ClientTypes.ITEM);
        if (client != null)
            return(client);

        client = (ItemManagementClient) instantiateClient(ItemManagementClient.class, CLIENT_PACKAGE + "ItemManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.ITEM, client);

        return(client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public UserManagementClient getUserManagementClient()
    {
        UserManagementClient client = (UserManagementClient)this.clients.get(ClientTypes.USER);
        if (client != null)
            return(client);

        client = (UserManagementClient) instantiateClient(UserManagementClient.class, CLIENT_PACKAGE + "UserManagementClientImpl_2_1_0");

        // After a flush this put goes into the new map, so the instance cached in the old map is
        // not returned again.
        this.clients.put(ClientTypes.USER, client);

        return(client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public AdministratorClient getAdministratorClient()
    {
        AdministratorClient client = (AdministratorClient)this.clients.get(ClientTypes.ADMINISTRATOR);
        if (client != null)
            return(client);

        client = (AdministratorClient) instantiateClient(AdministratorClient.class, CLIENT_PACKAGE + "AdministratorClientImpl_2_1_0");

        this.clients.put(ClientTypes.ADMINISTRATOR, client);

        return(client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public BehaviourManagementClient getBehaviourManagementClient()
    {
        BehaviourManagementClient client = (BehaviourManagementClient) this.clients.get(ClientTypes.BEHAVIOUR);
        if (client != null)
            return (client);

        // The implementation's no-argument constructor runs here, so any work it does happens on
        // the first call to this getter rather than when the factory is created.
        client = (BehaviourManagementClient) instantiateClient(BehaviourManagementClient.class, CLIENT_PACKAGE + "BehaviourManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.BEHAVIOUR, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public AttributeDefinitionManagementClient getAttributeDefinitionManagementClient()
    {
        AttributeDefinitionManagementClient client = (AttributeDefinitionManagementClient) this.clients.get(ClientTypes.ATTRIBUTE_DEF);
        if (client != null)
            return (client);

        // A typo in this long class name shows up only at runtime, as a null client plus a message
        // on standard error.
        client = (AttributeDefinitionManagementClient) instantiateClient(AttributeDefinitionManagementClient.class, CLIENT_PACKAGE + "AttributeDefinitionManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.ATTRIBUTE_DEF, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public RequestPointManagementClient getRequestPointManagementClient()
    {
        RequestPointManagementClient client = (RequestPointManagementClient) this.clients.get(ClientTypes.REQUEST_POINT);
        if (client != null)
            return (client);

        // A class that loads but does not implement RequestPointManagementClient gives null with
        // no message at all, unlike a class that cannot be found.
        client = (RequestPointManagementClient) instantiateClient(RequestPointManagementClient.class, CLIENT_PACKAGE + "RequestPointManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.REQUEST_POINT, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public SuggestionSetManagementClient getSuggestionSetManagementClient()
    {
        SuggestionSetManagementClient client = (SuggestionSetManagementClient) this.clients.get(ClientTypes.SUGGESTION_SET);
        if (client != null)
            return (client);

        // If the implementation's static initialiser throws, the resulting Error leaves this line
        // and the put below never runs.
        client = (SuggestionSetManagementClient) instantiateClient(SuggestionSetManagementClient.class, CLIENT_PACKAGE + "SuggestionSetManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.SUGGESTION_SET, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public ProcessManagementClient getProcessManagementClient()
    {
        ProcessManagementClient client = (ProcessManagementClient) this.clients.get(ClientTypes.PROCESS);
        if (client != null)
            return (client);

        client = (ProcessManagementClient) instantiateClient(ProcessManagementClient.class, CLIENT_PACKAGE + "ProcessManagementClientImpl_2_1_0");

        // The key here must match the one read above; were they different, every call would miss
        // the cache and build a new client.
        this.clients.put(ClientTypes.PROCESS, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public FilterSetManagementClient getFilterSetManagementClient()
    {
        FilterSetManagementClient client = (FilterSetManagementClient) this.clients.get(ClientTypes.FILTER_SET);
        if (client != null)
            return (client);

        // Lazy building means no filter set client exists until this getter is first called.
        client = (FilterSetManagementClient) instantiateClient(FilterSetManagementClient.class, CLIENT_PACKAGE + "FilterSetManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.FILTER_SET, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public SuggestionListManagementClient getSuggestionListManagementClient()
    {
        SuggestionListManagementClient client = (SuggestionListManagementClient) this.clients.get(ClientTypes.SUGGESTION_LIST);
        if (client != null)
            return (client);

        // Like every getter, this one builds only its own client, so a missing implementation here
        // does not stop the others from loading.
        client = (SuggestionListManagementClient) instantiateClient(SuggestionListManagementClient.class, CLIENT_PACKAGE + "SuggestionListManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.SUGGESTION_LIST, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public SuggestionConfigurationManagementClient getSuggestionConfigurationManagementClient()
    {
        SuggestionConfigurationManagementClient client = (SuggestionConfigurationManagementClient) this.clients.get(ClientTypes.SUGGESTION_CONFIGURATION);
        if (client != null)
            return (client);

        client = (SuggestionConfigurationManagementClient) instantiateClient(SuggestionConfigurationManagementClient.class, CLIENT_PACKAGE + "SuggestionConfigurationManagementClientImpl_2_1_0");

        // Replaces whatever was stored under SUGGESTION_CONFIGURATION, which on this path can only
        // be nothing or a null from a failed load.
        this.clients.put(ClientTypes.SUGGESTION_CONFIGURATION, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public SuggestionDefinitionManagementClient getSuggestionDefinitionManagementClient()
    {
        SuggestionDefinitionManagementClient client = (SuggestionDefinitionManagementClient) this.clients.get(ClientTypes.SUGGESTION_DEFINITION);
        if (client != null)
            return (client);

        // The loaded class is expected to live in the impl package named by CLIENT_PACKAGE, which
        // is what this concatenation produces.
        client = (SuggestionDefinitionManagementClient) instantiateClient(SuggestionDefinitionManagementClient.class, CLIENT_PACKAGE + "SuggestionDefinitionManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.SUGGESTION_DEFINITION, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public FilterDefinitionManagementClient getFilterDefinitionManagementClient()
    {
        FilterDefinitionManagementClient client = (FilterDefinitionManagementClient) this.clients.get(ClientTypes.FILTER_DEFINITION);
        if (client != null)
            return (client);

        client = (FilterDefinitionManagementClient) instantiateClient(FilterDefinitionManagementClient.class, CLIENT_PACKAGE + "FilterDefinitionManagementClientImpl_2_1_0");

        // Each key holds at most one value, so at most one filter definition client is cached per
        // factory map.
        this.clients.put(ClientTypes.FILTER_DEFINITION, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public ConfigurationManagementClient getConfigurationManagementClient()
    {
        ConfigurationManagementClient client = (ConfigurationManagementClient) this.clients.get(ClientTypes.CONFIGURATION);
        if (client != null)
            return (client);

        // A failure here prints to standard error and returns null instead of throwing, so the
        // caller's first sign of it is the null return.
        client = (ConfigurationManagementClient) instantiateClient(ConfigurationManagementClient.class, CLIENT_PACKAGE + "ConfigurationManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.CONFIGURATION, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public MerchandisingManagementClient getMerchandisingManagementClient()
    {
        MerchandisingManagementClient client = (MerchandisingManagementClient) this.clients.get(ClientTypes.MERCHANDISING);
        if (client != null)
            return (client);

        // The merchandising implementation needs a no-argument constructor, since newInstance
        // supplies no arguments.
        client = (MerchandisingManagementClient) instantiateClient(MerchandisingManagementClient.class, CLIENT_PACKAGE + "MerchandisingManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.MERCHANDISING, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public LicenseManagementClient getLicenseManagementClient()
    {
        LicenseManagementClient client = (LicenseManagementClient) this.clients.get(ClientTypes.LICENSE);
        if (client != null)
            return (client);

        // Class.forName resolves this name through the factory's own class loader, so the class
        // must be visible to that loader.
        client = (LicenseManagementClient) instantiateClient(LicenseManagementClient.class, CLIENT_PACKAGE + "LicenseManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.LICENSE, client);

        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    public ListPersonalisationManagementClient getListPersonalisationManagementClient()
    {
        ListPersonalisationManagementClient client = (ListPersonalisationManagementClient) this.clients.get(ClientTypes.LIST_PERSONALISATION);
        if (client != null)
            return (client);

        // Same lookup, build, store and return sequence as the other getters, keyed by
        // LIST_PERSONALISATION.
        client = (ListPersonalisationManagementClient) instantiateClient(ListPersonalisationManagementClient.class, CLIENT_PACKAGE + "ListPersonalisationManagementClientImpl_2_1_0");

        this.clients.put(ClientTypes.LIST_PERSONALISATION, client);

        // Later calls return this same instance until flush replaces the map, or keep retrying the
        // load if this was null.
        return (client);
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------
}
