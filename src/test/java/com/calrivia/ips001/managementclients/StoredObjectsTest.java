package com.calrivia.ips001.managementclients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrivia.ips001.StandInTest;
import com.calrivia.ips001.client.ClientFactory;
import com.calrivia.ips001.client.clients.NotificationRequestArguments;
import com.calrivia.ips001.managementclients.clients.BehaviourManagementClient;
import com.calrivia.ips001.managementclients.clients.ConfigurationManagementClient;
import com.calrivia.ips001.managementclients.clients.FilterDefinitionManagementClient;
import com.calrivia.ips001.managementclients.clients.ItemManagementClient;
import com.calrivia.ips001.managementclients.clients.SuggestionListManagementClient;
import com.calrivia.ips001.managementclients.clients.UserManagementClient;
import com.calrivia.ips001.managementclients.clients.impl.ItemManagementClientImpl_Mock;
import com.calrivia.ips001.managementclients.exception.ConcurrentAccessException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttribute;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttributeDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCBehaviour;
import com.calrivia.ips001.managementclients.responses.datamodel.MCConfiguration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMerchandisingSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMetaData;
import com.calrivia.ips001.managementclients.responses.datamodel.MCProcess;
import com.calrivia.ips001.managementclients.responses.datamodel.MCRequestPoint;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionConfiguration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StoredObjectsTest extends StandInTest {

	private static final ManagementClientFactory factory = ManagementClientFactory.getInstance();

	/**
	 * LIST mode with no pattern, start 0 and count 0 returns every stored object in the tests
	 * below, so count 0 sets no limit.
	 */
	private static MCListManipulationBean all() {
		return new MCListManipulationBean(MCListManipulationBean.LIST, null, 0, 0);
	}

	/** The values one getter gives for each entry of a list. */
	private interface Getter<T> {
		/**
		 * Getter has a single method, so method references such as MCItem::getItemCode and lambdas
		 * can be passed to values.
		 */
		String get(T object);
	}

	/**
	 * Copies one field from each object into a new list in the same order, so comparing the result
	 * checks both the values and their order. Empty input gives an empty list.
	 */
	private static <T> List<String> values(List<T> objects, Getter<T> getter) {
		List<String> values = new ArrayList<String>();
		for (T object : objects) {
			values.add(getter.get(object));
		}
		return values;
	}

	@Test
	public void itemsAreStoredListedReadAndDeleted() throws Exception {
		ItemManagementClient items = factory.getItemManagementClient();
		MCAuthenticationBean account = authentication(21);
		MCItem item = new MCItem();
		// The item code holds a space and a slash, and getItem below checks that such a code still
		// works as a key.
		item.setItemCode("shoe 1/a");
		item.setAttributes(new MCAttribute[] {new MCAttribute("colour", "red")});
		MCMetaData title = new MCMetaData();
		title.setDataItem("title");
		title.setLanguage("en");
		title.setText("Red shoe");
		item.setMetaData(new MCMetaData[] {title});
		items.storeItem(location(), account, item);
		MCItem other = new MCItem();
		other.setItemCode("hat");
		items.storeItem(location(), account, other);

		MCItem read = items.getItem(location(), account, "shoe 1/a");
		// A first store gives object version 1.
		assertEquals(1, read.getObjectVersion());
		assertEquals("red", read.getAttributes()[0].getValue());
		assertEquals("Red shoe", read.getMetaData()[0].getText());
		// Items list in the order they were stored, not sorted, so shoe 1/a comes before hat.
		assertEquals(Arrays.asList("shoe 1/a", "hat"), values(items.listItems(location(), account, all()), MCItem::getItemCode));

		// The bean passed to delete is the one read back, with version 1. The last test shows a
		// fresh bean for a stored code being refused.
		items.deleteItem(location(), account, read);
		assertEquals(Arrays.asList("hat"), values(items.listItems(location(), account, all()), MCItem::getItemCode));
		// A separately built ItemManagementClientImpl_Mock lists its own fixed three items, which
		// do not include hat.
		assertEquals(Arrays.asList("mock-book-1", "mock-book-2", "mock-film-1"),
				values(new ItemManagementClientImpl_Mock().listItems(location(), account, all()), MCItem::getItemCode));
	}

	@Test
	public void usersAreFoundByCodeCookieRepresentationAndAttribute() throws Exception {
		UserManagementClient users = factory.getUserManagementClient();
		MCAuthenticationBean account = authentication(22);
		for (String code : new String[] {"ann", "bob", "cy"}) {
			MCUser user = new MCUser(code);
			user.setPermanentID("cookie-" + code);
			user.setEmailAddress1(code + "@example.com");
			// Attribute 7 is set by number. cy gets 40 and the others get 30, so the value filter
			// below returns only ann and bob.
			MCAttribute age = new MCAttribute(7, code.equals("cy") ? "40" : "30");
			user.setAttributes(new MCAttribute[] {age});
			users.storeUser(location(), account, user);
		}
		assertEquals("bob", users.getUser(location(), account, "bob").getUserCode());
		assertEquals("ann", users.getUserForCookie(location(), account, "cookie-ann").getUserCode());
		assertEquals("cy", users.getUserForRepresentation(location(), account, MCUser.EMAIL1_REPRESENTATION_KEY, "cy@example.com").getUserCode());
		assertEquals(Arrays.asList("ann", "bob", "cy"), values(users.listUsers(location(), account, all()), MCUser::getUserCode));
		// For listUsersByCookie, STARTS_WITH is matched against the permanent id, so cookie-b
		// selects only bob.
		assertEquals(Arrays.asList("cookie-bob"), values(users.listUsersByCookie(location(), account,
				new MCListManipulationBean(MCListManipulationBean.STARTS_WITH, "cookie-b", 0, 0)), MCUser::getPermanentID));
		// LIST with start 0 and count 2 returns the first two users in store order, which are ann
		// and bob.
		assertEquals(Arrays.asList("ann@example.com", "bob@example.com"), values(users.listUsersForRepresentation(location(), account,
				MCUser.EMAIL1_REPRESENTATION_KEY, new MCListManipulationBean(MCListManipulationBean.LIST, null, 0, 2)), MCUser::getEmailAddress1));
		assertEquals(Arrays.asList("ann", "bob"), values(users.listUserForAttributeValue(location(), account, 7, "30"), MCUser::getUserCode));

		// Each delete form removes one user: ann by bean, bob by cookie and cy by user id
		// representation. The test expects none to remain afterwards.
		users.deleteUser(location(), account, users.getUser(location(), account, "ann"));
		users.deleteUserForCookie(location(), account, users.getUser(location(), account, "bob"));
		users.deleteUserForRepresentation(location(), account, MCUser.USERID_REPRESENTATION_KEY, users.getUser(location(), account, "cy"));
		assertTrue(users.listUsers(location(), account, all()).isEmpty());
	}

	@Test
	public void behavioursComeFromNotificationsAndStores() throws Exception {
		BehaviourManagementClient behaviours = factory.getBehaviourManagementClient();
		MCAuthenticationBean account = authentication(23);
		MCUser dee = new MCUser("dee");
		dee.setPermanentID("cookie-dee");
		dee.setEmailAddress1("dee@example.com");
		factory.getUserManagementClient().storeUser(location(), account, dee);
		NotificationRequestArguments arguments = new NotificationRequestArguments();
		// The notification names dee by item, user id and cookie. The behaviour it records becomes
		// id 1, and the one stored directly below becomes id 2, in call order.
		arguments.put(NotificationRequestArguments.ITEM_CODE, "lamp");
		arguments.put(NotificationRequestArguments.USER_ID, "dee");
		arguments.put(NotificationRequestArguments.PERM_ID, "cookie-dee");
		ClientFactory.getInstance().getNotificationClient().notify(location(), account, "buy", arguments, null);
		MCBehaviour stored = new MCBehaviour();
		stored.setBehaviourType("view");
		stored.setUserCode("eve");
		stored.setItemCode("desk");
		behaviours.storeBehaviour(location(), account, stored);

		MCBehaviour notified = behaviours.getBehaviour(location(), account, 1);
		assertEquals("buy", notified.getBehaviourType());
		assertEquals("lamp", notified.getItemCode());
		MCBehaviour desk = behaviours.getBehaviour(location(), account, 2);
		assertEquals("desk", desk.getItemCode());
		// Storing the bean that was read back changes behaviour 2 in place. The list for eve then
		// holds only chair, so the store did not add a second entry.
		desk.setItemCode("chair");
		behaviours.storeBehaviour(location(), account, desk);
		assertEquals("chair", behaviours.getBehaviour(location(), account, 2).getItemCode());
		// dee is matched by user code, by cookie and by first email, and each lookup finds the
		// notified lamp. eve has no stored user, yet a bare MCUser with that code still finds the
		// stored behaviour.
		assertEquals(Arrays.asList("lamp"), values(behaviours.listBehaviours(location(), account, all(), dee), MCBehaviour::getItemCode));
		assertEquals(Arrays.asList("lamp"), values(behaviours.listBehavioursByCookie(location(), account, all(), dee), MCBehaviour::getItemCode));
		assertEquals(Arrays.asList("lamp"), values(behaviours.listBehavioursByEmail1(location(), account, all(), dee), MCBehaviour::getItemCode));
		assertEquals(Arrays.asList("chair"), values(behaviours.listBehaviours(location(), account, all(), new MCUser("eve")), MCBehaviour::getItemCode));
	}

	@Test
	public void attributeDefinitionsAreStoredListedReadAndDeleted() throws Exception {
		MCAuthenticationBean account = authentication(24);
		factory.getAttributeDefinitionManagementClient().storeAttributeDefinition(location(), account, new MCAttributeDefinition("colour"));
		MCAttributeDefinition definition = factory.getAttributeDefinitionManagementClient().getAttributeDefinition(location(), account, "colour");
		assertEquals(1, factory.getAttributeDefinitionManagementClient().listAttributeDefinitions(location(), account, all()).size());
		// Definitions are keyed by name, and the bean passed to delete is the one read back.
		factory.getAttributeDefinitionManagementClient().deleteAttributeDefinition(location(), account, definition);
		assertTrue(factory.getAttributeDefinitionManagementClient().listAttributeDefinitions(location(), account, all()).isEmpty());
	}

	@Test
	public void requestPointsAreStoredListedReadAndDeleted() throws Exception {
		MCAuthenticationBean account = authentication(30);
		factory.getRequestPointManagementClient().storeRequestPoint(location(), account, new MCRequestPoint("home"));
		// Request points are keyed by request code, and the read-back bean is the one deleted.
		MCRequestPoint point = factory.getRequestPointManagementClient().getRequestPoint(location(), account, "home");
		assertEquals(Arrays.asList("home"), values(factory.getRequestPointManagementClient().listRequestPoints(location(), account, all()), MCRequestPoint::getRequestCode));
		factory.getRequestPointManagementClient().deleteRequestPoint(location(), account, point);
		assertTrue(factory.getRequestPointManagementClient().listRequestPoints(location(), account, all()).isEmpty());
	}

	@Test
	public void suggestionSetsAreStoredListedReadAndDeleted() throws Exception {
		MCAuthenticationBean account = authentication(31);
		MCSuggestionSet set = new MCSuggestionSet();
		set.setCode("top");
		factory.getSuggestionSetManagementClient().storeSuggestionSet(location(), account, set);
		// The variable is replaced by the read-back bean before the delete, as in the other keyed
		// tests.
		set = factory.getSuggestionSetManagementClient().getSuggestionSet(location(), account, "top");
		assertEquals(Arrays.asList("top"), values(factory.getSuggestionSetManagementClient().listSuggestionSets(location(), account, all()), MCSuggestionSet::getCode));
		factory.getSuggestionSetManagementClient().deleteSuggestionSet(location(), account, set);
		assertTrue(factory.getSuggestionSetManagementClient().listSuggestionSets(location(), account, all()).isEmpty());
	}

	@Test
	public void processesAreStoredListedReadAndDeleted() throws Exception {
		MCAuthenticationBean account = authentication(32);
		// Processes are keyed by name and listed through getName.
		factory.getProcessManagementClient().storeProcess(location(), account, new MCProcess("nightly"));
		MCProcess process = factory.getProcessManagementClient().getProcess(location(), account, "nightly");
		assertEquals(Arrays.asList("nightly"), values(factory.getProcessManagementClient().listProcesses(location(), account, all()), MCProcess::getName));
		factory.getProcessManagementClient().deleteProcess(location(), account, process);
		assertTrue(factory.getProcessManagementClient().listProcesses(location(), account, all()).isEmpty());
	}

	@Test
	public void filterSetsAreStoredListedReadAndDeleted() throws Exception {
		MCAuthenticationBean account = authentication(33);
		MCFilterSet filterSet = new MCFilterSet();
		filterSet.setCode("adults");
		factory.getFilterSetManagementClient().storeFilterSet(location(), account, filterSet);
		// Filter sets are keyed by code, and the read-back bean replaces the built one before the
		// delete.
		filterSet = factory.getFilterSetManagementClient().getFilterSet(location(), account, "adults");
		assertEquals(Arrays.asList("adults"), values(factory.getFilterSetManagementClient().listFilterSets(location(), account, all()), MCFilterSet::getCode));
		factory.getFilterSetManagementClient().deleteFilterSet(location(), account, filterSet);
		assertTrue(factory.getFilterSetManagementClient().listFilterSets(location(), account, all()).isEmpty());
	}

	@Test
	public void suggestionConfigurationsAreStoredListedReadAndDeleted() throws Exception {
		MCAuthenticationBean account = authentication(34);
		factory.getSuggestionConfigurationManagementClient().storeSuggestionConfiguration(location(), account, new MCSuggestionConfiguration("similar"));
		// Suggestion configurations are keyed by the name given to the constructor.
		MCSuggestionConfiguration configuration = factory.getSuggestionConfigurationManagementClient().getSuggestionConfiguration(location(), account, "similar");
		assertEquals(Arrays.asList("similar"), values(factory.getSuggestionConfigurationManagementClient().listSuggestionConfigurations(location(), account, all()),
				MCSuggestionConfiguration::getName));
		factory.getSuggestionConfigurationManagementClient().deleteSuggestionConfiguration(location(), account, configuration);
		assertTrue(factory.getSuggestionConfigurationManagementClient().listSuggestionConfigurations(location(), account, all()).isEmpty());
	}

	@Test
	public void merchandisingSetsAreStoredListedReadAndDeleted() throws Exception {
		MCAuthenticationBean account = authentication(35);
		factory.getMerchandisingManagementClient().storeMerchandisingSet(location(), account, new MCMerchandisingSet("summer"));
		// Merchandising sets are keyed by the code given to the constructor and listed through
		// getMerchandisingSetCode.
		MCMerchandisingSet merchandising = factory.getMerchandisingManagementClient().getMerchandisingSet(location(), account, "summer");
		assertEquals(Arrays.asList("summer"), values(factory.getMerchandisingManagementClient().listMerchandisingSets(location(), account, all()),
				MCMerchandisingSet::getMerchandisingSetCode));
		factory.getMerchandisingManagementClient().deleteMerchandisingSet(location(), account, merchandising);
		assertTrue(factory.getMerchandisingManagementClient().listMerchandisingSets(location(), account, all()).isEmpty());
	}

	@Test
	public void filterDefinitionsAreGrouped() throws Exception {
		FilterDefinitionManagementClient filters = factory.getFilterDefinitionManagementClient();
		MCAuthenticationBean account = authentication(25);
		// young reads back with priority 5 and extra configuration max=30, and it lies in group
		// age. It is the only definition given age as its left-hand attribute.
		MCFilterDefinition young = new MCFilterDefinition('R', 1, "young", "under 30", "age", null, "max=30", 5, 0);
		young.setLeftHandAttribute("age");
		filters.storeFilterDefinition(location(), account, young);
		filters.storeFilterDefinition(location(), account, new MCFilterDefinition('R', 2, "old", null, "age", null, null, 1, 0));
		filters.storeFilterDefinition(location(), account, new MCFilterDefinition('X', 3, "red", null, "colour", null, null, 1, 0));

		assertEquals(5, filters.getFilterDefinition(location(), account, "young").getPriority());
		assertEquals("max=30", filters.getFilterDefinition(location(), account, "young").getExtraFilterConfiguration());
		assertEquals(3, filters.listFilterDefinitions(location(), account, all()).size());
		// Group age holds young and old in store order. By left-hand attribute, only young matches
		// age.
		assertEquals(Arrays.asList("young", "old"), values(filters.listFilterDefinitionsForGroup(location(), account, "age"), MCFilterDefinition::getName));
		assertEquals(Arrays.asList("young"), values(filters.listFilterDefinitionsForAttribute(location(), account, "age"), MCFilterDefinition::getName));
		// Only R definitions are grouped for this call, and age is the first such group.
		assertEquals("age", filters.listFilterGroups(location(), account, 'R').get(0).getGroupCode());
		filters.deleteFilterDefinition(location(), account, filters.getFilterDefinition(location(), account, "red"));
		// Deleting group age removes young and old together; with red already deleted, no
		// definitions remain.
		filters.deleteFilterGroup(location(), account, "age");
		assertTrue(filters.listFilterDefinitions(location(), account, all()).isEmpty());
	}

	@Test
	public void suggestionListsAreKeyedByConfigurationAndKeys() throws Exception {
		SuggestionListManagementClient lists = factory.getSuggestionListManagementClient();
		MCAuthenticationBean account = authentication(26);
		MCSuggestionList forUser = new MCSuggestionList();
		// A suggestion list is keyed by configuration code, two key types and two keys. The read
		// below gives all five, with null for the second key, which was never set.
		forUser.setSuggestionConfigurationCode("similar");
		forUser.setKey1Type('U');
		forUser.setKey1("ann");
		forUser.setKey2Type('X');
		lists.storeSuggestionList(location(), account, forUser);
		MCSuggestionList other = new MCSuggestionList();
		other.setSuggestionConfigurationCode("popular");
		other.setKey1Type('S');
		other.setKey2Type('X');
		lists.storeSuggestionList(location(), account, other);

		MCSuggestionList read = lists.getSuggestionList(location(), account, "similar", 'U', "ann", 'X', null);
		assertEquals("ann", read.getKey1());
		// Filtering by configuration similar returns one list. After that list is deleted, a null
		// filter lists all that remain, which is only popular.
		assertEquals(Arrays.asList("similar"), values(lists.listSuggestionLists(location(), account, all(), "similar"), MCSuggestionList::getSuggestionConfigurationCode));
		lists.deleteSuggestionList(location(), account, read);
		assertEquals(Arrays.asList("popular"), values(lists.listSuggestionLists(location(), account, all(), null), MCSuggestionList::getSuggestionConfigurationCode));
	}

	@Test
	public void suggestionDefinitionsAreNamedByTheConfigurations() throws Exception {
		MCAuthenticationBean account = authentication(27);
		// Three configurations name two definitions. The definition list holds each name once, in
		// order of first use, and STARTS_WITH pop matches by definition name.
		for (String[] configuration : new String[][] {{"a", "similar-items"}, {"b", "popular-items"}, {"c", "similar-items"}}) {
			MCSuggestionConfiguration stored = new MCSuggestionConfiguration(configuration[0]);
			stored.setSuggestionDefinitionName(configuration[1]);
			factory.getSuggestionConfigurationManagementClient().storeSuggestionConfiguration(location(), account, stored);
		}
		assertEquals(Arrays.asList("similar-items", "popular-items"),
				values(factory.getSuggestionDefinitionManagementClient().listSuggestionDefinitions(location(), account, all()), d -> d.getName()));
		assertEquals(Arrays.asList("popular-items"), values(factory.getSuggestionDefinitionManagementClient().listSuggestionDefinitions(location(), account,
				new MCListManipulationBean(MCListManipulationBean.STARTS_WITH, "pop", 0, 0)), d -> d.getName()));
	}

	@Test
	public void configurationValuesAreKeyedBySequence() throws Exception {
		ConfigurationManagementClient configurations = factory.getConfigurationManagementClient();
		MCAuthenticationBean account = authentication(28);
		configurations.storeConfiguration(location(), account, new MCConfiguration("currency", 1, "GBP"));
		configurations.storeConfigurations(location(), account, "site languages", Arrays.asList("en", "fr"));
		// The second storeConfigurations replaces the first set under site languages: en and fr
		// are gone, and de, es and it take sequences 1 to 3. Sequence 2 is therefore es, and the
		// full list holds four values.
		configurations.storeConfigurations(location(), account, "site languages", Arrays.asList("de", "es", "it"));

		assertEquals("es", configurations.getConfiguration(location(), account, "site languages", 2).getValue());
		assertEquals(Arrays.asList("GBP", "de", "es", "it"), values(configurations.listConfiguration(location(), account, all()), MCConfiguration::getValue));
		configurations.deleteConfiguration(location(), account, configurations.getConfiguration(location(), account, "currency", 1));
		// Deleting currency leaves the three language values.
		assertEquals(3, configurations.listConfiguration(location(), account, all()).size());
	}

	@Test
	public void storedObjectsFollowTheKeyVersionAndListRules() throws Exception {
		ItemManagementClient items = factory.getItemManagementClient();
		MCAuthenticationBean account = authentication(29);
		// These five codes are stored in this order. pen-1, pen-2 and pen-3 start with pen-, and
		// only pencil contains nc.
		for (String code : new String[] {"pen-1", "pen-2", "pencil", "paper", "pen-3"}) {
			MCItem item = new MCItem();
			item.setItemCode(code);
			items.storeItem(location(), account, item);
		}
		// This fresh bean has the stored code pen-1 but was not read back. Both the store and the
		// delete must throw ConcurrentAccessException with code 41.
		MCItem stale = new MCItem();
		stale.setItemCode("pen-1");
		try {
			items.storeItem(location(), account, stale);
			fail("expected ConcurrentAccessException");
		} catch (ConcurrentAccessException e) {
			assertEquals("41", e.getResponseCode());
		}
		try {
			items.deleteItem(location(), account, stale);
			fail("expected ConcurrentAccessException");
		} catch (ConcurrentAccessException e) {
			assertEquals("41", e.getResponseCode());
		}

		// STARTS_WITH pen- matches pen-1, pen-2 and pen-3. Start 1 skips pen-1, and count 0 keeps
		// the rest.
		assertEquals(Arrays.asList("pen-2", "pen-3"), values(items.listItems(location(), account,
				new MCListManipulationBean(MCListManipulationBean.STARTS_WITH, "pen-", 1, 0)), MCItem::getItemCode));
		// CODE_LIKE matches the pattern anywhere in the code, so nc finds only pencil.
		assertEquals(Arrays.asList("pencil"), values(items.listItems(location(), account,
				new MCListManipulationBean(MCListManipulationBean.CODE_LIKE, "nc", 0, 0)), MCItem::getItemCode));
		// LIST with start 1 and count 2 takes the second and third items in store order, which are
		// pen-2 and pencil.
		assertEquals(Arrays.asList("pen-2", "pencil"), values(items.listItems(location(), account,
				new MCListManipulationBean(MCListManipulationBean.LIST, null, 1, 2)), MCItem::getItemCode));
	}
}
