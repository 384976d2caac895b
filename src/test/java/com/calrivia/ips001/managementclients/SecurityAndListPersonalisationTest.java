package com.calrivia.ips001.managementclients;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrivia.ips001.StandInTest;
import com.calrivia.ips001.client.ClientFactory;
import com.calrivia.ips001.client.clients.NotificationRequestArguments;
import com.calrivia.ips001.managementclients.clients.ListPersonalisationManagementClient;
import com.calrivia.ips001.managementclients.clients.SecurityClient;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.exception.ObjectNotFoundException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.responses.ManagementResponse;
import com.calrivia.ips001.managementclients.responses.datamodel.ListResponse;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSAccount;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSPersonalisationHistoricalRun;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSchedule;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSScheduleRule;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLicense;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSample;

import java.util.List;

import org.junit.Test;

public class SecurityAndListPersonalisationTest extends StandInTest {

	private static final ManagementClientFactory factory = ManagementClientFactory.getInstance();
	private static final SecurityClient security = factory.getSecurityClient();
	private static final ListPersonalisationManagementClient lps = factory.getListPersonalisationManagementClient();

	/**
	 * Builds a list bean with only a name and an email service endpoint. A null endpoint makes a
	 * list that validateEmvCreds refuses.
	 */
	private static MCLPSList list(String name, String endpoint) {
		MCLPSList list = new MCLPSList();
		list.setConfigurationlistName(name);
		list.setEmailServiceEndpoint(endpoint);
		return list;
	}

	@Test
	public void authenticateGivesThePrivilegesOfTheConfiguredCredentials() throws Exception {
		// The configured id and code give VIEW, EDIT and ANALYSIS in that order. isAuthorised
		// accepts the lower-case edit, so privilege names are expected to match without regard to
		// case.
		MCAuthenticationBean bean = security.authenticate(location(), 81, id(), code());
		assertTrue(bean.isAuthenticated());
		assertArrayEquals(new String[] {"VIEW", "EDIT", "ANALYSIS"}, bean.getPrivileges());
		assertTrue(security.isAuthorised(bean, "edit"));
		// The overload with a user name before the id and code also authenticates.
		assertTrue(security.authenticate(location(), 81, "tester", id(), code()).isAuthenticated());
		assertEquals(1, security.getExecutionCredentials(location(), authentication(81)).size());
	}

	@Test
	public void aStoredAdministratorCanAuthenticateAndWork() throws Exception {
		// The stored administrator's password holds & and =, and the authenticate call below
		// checks that it still matches after storage. The administrator is given only VIEW.
		factory.getAdministratorClient().store(location(), authentication(82), "ops", "ops&secret=1", "VIEW");
		MCAuthenticationBean ops = security.authenticate(location(), 82, "ops", "ops&secret=1");
		assertTrue(ops.isAuthenticated());
		assertTrue(security.isAuthorised(ops, "VIEW"));
		assertFalse(security.isAuthorised(ops, "EDIT"));
		MCItem item = new MCItem();
		item.setItemCode("ops-item");
		// An administrator with only VIEW can still store an item under account 82, and the list
		// afterwards must hold exactly that item.
		factory.getItemManagementClient().storeItem(location(), ops, item);
		assertEquals(1, factory.getItemManagementClient().listItems(location(), ops, new MCListManipulationBean("list", null, 0, 0)).size());
		assertEquals(2, security.getReadCredentials(location(), ops).size());
		assertEquals(2, security.getUpdateCredentials(location(), ops).size());
	}

	@Test
	public void theLicenceIsStoredReadAndDeleted() throws Exception {
		MCLicense licence = new MCLicense();
		// The enabled flag is a char, not a boolean.
		licence.setEnabled('Y');
		licence.setSuggestionsPerMonth(5000);
		factory.getLicenseManagementClient().storeLicense(location(), authentication(83), licence);
		MCLicense read = factory.getLicenseManagementClient().getLicense(location(), authentication(83));
		assertEquals(5000, read.getSuggestionsPerMonth());
		// Once the licence is deleted, getLicense throws ObjectNotFoundException with code 40
		// instead of returning anything.
		factory.getLicenseManagementClient().deleteLicense(location(), authentication(83));
		try {
			factory.getLicenseManagementClient().getLicense(location(), authentication(83));
			fail("expected ObjectNotFoundException");
		} catch (ObjectNotFoundException e) {
			assertEquals("40", e.getResponseCode());
		}
	}

