package com.calrivia.ips001.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrivia.ips001.StandInTest;
import com.calrivia.ips001.client.clients.DomainManagementClient;
import com.calrivia.ips001.client.clients.EnvironmentManagementClient;
import com.calrivia.ips001.client.clients.ListPersonaliserClient;
import com.calrivia.ips001.client.clients.ParticipantAccountManagementClient;
import com.calrivia.ips001.client.clients.ParticipantManagementClient;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.ParticipantAccountResponse;
import com.calrivia.ips001.managementclients.ManagementClientFactory;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.exception.ObjectNotFoundException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttribute;
import com.calrivia.ips001.managementclients.responses.datamodel.MCDomain;
import com.calrivia.ips001.managementclients.responses.datamodel.MCEnvironment;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMetaData;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipant;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipantAccount;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;

import java.util.Arrays;

import org.junit.Test;

public class ProvisioningTest extends StandInTest {

	/**
	 * These clients are fetched once per class from the ClientFactory singleton and shared by
	 * every test method. The participant and list personaliser clients are fetched inside the
	 * tests that use them.
	 */
	private static final DomainManagementClient domains = ClientFactory.getInstance().getDomainManagementClient();
	private static final EnvironmentManagementClient environments = ClientFactory.getInstance().getEnvironmentManagementClient();
	private static final ParticipantAccountManagementClient accounts = ClientFactory.getInstance().getParticipantAccountManagementClient();

	@Test
	public void domainsAreProvisionedAndRead() throws Exception {
		// The first call uses the form without a trailing int, and the second passes 0 as an extra
		// last argument; both must answer OK. The description holds &, = and %, and the read-back
		// below checks that it comes back unchanged.
		assertEquals("OK", domains.provisionDomain(endpoint(), id(), code(), "admin", "pw", 41, "Retail", "Shops & malls = 100%").getResponseCode());
		assertEquals("OK", domains.provisionDomain(endpoint(), id(), code(), "admin", "pw", 42, "Media", "Films", 0).getResponseCode());
		// createDomain takes a location, an authentication bean and a filled MCDomain instead of
		// endpoint, id and code. Its return value is not checked; the read of domain 43 below
		// checks that it was stored.
		MCDomain created = new MCDomain();
		created.setDomainID(43);
		created.setName("Travel");
		domains.createDomain(location(), authentication(1), "admin", "pw", created);

		MCDomain read = domains.getDomain(location(), authentication(1), 41);
		assertEquals("Retail", read.getName());
		assertEquals("Shops & malls = 100%", read.getDescription());
		// A freshly provisioned domain reads back with object version 1.
		assertEquals(1, read.getObjectVersion());
		assertEquals("Travel", domains.getDomain(location(), authentication(1), 43).getName());
	}

	@Test
	public void environmentsAreProvisionedReadAndDeprovisioned() throws Exception {
		// Environment 51 is placed in domain 41 and is the environment the participant account
		// test names.
		assertEquals("OK", environments.provisionEnvironment(endpoint(), id(), code(), "admin", "pw", 51, "Live & well", "Production", 41, "GBP", "en").getResponseCode());
		MCEnvironment created = new MCEnvironment();
		created.setEnvironmentID(52);
		created.setName("Test");
		created.setDomainID(41);
		environments.createEnvironment(location(), authentication(1), "admin", "pw", created);

		MCEnvironment read = environments.getEnvironment(location(), authentication(1), 51);
		assertEquals("Live & well", read.getName());
		assertEquals(41, read.getDomainID());
		assertEquals("Test", environments.getEnvironment(location(), authentication(1), 52).getName());
		// After environment 52 is deprovisioned, reading it must throw ObjectNotFoundException
		// with code 40. The fail call catches the case where the read still succeeds.
		assertEquals("OK", environments.deProvisionEnvironment(endpoint(), id(), code(), 52).getResponseCode());
		try {
			environments.getEnvironment(location(), authentication(1), 52);
			fail("expected ObjectNotFoundException");
		} catch (ObjectNotFoundException e) {
			assertEquals("40", e.getResponseCode());
		}
	}

	@Test
	public void participantsAreProvisionedAndRead() throws Exception {
		ParticipantManagementClient participants = ClientFactory.getInstance().getParticipantManagementClient();
		// Participant 61 belongs to domain 41, which the read below confirms through getDomainID.
		assertEquals("OK", participants.provisionParticipant(endpoint(), id(), code(), "admin", "pw", 61, "Acme & Co", "A shop", 41).getResponseCode());
		MCParticipant created = new MCParticipant();
		created.setParticipantID(62);
		created.setName("Bolt");
		participants.createParticipant(location(), authentication(1), "admin", "pw", created);

		MCParticipant read = participants.getParticipant(location(), authentication(1), 61);
		assertEquals("Acme & Co", read.getName());
		assertEquals(41, read.getDomainID());
		assertEquals("Bolt", participants.getParticipant(location(), authentication(1), 62).getName());
	}