	@Test
	public void listPersonalisationKeepsAccountsRunsAndSchedules() throws Exception {
		MCAuthenticationBean account = authentication(84);
		MCLPSAccount lpsAccount = new MCLPSAccount();
		lpsAccount.addList(list("news", "https://mail.example.com/api"));
		lpsAccount.addList(list("offers", null));
		lps.storeLPSAccount(location(), account, lpsAccount);
		MCLPSAccount read = lps.getLPSAccount(location(), account);
		assertEquals(2, read.getLists().length);
		// Removing archive, a name that is not in the account, must not throw. Removing offers
		// leaves only news, and deleteLPSList is given the whole account, after which the stored
		// account holds one list.
		read.removeList("archive");
		read.removeList("offers");
		lps.deleteLPSList(location(), account, read);
		read = lps.getLPSAccount(location(), account);
		assertEquals(1, read.getLists().length);
		// The remaining news list has an email service endpoint, so validation passes here.
		lps.validateEmvCreds(location(), account, read);

		ClientFactory.getInstance().getListPersonaliserClient().subscribe(location(), account, "c1", "ann@example.com", "news");
		ClientFactory.getInstance().getListPersonaliserClient().subscribe(location(), account, "c2", "bob@example.com", "news");
		// Two visitors are subscribed to news before the manual run, so that run reports 2
		// visitors processed. abortPersonalisation adds a second history entry with status
		// ABORTED, which comes after the manual run.
		lps.personaliseList(location(), account, read.getLists()[0], "manual");
		lps.abortPersonalisation(location(), account, read.getLists()[0]);
		List<MCLPSPersonalisationHistoricalRun> runs = lps.getRunHistory(location(), account, "news");
		assertEquals(2, runs.size());
		assertEquals(2, runs.get(0).getVisitorsProcessed());
		assertEquals("manual", runs.get(0).getRunSource());
		assertEquals("ABORTED", runs.get(1).getStatus());

		MCLPSSchedule schedule = new MCLPSSchedule("news");
		lps.storeLPSSchedule(location(), account, schedule);
		schedule = lps.getLPSSchedule(location(), account, "news");
		lps.deleteLPSSchedule(location(), account, schedule);
		// The schedule and the account are deleted before the final read, which must then throw
		// with code 40.
		lps.deleteLPSAccount(location(), account, read);
		try {
			lps.getLPSAccount(location(), account);
			fail("expected ObjectNotFoundException");
		} catch (ObjectNotFoundException e) {
			assertEquals("40", e.getResponseCode());
		}
	}

	@Test
	public void analyticsSampleTheRecordedEvents() throws Exception {
		// Four events are notified under account 85: buy A twice, buy B once and view C.
		// getSamples returns two samples, one for each event type, and the buy sample's data lists
		// A with count 2 and then B with count 1.
		for (String[] event : new String[][] {{"buy", "A"}, {"buy", "A"}, {"buy", "B"}, {"view", "C"}}) {
			NotificationRequestArguments arguments = new NotificationRequestArguments();
			arguments.put(NotificationRequestArguments.ITEM_CODE, event[1]);
			ClientFactory.getInstance().getNotificationClient().notify(location(), authentication(85), event[0], arguments, null);
		}
		ManagementResponse samples = factory.getAnalyticsClient().getSamples(endpoint(), id(), code(), 85, "events");
		assertEquals("OK", samples.getResponseCode());
		assertEquals(2, ((ListResponse) samples.getResponseObject()).getList().length);
		ManagementResponse data = factory.getAnalyticsClient().getSamplesData(endpoint(), id(), code(), 85, "events");
		MCSample buy = (MCSample) ((ListResponse) data.getResponseObject()).getList()[0];
		assertEquals("buy", buy.getSample());
		assertEquals("A", buy.getSampleData()[0].getData());
		assertEquals("2", buy.getSampleData()[0].getValue());
		// With IPSService replaced in the endpoint, the call returns a response coded NOT_FOUND
		// instead of throwing.
		assertEquals("NOT_FOUND", factory.getAnalyticsClient().getSamples(endpoint().replace("IPSService", "nothing"), id(), code(), 85, "events").getResponseCode());
		assertEquals("1", buy.getSampleData()[1].getValue());
	}

	@Test
	public void securityAndScheduleRules() throws Exception {
		// Unknown credentials give a bean that is not authenticated, and such a bean is refused
		// even VIEW.
		MCAuthenticationBean stranger = security.authenticate(location(), 86, "nobody", "wrong");
		assertFalse(stranger.isAuthenticated());
		assertFalse(security.isAuthorised(stranger, "VIEW"));

		MCLPSSchedule schedule = new MCLPSSchedule("weekly");
		MCLPSScheduleRule monday = new MCLPSScheduleRule();
		monday.setName("monday");
		MCLPSScheduleRule friday = new MCLPSScheduleRule();
		friday.setName("friday");
		schedule.addScheduleRule(monday);
		schedule.addScheduleRule(friday);
		lps.storeLPSSchedule(location(), authentication(86), schedule);
		// Rules come back in the order they were added, so friday is second.
		MCLPSScheduleRule[] rules = lps.getLPSSchedule(location(), authentication(86), "weekly").getScheduleRules();
		assertEquals(2, rules.length);
		assertEquals("friday", rules[1].getName());

		MCLPSAccount withoutEndpoint = new MCLPSAccount();
		withoutEndpoint.addList(list("plain", null));
		try {
			// An account whose only list has no email service endpoint fails validation with code
			// 60.
			lps.validateEmvCreds(location(), authentication(86), withoutEndpoint);
			fail("expected ManagementClientException");
		} catch (ManagementClientException e) {
			assertEquals("60", e.getResponseCode());
		}
	}
}