	@Test
	public void participantAccountsAreProvisionedReadAndListed() throws Exception {
		// Participant 63 is provisioned with a null description so that account 71 can name it.
		// The read below expects its name, Cargo, as that account's participant name.
		ClientFactory.getInstance().getParticipantManagementClient().provisionParticipant(endpoint(), id(), code(), "admin", "pw", 63, "Cargo", null, 41);
		// Besides the admin pair, this call carries a second user and password pair, then the
		// account id, name and description, environment 51, participant 63 and a 200 value that
		// reads back as getResponseSLAmilliseconds. The last two arguments are an email address
		// and a language list.
		assertEquals("OK", accounts.provisionParticipantAccount(endpoint(), id(), code(), "admin", "pw", "int", "ipw", 71, "Shop", "The shop",
				51, 63, 200, null, null, "shop+news@example.com", "en,fr").getResponseCode());
		MCParticipantAccount created = new MCParticipantAccount();
		created.setParticipantAccountID(72);
		created.setName("Blog");
		created.setEnvironmentID(51);
		accounts.createParticipantAccount(location(), authentication(1), "admin", "pw", "int", "ipw", created);
		// The overload with a trailing 0 takes the same fields with nulls for the optional ones,
		// and it must still answer OK.
		assertEquals("OK", accounts.provisionParticipantAccount(endpoint(), id(), code(), "admin", "pw", "int", "ipw", 73, "Apps", null,
				51, 61, 100, null, null, null, null, 0).getResponseCode());
		assertEquals("OK", accounts.reProvisionParticipantAccount(endpoint(), id(), code(), 71).getResponseCode());

		ParticipantAccountResponse read = accounts.readParticipantAccount(location(), authentication(1), 71);
		assertEquals("Shop", read.getName());
		assertEquals("shop+news@example.com", read.getEmail001());
		assertEquals("Cargo", read.getParticipantName());
		assertEquals(200, read.getResponseSLAmilliseconds());
		MCParticipantAccount account = accounts.getParticipantAccount(location(), authentication(1), 72);
		assertEquals("Blog", account.getName());
		assertEquals(51, account.getEnvironmentID());
		// Three accounts exist here: 71, 72 and 73. As with the item lists in StoredObjectsTest,
		// start 1 skips the first of them and count 0 sets no limit, so two are expected.
		assertEquals(2, accounts.readParticipantAccountList(location(), authentication(1), new MCListManipulationBean(MCListManipulationBean.LIST, null, 1, 0)).size());
	}

	@Test
	public void attributeValuesAndMetadataDesignatorsComeFromStoredData() throws Exception {
		// A user and an item are stored under account 74, and the participant account client is
		// then asked about the same id 74. The attribute values and metadata designators it
		// returns therefore come from those stored objects.
		MCAuthenticationBean account = authentication(74);
		MCUser user = new MCUser("u1");
		user.setAttributes(new MCAttribute[] {new MCAttribute("colour", "blue")});
		ManagementClientFactory.getInstance().getUserManagementClient().storeUser(location(), account, user);
		MCItem item = new MCItem();
		item.setItemCode("i1");
		item.setAttributes(new MCAttribute[] {new MCAttribute("colour", "red"), new MCAttribute("size", "9")});
		MCMetaData title = new MCMetaData();
		title.setDataItem("title");
		MCMetaData price = new MCMetaData();
		price.setDataItem("price");
		item.setMetaData(new MCMetaData[] {title, price});
		ManagementClientFactory.getInstance().getItemManagementClient().storeItem(location(), account, item);
		// colour gives blue from the user and red from the item, and size is not asked for.
		// Designators come back as price then title even though title was set first, so both lists
		// are expected in alphabetical order.
		assertEquals(Arrays.asList("blue", "red"), accounts.getAttributeValues(location(), account, 74, "colour"));
		assertEquals(Arrays.asList("price", "title"), accounts.getMetadataDesignators(location(), account, 74));
	}

	@Test
	public void addressesAreSubscribedAndUnsubscribed() throws Exception {
		ListPersonaliserClient lists = ClientFactory.getInstance().getListPersonaliserClient();
		// subscribe has a form with a list name and a form without one. bob is subscribed first
		// without a list and then to news, using the same cookie.
		assertEquals("OK", lists.subscribe(location(), authentication(75), "cookie-1", "ann@example.com", "news").getResponseCode());
		assertEquals("OK", lists.subscribe(location(), authentication(75), "cookie-2", "bob@example.com").getResponseCode());
		assertEquals("OK", lists.subscribe(location(), authentication(75), "cookie-2", "bob@example.com", "news").getResponseCode());
		assertEquals("OK", lists.unsubscribe(location(), authentication(75), "ann@example.com", "news").getResponseCode());
		// After this unsubscribe without a list, the loop expects bob to be gone from news as
		// well. Both the news and the null-list unsubscribe must throw with code 40.
		assertEquals("OK", lists.unsubscribe(location(), authentication(75), "bob@example.com").getResponseCode());
		for (String list : new String[] {"news", null}) {
			try {
				lists.unsubscribe(location(), authentication(75), "bob@example.com", list);
				fail("expected ManagementClientException");
			} catch (ManagementClientException e) {
				assertEquals("40", e.getResponseCode());
			}
		}
		// A null email does not throw; the call returns a response whose code is INVALID_HEADERS.
		OperationResponse noEmail = lists.subscribe(location(), authentication(75), "cookie-3", null, "news");
		assertEquals("INVALID_HEADERS", noEmail.getResponseCode());
	}

	@Test
	public void unknownIdsAreReportedAsNotFound() throws Exception {
		try {
			domains.getDomain(location(), authentication(1), 999);
			fail("expected ObjectNotFoundException");
		} catch (ObjectNotFoundException e) {
			assertEquals("40", e.getResponseCode());
		}
		// Deprovisioning an unknown id does not throw, unlike the read above. It returns code 40
		// with the id in the message.
		OperationResponse deprovisioned = environments.deProvisionEnvironment(endpoint(), id(), code(), 999);
		assertEquals("40", deprovisioned.getResponseCode());
		assertTrue(deprovisioned.getResponseMessage().contains("999"));
	}
}
