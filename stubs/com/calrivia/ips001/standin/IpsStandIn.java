// A plain stand-in for the IPS server, which can't be had here: one servlet in embedded Tomcat on
// 127.0.0.1 that keeps everything in memory, per participant account, and answers only the
// requests the project's clients send, the way their code reads the replies.
package com.calrivia.ips001.standin;

import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.client.responses.impl.ParticipantAccountResponseImpl;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttribute;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttributeDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCBehaviour;
import com.calrivia.ips001.managementclients.responses.datamodel.MCConfiguration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCDomain;
import com.calrivia.ips001.managementclients.responses.datamodel.MCEnvironment;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterGroup;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSAccount;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSPersonalisationHistoricalRun;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSchedule;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMerchandisingSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMetaData;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipant;
import com.calrivia.ips001.managementclients.responses.datamodel.MCProcess;
import com.calrivia.ips001.managementclients.responses.datamodel.MCRequestPoint;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionConfiguration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;
import com.calrivia.ips001.managementclients.utils.ClientMessageFormatHelper;
import com.thoughtworks.xstream.XStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Context;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

public class IpsStandIn extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static final String CODE_HEADER = "com.calrivia.ips001.response.code";
	public static final String MESSAGE_HEADER = "com.calrivia.ips001.response.message";

	/** An error answer: the code and message go out in the response headers. */
	static class IpsError extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;

		IpsError(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** One request, with its path segments after the version and its query, form-decoded. */
	static class Call {
		String method;
		String id;
		String code;
		String verb;
		List<String> path;
		Map<String, String> query = new LinkedHashMap<String, String>();
		String body;

		String path(int index) {
			return index < path.size() ? path.get(index) : "";
		}

		long account() throws IpsError {
			try {
				return Long.parseLong(path(0));
			} catch (NumberFormatException e) {
				throw new IpsError("3", "Participant account id is not a number: " + path(0));
			}
		}
	}

	/** What the stand-in keeps for one participant account. */
	static class Account {
		final List<Map<String, String>> notifications = new ArrayList<Map<String, String>>();
		final Map<String, Map<String, Object>> stores = new HashMap<String, Map<String, Object>>();
		final List<String> suggestionHistories = new ArrayList<String>();
		final List<String> journal = new ArrayList<String>();
		long nextBehaviourSeq = 1;
		long nextIssueListID = 1;
		/** Stored administrators: id, then its code and its comma-separated privileges. */
		final Map<String, String[]> administrators = new LinkedHashMap<String, String[]>();
		final List<MCLPSPersonalisationHistoricalRun> runs = new ArrayList<MCLPSPersonalisationHistoricalRun>();
		/** Subscribed e-mail addresses by list. */
		final Map<String, Set<String>> subscribers = new HashMap<String, Set<String>>();

		Set<String> subscribers(String list) {
			String name = list == null ? DEFAULT_LIST : list;
			if (!subscribers.containsKey(name)) {
				subscribers.put(name, new LinkedHashSet<String>());
			}
			return subscribers.get(name);
		}

		/** The objects of one kind, by key, in the order they were first stored. */
		Map<String, Object> store(String kind) {
			Map<String, Object> store = stores.get(kind);
			if (store == null) {
				store = new LinkedHashMap<String, Object>();
				stores.put(kind, store);
			}
			return store;
		}

		@SuppressWarnings("unchecked")
		<T> List<T> all(String kind) {
			return new ArrayList<T>((Collection<T>) store(kind).values());
		}
	}

	/** One kind of stored object: its verbs, its formatters and the key its get and delete paths use. */
	static class Kind {
		final String verb;
		final String listVerb;
		final XStream details;
		final XStream summaries;
		final int keySegments;
		final Function<Object, String> key;
		/** The root element of this kind's summaries, as an import body carries them. */
		final String root;

		Kind(String verb, String listVerb, XStream details, XStream summaries, int keySegments, Function<Object, String> key) {
			this.verb = verb;
			this.listVerb = listVerb;
			this.details = details;
			this.summaries = summaries;
			this.keySegments = keySegments;
			this.key = key;
			this.root = summaries == null ? null : summaries.toXML(new ArrayList<Object>()).replaceAll("[</>\\s]", "");
		}
	}

	static final Map<String, Kind> KINDS = new HashMap<String, Kind>();

	static void kind(String verb, String listVerb, XStream details, XStream summaries, int keySegments, Function<Object, String> key) {
		Kind kind = new Kind(verb, listVerb, details, summaries, keySegments, key);
		KINDS.put(verb, kind);
		if (listVerb != null) {
			KINDS.put(listVerb, kind);
		}
	}

	static {
		kind("item", "items", ClientMessageFormatHelper.getItemDetailsFormatter(), ClientMessageFormatHelper.getItemSummariesFormatter(),
				1, o -> ((MCItem) o).getItemCode());
		kind("user", "users", ClientMessageFormatHelper.getUserDetailsFormatter(), ClientMessageFormatHelper.getUserSummariesXMLFormatter(),
				1, o -> ((MCUser) o).getUserCode());
		kind("behaviour", "behaviours", ClientMessageFormatHelper.getBehaviourDetailsXMLFormatter(), ClientMessageFormatHelper.getBehaviourSummariesXMLFormatter(),
				1, o -> Long.toString(((MCBehaviour) o).getBehaviourSeq()));
		kind("attdef", "attdefs", ClientMessageFormatHelper.getAttributeDefinitionDetailsXMLFormatter(), ClientMessageFormatHelper.getAttributeDefinitionSummariesXMLFormatter(),
				1, o -> ((MCAttributeDefinition) o).getCode());
		kind("rPoint", "rPoints", ClientMessageFormatHelper.getRequestPointDetailsFormatter(), ClientMessageFormatHelper.getRequestPointSummariesFormatter(),
				1, o -> ((MCRequestPoint) o).getRequestCode());
		kind("sset", "ssets", ClientMessageFormatHelper.getSuggestionSetDetailsFormatter(), ClientMessageFormatHelper.getSuggestionSetSummariesFormatter(),
				1, o -> ((MCSuggestionSet) o).getCode());
		kind("process", "processes", ClientMessageFormatHelper.getProcessDetailsFormatter(), ClientMessageFormatHelper.getProcessSummariesFormatter(),
				1, o -> ((MCProcess) o).getName());
		kind("fset", "fsets", ClientMessageFormatHelper.getFilterSetDetailsFormatter(), ClientMessageFormatHelper.getFilterSetSummariesFormatter(),
				1, o -> ((MCFilterSet) o).getName());
		kind("sConfig", "sConfigs", ClientMessageFormatHelper.getSuggestionConfigurationDetailsFormatter(), ClientMessageFormatHelper.getSuggestionConfigurationSummariesFormatter(),
				1, o -> ((MCSuggestionConfiguration) o).getName());
		kind("merchandisingset", "merchandisingsets", ClientMessageFormatHelper.getMerchandisingDetailsXMLFormatter(), ClientMessageFormatHelper.getMerchandisingSummariesXMLFormatter(),
				1, o -> ((MCMerchandisingSet) o).getMerchandisingSetCode());
		kind("fdef", "fdefs", ClientMessageFormatHelper.getFilterDefinitionDetailsXMLFormatter(), ClientMessageFormatHelper.getFilterDefinitionSummariesXMLFormatter(),
				1, o -> ((MCFilterDefinition) o).getName());
		kind("slist", "slists", ClientMessageFormatHelper.getSuggestionListDetailsFormatter(), ClientMessageFormatHelper.getSuggestionListSummariesFormatter(),
				5, o -> {
					MCSuggestionList list = (MCSuggestionList) o;
					return list.getSuggestionConfigurationCode() + "/" + list.getKey1Type() + "/" + (list.getKey1() == null ? "" : list.getKey1())
							+ "/" + list.getKey2Type() + "/" + (list.getKey2() == null ? "" : list.getKey2());
				});
		kind("config", "configs", ClientMessageFormatHelper.getConfigurationDetailsFormatter(), ClientMessageFormatHelper.getConfigurationSummariesFormatter(),
				2, o -> ((MCConfiguration) o).getKey() + "/" + ((MCConfiguration) o).getSeq());
		kind("license", null, ClientMessageFormatHelper.getLicenseFormatter(), null, 0, o -> "");
		kind("lpsaccount", null, ClientMessageFormatHelper.getLPSAccountFormater(), null, 0, o -> "");
		kind("lpsschedule", null, ClientMessageFormatHelper.getLPSScheduleFormatter(), null, 0, o -> ((MCLPSSchedule) o).getListName());
	}

	/** The provisioned kinds, kept by id apart from the accounts' data. */
	static final Map<String, Kind> PROVISIONED = new HashMap<String, Kind>();

	static {
		PROVISIONED.put("dom", new Kind("dom", null, ClientMessageFormatHelper.getDomainDetailsFormatter(), null,
				0, o -> Long.toString(((MCDomain) o).getDomainID())));
		PROVISIONED.put("env", new Kind("env", null, ClientMessageFormatHelper.getEnvironmentDetailsFormatter(), null,
				0, o -> Long.toString(((MCEnvironment) o).getEnvironmentID())));
		PROVISIONED.put("ppt", new Kind("ppt", null, ClientMessageFormatHelper.getParticipantDetailsFormatter(), null,
				0, o -> Long.toString(((MCParticipant) o).getParticipantID())));
		PROVISIONED.put("pa", new Kind("pa", "participantaccounts", ClientMessageFormatHelper.getParticipantAccountDetailsXMLFormatter(),
				ClientMessageFormatHelper.getParticipantAccountSummariesXMLFormatter(), 0, o -> Long.toString(((ParticipantAccountResponseImpl) o).participantAccountID)));
		PROVISIONED.put("pa-reprovision", PROVISIONED.get("pa"));
		PROVISIONED.put("participantaccount", PROVISIONED.get("pa"));
		PROVISIONED.put("participantaccounts", PROVISIONED.get("pa"));
	}

	/** The list that subscriptions without a listid go to. */
	static final String DEFAULT_LIST = "default";

	private final Map<Long, Account> accounts = new HashMap<Long, Account>();
	/** Domains, environments, participants and participant accounts, by their ids. */
	private final Account provisioned = new Account();

	Account account(long participantAccountID) {
		Account account = accounts.get(participantAccountID);
		if (account == null) {
			account = new Account();
			accounts.put(participantAccountID, account);
		}
		return account;
	}

	/** The notifications recorded for an account, each with all its parameters and its event code. */
	public synchronized List<Map<String, String>> notifications(long participantAccountID) {
		return new ArrayList<Map<String, String>>(account(participantAccountID).notifications);
	}

	@Override
	protected synchronized void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String body = "";
		String code = "OK";
		String message = null;
		try {
			Call call = parse(request);
			if (!"authenticate".equals(call.verb) && !knownCredentials(call.id, call.code)) {
				throw new IpsError("35", "Unknown credentials: " + call.id);
			}
			body = answer(call);
		} catch (IpsError e) {
			code = e.code;
			message = e.getMessage();
			body = "";
		} catch (RuntimeException e) {
			code = "99";
			message = "Could not read the request: " + e.getClass().getSimpleName();
			body = "";
		}
		response.setStatus(HttpServletResponse.SC_OK);
		response.setHeader(CODE_HEADER, code);
		if (message != null) {
			response.setHeader(MESSAGE_HEADER, message);
		}
		response.setContentType("text/xml;charset=UTF-8");
		response.getWriter().write(body == null ? "" : body);
	}

	private Call parse(HttpServletRequest request) throws IOException, IpsError {
		String uri = request.getRequestURI();
		String base = request.getContextPath() + request.getServletPath() + "/";
		List<String> segments = new ArrayList<String>();
		for (String segment : uri.substring(Math.min(base.length(), uri.length())).split("/", -1)) {
			segments.add(decode(segment));
		}
		if (segments.size() < 5 || !"cred".equals(segments.get(0))) {
			throw new IpsError("99", "Not an IPS request: " + uri);
		}
		Call call = new Call();
		call.method = request.getMethod();
		call.id = segments.get(1);
		call.code = segments.get(2);
		call.verb = segments.get(4);
		call.path = segments.subList(5, segments.size());
		if (request.getQueryString() != null) {
			call.query = form(request.getQueryString());
		}
		InputStream in = request.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read; (read = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, read);
		}
		call.body = bytes.toString("UTF-8");
		return call;
	}

	static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The access code and credentials of the settings file. */
	static boolean configured(String id, String code) {
		Configuration configuration = Configuration.getSingleton();
		return configuration.getAccessCode().equals(id) && configuration.getAccessCredentials().equals(code);
	}

	/** The configured access code and credentials, or a stored administrator's id and code. */
	boolean knownCredentials(String id, String code) {
		if (configured(id, code)) {
			return true;
		}
		for (Account account : accounts.values()) {
			if (account.administrators.containsKey(id) && account.administrators.get(id)[0].equals(code)) {
				return true;
			}
		}
		return false;
	}

	String answer(Call call) throws IpsError {
		if ("notify".equals(call.verb)) {
			notify(call);
			return "";
		}
		if ("paping".equals(call.verb)) {
			call.account();
			return "";
		}
		if ("suggest".equals(call.verb)) {
			return suggest(call);
		}
		if ("authenticate".equals(call.verb)) {
			Map<String, String[]> administrators = account(call.account()).administrators;
			List<String> privileges = new ArrayList<String>();
			if (configured(call.id, call.code)) {
				privileges.addAll(Arrays.asList("AUTH", "VIEW", "EDIT", "ANALYSIS"));
			} else if (administrators.containsKey(call.id) && administrators.get(call.id)[0].equals(call.code)) {
				privileges.add("AUTH");
				privileges.addAll(Arrays.asList(administrators.get(call.id)[1].split(",")));
			}
			return ClientMessageFormatHelper.getAuthenticationFormatter().toXML(privileges);
		}
		if (call.verb.endsWith("credentials")) {
			StringBuilder xml = new StringBuilder("<credentials>");
			for (int i = 0; i <= account(call.account()).administrators.size(); i++) {
				xml.append("<credential/>");
			}
			return xml.append("</credentials>").toString();
		}
		if ("administrator".equals(call.verb)) {
			Map<String, String> form = form(call.body);
			account(call.account()).administrators.put(call.path(1), new String[] {form.get("creds"), form.get("privs") == null ? "" : form.get("privs")});
			account(call.account()).journal.add("store administrator " + call.path(1));
			return "";
		}
		if ("samples".equals(call.verb) || "samplesdata".equals(call.verb)) {
			return samples(call);
		}
		if ("emvapivalidate".equals(call.verb)) {
			MCLPSAccount lpsAccount = (MCLPSAccount) ClientMessageFormatHelper.getLPSAccountFormater().fromXML(call.body);
			for (MCLPSList list : lpsAccount.getLists() == null ? new MCLPSList[0] : lpsAccount.getLists()) {
				if (list.getEmailServiceEndpoint() != null && list.getEmailServiceEndpoint().trim().length() > 0) {
					return "";
				}
			}
			throw new IpsError("60", "No list of the account carries an e-mail service endpoint");
		}
		if ("personalise".equals(call.verb) || "listabort".equals(call.verb)) {
			Account account = account(call.account());
			String list = "personalise".equals(call.verb) ? call.query.get("list") : call.query.get("listid");
			MCLPSPersonalisationHistoricalRun run = new MCLPSPersonalisationHistoricalRun();
			run.setConfigurationListName(list);
			run.setRunSource(call.query.get("runsource"));
			run.setStartTime(new Date());
			run.setEndTime(run.getStartTime());
			run.setVisitorsProcessed("personalise".equals(call.verb) ? account.subscribers(list).size() : 0);
			run.setStatus("personalise".equals(call.verb) ? "COMPLETED" : "ABORTED");
			account.runs.add(run);
			return "";
		}
		if ("lpsrunhistory".equals(call.verb)) {
			List<MCLPSPersonalisationHistoricalRun> runs = new ArrayList<MCLPSPersonalisationHistoricalRun>();
			for (MCLPSPersonalisationHistoricalRun run : account(call.account()).runs) {
				if (call.query.get("listid") == null || call.query.get("listid").equals(run.getConfigurationListName())) {
					runs.add(run);
				}
			}
			return ClientMessageFormatHelper.getLPSRunHistoryFormatter().toXML(runs);
		}
		if (PROVISIONED.containsKey(call.verb)) {
			return provision(call);
		}
		if ("subscribe".equals(call.verb) || "unsubscribe".equals(call.verb)) {
			Account account = account(call.account());
			String list = call.query.get("listid");
			if ("subscribe".equals(call.verb)) {
				account.subscribers(list).add(call.query.get("email1"));
				return "";
			}
			// Without a listid the address leaves every list of the account.
			boolean removed = false;
			for (Set<String> subscribers : list == null ? account.subscribers.values() : Arrays.asList(account.subscribers(list))) {
				removed |= subscribers.remove(call.query.get("email1"));
			}
			if (!removed) {
				throw new IpsError("40", call.query.get("email1") + " is not subscribed");
			}
			return "";
		}
		if ("attributevalues".equals(call.verb) || "metadatadesignators".equals(call.verb)) {
			return values(call);
		}
		if ("import".equals(call.verb) || "feed".equals(call.verb)) {
			return importXML(call);
		}
		if (call.verb.startsWith("export") || call.verb.startsWith("journal")) {
			return export(call);
		}
		String special = storedSpecially(call);
		if (special != null) {
			return special;
		}
		Kind kind = KINDS.get(call.verb);
		if (kind != null) {
			return stored(call, kind);
		}
		throw new IpsError("99", "Not served by the stand-in IPS: " + call.verb);
	}

	/** GET of one object or a list, POST to store, DELETE with the object version last. */
	private String stored(Call call, Kind kind) throws IpsError {
		Account account = account(call.account());
		if (call.verb.equals(kind.listVerb)) {
			return list(call, kind, account.all(kind.verb), kind.key);
		}
		if ("POST".equals(call.method)) {
			put(account, kind, kind.details.fromXML(call.body));
			return "";
		}
		String key = "lpsschedule".equals(kind.verb) ? call.query.get("listid") : String.join("/", call.path.subList(1, Math.min(call.path.size(), 1 + kind.keySegments)));
		Object object = account.store(kind.verb).get(key);
		if ("DELETE".equals(call.method)) {
			remove(account, kind, object, call.path(1 + kind.keySegments));
			return "";
		}
		return kind.details.toXML(found(object, kind.verb, key));
	}

	static Object found(Object object, String kind, String key) throws IpsError {
		if (object == null) {
			throw new IpsError("40", "No " + kind + " is stored under " + key);
		}
		return object;
	}

	/**
	 * Stores under the object's key; one stored there with another version is a concurrent change.
	 * Behaviour messages carry no version, so a stored behaviour is replaced.
	 */
	void put(Account account, Kind kind, Object object) throws IpsError {
		put(account, kind, object, true);
	}

	void put(Account account, Kind kind, Object object, boolean journal) throws IpsError {
		if (object instanceof MCBehaviour && ((MCBehaviour) object).getBehaviourSeq() == 0) {
			((MCBehaviour) object).setBehaviourSeq(account.nextBehaviourSeq++);
		}
		String key = kind.key.apply(object);
		Object stored = account.store(kind.verb).get(key);
		if (stored != null && version(stored) != version(object) && !(object instanceof MCBehaviour)) {
			throw new IpsError("41", kind.verb + " " + key + " was changed: version " + version(stored) + ", not " + version(object));
		}
		setVersion(object, version(object) + 1);
		account.store(kind.verb).put(key, object);
		if (journal) {
			account.journal.add("store " + kind.verb + " " + key);
		}
	}

	/** Removes a stored object, unless the version given is not the stored one. */
	void remove(Account account, Kind kind, Object object, String version) throws IpsError {
		String key = object == null ? "" : kind.key.apply(object);
		found(object, kind.verb, key);
		if (version.length() > 0 && !version.equals(Integer.toString(version(object)))) {
			throw new IpsError("41", kind.verb + " " + key + " is at version " + version(object) + ", not " + version);
		}
		account.store(kind.verb).remove(key);
		account.journal.add("delete " + kind.verb + " " + key);
	}

	static Field versionField(Object object) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			for (String name : new String[] {"objectVersion", "rowVersion"}) {
				try {
					Field field = type.getDeclaredField(name);
					field.setAccessible(true);
					return field;
				} catch (NoSuchFieldException e) {
					// try the next name
				}
			}
		}
		return null;
	}

	static int version(Object object) {
		Field field = versionField(object);
		try {
			return field == null ? 0 : field.getInt(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static void setVersion(Object object, int version) {
		Field field = versionField(object);
		try {
			if (field != null) {
				field.setInt(object, version);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A list through the kind's summaries formatter: filtered on the key by lstT and lstC (startsWith, or
	 * one of the like types), then lstO skipped and at most lstL (0: all) returned.
	 */
	String list(Call call, Kind kind, List<?> objects, Function<Object, String> key) throws IpsError {
		List<Object> matching = new ArrayList<Object>();
		for (Object object : objects) {
			if (listed(call, key.apply(object))) {
				matching.add(summary(kind, object));
			}
		}
		return kind.summaries.toXML(page(call, matching));
	}

	/** Whether a key passes lstT and lstC. */
	static boolean listed(Call call, String key) {
		String type = call.query.get("lstT");
		String criteria = call.query.get("lstC");
		String value = key == null ? "" : key;
		return criteria == null
				|| !("startsWith".equals(type) || String.valueOf(type).toLowerCase().endsWith("like"))
				|| ("startsWith".equals(type) ? value.startsWith(criteria) : value.contains(criteria));
	}

	static <T> List<T> page(Call call, List<T> all) throws IpsError {
		int offset = number(call, "lstO");
		int limit = number(call, "lstL");
		List<T> page = all.subList(Math.min(offset, all.size()), all.size());
		return new ArrayList<T>(limit > 0 && limit < page.size() ? page.subList(0, limit) : page);
	}

	static int number(Call call, String name) throws IpsError {
		try {
			return call.query.get(name) == null ? 0 : Integer.parseInt(call.query.get(name));
		} catch (NumberFormatException e) {
			throw new IpsError("99", name + " is not a number: " + call.query.get(name));
		}
	}

	/** A copy of the object without its nested collections, which summaries do not carry. */
	static Object summary(Kind kind, Object object) {
		Object copy = kind.details.fromXML(kind.details.toXML(object));
		for (Class<?> type = copy.getClass(); type != null; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && (field.getType().isArray() || Collection.class.isAssignableFrom(field.getType()))) {
					field.setAccessible(true);
					try {
						field.set(copy, null);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return copy;
	}

	/** Reads a user's userid, cookie or email1 representation. */
	static Function<Object, String> representation(String representation) throws IpsError {
		if (MCUser.USERID_REPRESENTATION_KEY.equals(representation)) {
			return o -> ((MCUser) o).getUserCode();
		}
		if (MCUser.COOKIE_REPRESENTATION_KEY.equals(representation)) {
			return o -> ((MCUser) o).getPermanentID();
		}
		if (MCUser.EMAIL1_REPRESENTATION_KEY.equals(representation)) {
			return o -> ((MCUser) o).getEmailAddress1();
		}
		throw new IpsError("99", "Unknown user representation: " + representation);
	}

	static <T> T first(List<T> objects, Function<? super T, String> value, String wanted) {
		for (T object : objects) {
			if (wanted.equals(value.apply(object))) {
				return object;
			}
		}
		return null;
	}

	/**
	 * Import and feed: the modes first, then a body whose root is a summaries list of a known kind
	 * is stored entry by entry. With report= the reply has one line per kind stored.
	 */
	@SuppressWarnings("unchecked")
	private String importXML(Call call) throws IpsError {
		Account account = account(call.account());
		if ("y".equals(call.query.get("clean"))) {
			account.stores.clear();
			account.suggestionHistories.clear();
		}
		if ("y".equals(call.query.get("clear"))) {
			account.store("behaviour").clear();
		}
		if ("y".equals(call.query.get("configreplace"))) {
			account.store("config").clear();
		}
		String root = call.body.replaceFirst("(?s)^\\s*(<\\?.*?\\?>)?\\s*<([^\\s/>]+).*", "$2");
		StringBuilder report = new StringBuilder();
		for (Kind kind : new LinkedHashSet<Kind>(KINDS.values())) {
			if (root.equals(kind.root)) {
				List<Object> objects = (List<Object>) kind.summaries.fromXML(call.body);
				for (Object object : objects) {
					Object stored = account.store(kind.verb).get(kind.key.apply(object));
					setVersion(object, stored == null ? 0 : version(stored));
					put(account, kind, object, false);
				}
				report.append(root).append(": ").append(objects.size()).append("\n");
			}
		}
		if (report.length() == 0) {
			report.append("nothing recognised in ").append(root).append("\n");
		}
		account.journal.add(call.verb + " " + report.toString().trim());
		return call.query.containsKey("report") ? report.toString() : "";
	}

	/** The exports, as summaries XML, and the journal, paged by the list controls. */
	private String export(Call call) throws IpsError {
		Account account = account(call.account());
		if ("export".equals(call.verb) || "export3".equals(call.verb)) {
			return KINDS.get("config").summaries.toXML(account.all("config"));
		}
		String kind = "exportItems".equals(call.verb) ? "item" : "exportUsers".equals(call.verb) ? "user"
				: "exportBehaviours".equals(call.verb) ? "behaviour" : null;
		if (kind != null) {
			return list(call, KINDS.get(kind), account.all(kind), KINDS.get(kind).key);
		}
		if ("exportSuggestionHistories".equals(call.verb)) {
			return ClientMessageFormatHelper.getStringListXMLFormatter().toXML(page(call, account.suggestionHistories));
		}
		if ("journalEnd".equals(call.verb)) {
			return Integer.toString(account.journal.size());
		}
		if ("journal".equals(call.verb)) {
			return ClientMessageFormatHelper.getStringListXMLFormatter().toXML(page(call, account.journal));
		}
		throw new IpsError("99", "Not served by the stand-in IPS: " + call.verb);
	}

	/**
	 * Provisioning: a POST form body keeps the domain, environment, participant or participant account
	 * under the path's id; GET returns it, DELETE removes it, and pa-reprovision needs it known.
	 * Participant accounts are answered with the name of their stored participant.
	 */
	private String provision(Call call) throws IpsError {
		Kind kind = PROVISIONED.get(call.verb);
		for (ParticipantAccountResponseImpl account : provisioned.<ParticipantAccountResponseImpl>all("pa")) {
			MCParticipant participant = (MCParticipant) provisioned.store("ppt").get(Long.toString(account.participantID));
			account.participantName = participant == null ? null : participant.getName();
		}
		if ("participantaccounts".equals(call.verb)) {
			return list(call, kind, provisioned.all(kind.verb), kind.key);
		}
		String id = call.path(0);
		Object object = provisioned.store(kind.verb).get(id);
		if ("POST".equals(call.method) && !"pa-reprovision".equals(call.verb)) {
			put(provisioned, kind, provisioned(kind.verb, id(id), form(call.body)));
			return "";
		}
		found(object, kind.verb, id);
		if ("DELETE".equals(call.method)) {
			remove(provisioned, kind, object, "");
		}
		return "GET".equals(call.method) ? kind.details.toXML(object) : "";
	}

	/** A form-encoded query or body, name by name. */
	static Map<String, String> form(String text) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : text.split("&")) {
			int equals = pair.indexOf('=');
			form.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
		}
		return form;
	}

	/**
	 * One sample per recorded event type; in the data form each with the item codes of those events
	 * and their counts. The reply is URL-encoded, as the analytics client decodes it.
	 */
	private String samples(Call call) throws IpsError {
		Map<String, Map<String, Integer>> samples = new LinkedHashMap<String, Map<String, Integer>>();
		for (MCBehaviour behaviour : account(call.account()).<MCBehaviour>all("behaviour")) {
			count(samples, behaviour.getBehaviourType(), String.valueOf(behaviour.getItemCode()));
		}
		StringBuilder xml = new StringBuilder("<response><list1>");
		for (Map.Entry<String, Map<String, Integer>> sample : samples.entrySet()) {
			xml.append("<li1><sample>").append(escape(sample.getKey())).append("</sample>");
			if ("samplesdata".equals(call.verb)) {
				xml.append("<list2>");
				for (Map.Entry<String, Integer> count : sample.getValue().entrySet()) {
					xml.append("<li2><data>").append(escape(count.getKey())).append("</data><value>").append(count.getValue()).append("</value></li2>");
				}
				xml.append("</list2>");
			}
			xml.append("</li1>");
		}
		try {
			return URLEncoder.encode(xml.append("</list1></response>").toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds one to the count of a value within its group. */
	static void count(Map<String, Map<String, Integer>> counts, String group, String value) {
		if (!counts.containsKey(group)) {
			counts.put(group, new LinkedHashMap<String, Integer>());
		}
		Map<String, Integer> values = counts.get(group);
		values.put(value, values.containsKey(value) ? values.get(value) + 1 : 1);
	}

	static long id(String value) throws IpsError {
		try {
			return value == null || value.length() == 0 ? 0 : Long.parseLong(value);
		} catch (NumberFormatException e) {
			throw new IpsError("99", "Not a number: " + value);
		}
	}

	/** Builds the provisioned object from a form body. */
	static Object provisioned(String verb, long id, Map<String, String> form) throws IpsError {
		Object object;
		if ("dom".equals(verb)) {
			MCDomain domain = new MCDomain();
			domain.setDomainID(id);
			domain.setName(form.get("name"));
			domain.setDescription(form.get("desc"));
			object = domain;
		} else if ("env".equals(verb)) {
			MCEnvironment environment = new MCEnvironment();
			environment.setEnvironmentID(id);
			environment.setName(form.get("name"));
			environment.setDescription(form.get("desc"));
			environment.setDomainID(id(form.get("dom")));
			object = environment;
		} else if ("ppt".equals(verb)) {
			MCParticipant participant = new MCParticipant();
			participant.setParticipantID(id);
			participant.setName(form.get("name"));
			participant.setDescription(form.get("desc"));
			participant.setDomainID(id(form.get("dom")));
			object = participant;
		} else {
			ParticipantAccountResponseImpl account = new ParticipantAccountResponseImpl();
			account.participantAccountID = id;
			account.name = form.get("name");
			account.description = form.get("desc");
			account.participantID = id(form.get("ppt"));
			account.environmentID = id(form.get("env"));
			account.responseSLAmilliseconds = (int) id(form.get("sla"));
			account.provisionerFiles = form.get("pfiles");
			account.email001 = form.get("email1");
			account.supportedLangsList = form.get("langs");
			object = account;
		}
		setVersion(object, (int) id(form.get("rowVersion")));
		return object;
	}

	/** The distinct values of an attribute among stored users and items, or the items' metadata codes. */
	private String values(Call call) throws IpsError {
		Account account = account(call.account());
		Set<String> values = new TreeSet<String>();
		for (MCItem item : account.<MCItem>all("item")) {
			if ("metadatadesignators".equals(call.verb)) {
				for (MCMetaData data : item.getMetaData() == null ? new MCMetaData[0] : item.getMetaData()) {
					values.add(data.getDataItem());
				}
			} else {
				values.addAll(attributeValues(item.getAttributes(), call.path(1)));
			}
		}
		if ("attributevalues".equals(call.verb)) {
			for (MCUser user : account.<MCUser>all("user")) {
				values.addAll(attributeValues(user.getAttributes(), call.path(1)));
			}
		}
		return ClientMessageFormatHelper.getStringListXMLFormatter().toXML(new ArrayList<String>(values));
	}

	static List<String> attributeValues(MCAttribute[] attributes, String code) {
		List<String> values = new ArrayList<String>();
		for (MCAttribute attribute : attributes == null ? new MCAttribute[0] : attributes) {
			if (code.equals(attribute.getAttributeCode()) && attribute.getValue() != null) {
				values.add(attribute.getValue());
			}
		}
		return values;
	}

	/** The list and lookup forms that filter a store by something other than its key; null for others. */
	private String storedSpecially(Call call) throws IpsError {
		Kind users = KINDS.get("user");
		Kind definitions = KINDS.get("fdef");
		if ("cookie".equals(call.verb) || "userbyrep".equals(call.verb)) {
			Account account = account(call.account());
			int valueAt = "cookie".equals(call.verb) ? 1 : 2;
			MCUser user = first(account.<MCUser>all("user"),
					representation("cookie".equals(call.verb) ? MCUser.COOKIE_REPRESENTATION_KEY : call.path(1)), call.path(valueAt));
			if ("DELETE".equals(call.method)) {
				remove(account, users, user, call.path(valueAt + 1));
				return "";
			}
			return users.details.toXML(found(user, "user", call.path(valueAt)));
		}
		if ("cookies".equals(call.verb) || "usersbyrep".equals(call.verb)) {
			Function<Object, String> representation = representation("cookies".equals(call.verb) ? MCUser.COOKIE_REPRESENTATION_KEY : call.path(1));
			List<MCUser> known = new ArrayList<MCUser>();
			for (MCUser user : account(call.account()).<MCUser>all("user")) {
				if (representation.apply(user) != null) {
					known.add(user);
				}
			}
			return list(call, users, known, representation);
		}
		if ("usersav".equals(call.verb)) {
			List<MCUser> matching = new ArrayList<MCUser>();
			for (MCUser user : account(call.account()).<MCUser>all("user")) {
				for (MCAttribute attribute : user.getAttributes() == null ? new MCAttribute[0] : user.getAttributes()) {
					if (call.path(1).equals(Long.toString(attribute.getAttributeDefinitionID())) && call.path(2).equals(attribute.getValue())) {
						matching.add(user);
						break;
					}
				}
			}
			return list(call, users, matching, users.key);
		}
		if ("behaviours".equals(call.verb)) {
			Account account = account(call.account());
			String by = call.path(1);
			String value = call.path(2);
			List<MCBehaviour> matching = new ArrayList<MCBehaviour>();
			MCUser byEmail = "email1".equals(by) ? first(account.<MCUser>all("user"), MCUser::getEmailAddress1, value) : null;
			for (MCBehaviour behaviour : account.<MCBehaviour>all("behaviour")) {
				if (("user".equals(by) && value.equals(behaviour.getUserCode()))
						|| ("cookie".equals(by) && value.equals(behaviour.getPermanentID()))
						|| (byEmail != null && byEmail.getUserCode() != null && byEmail.getUserCode().equals(behaviour.getUserCode()))) {
					matching.add(behaviour);
				}
			}
			return list(call, KINDS.get("behaviour"), matching, KINDS.get("behaviour").key);
		}
		if ("fdefs4a".equals(call.verb) || "fdefs4g".equals(call.verb)) {
			Account account = account(call.account());
			List<MCFilterDefinition> matching = new ArrayList<MCFilterDefinition>();
			for (MCFilterDefinition definition : account.<MCFilterDefinition>all("fdef")) {
				if ("fdefs4g".equals(call.verb) ? call.path(1).equals(definition.getGroupName())
						: call.path(1).equals(definition.getLeftHandAttribute()) || call.path(1).equals(definition.getRightHandAttribute())) {
					matching.add(definition);
				}
			}
			if ("DELETE".equals(call.method)) {
				found(matching.isEmpty() ? null : matching, "filter group", call.path(1));
				for (MCFilterDefinition definition : matching) {
					remove(account, definitions, definition, "");
				}
				return "";
			}
			return list(call, definitions, matching, definitions.key);
		}
		if ("fdefsg".equals(call.verb)) {
			Map<String, MCFilterGroup> groups = new LinkedHashMap<String, MCFilterGroup>();
			for (MCFilterDefinition definition : account(call.account()).<MCFilterDefinition>all("fdef")) {
				if (String.valueOf(definition.getFilterType()).equals(call.path(1)) && !groups.containsKey(definition.getGroupName())) {
					MCFilterGroup group = new MCFilterGroup();
					group.setGroupCode(definition.getGroupName());
					group.setFilterType(definition.getFilterType());
					group.setObjectType(definition.getObjectType());
					group.setSupplier(definition.getSupplier());
					groups.put(definition.getGroupName(), group);
				}
			}
			return ClientMessageFormatHelper.getFilterGroupSummariesXMLFormatter().toXML(page(call, new ArrayList<MCFilterGroup>(groups.values())));
		}
		if ("slists".equals(call.verb) && call.path(1).length() > 0) {
			List<MCSuggestionList> matching = new ArrayList<MCSuggestionList>();
			for (MCSuggestionList list : account(call.account()).<MCSuggestionList>all("slist")) {
				if (call.path(1).equals(list.getSuggestionConfigurationCode())) {
					matching.add(list);
				}
			}
			return list(call, KINDS.get("slist"), matching, KINDS.get("slist").key);
		}
		if ("configs".equals(call.verb) && "POST".equals(call.method)) {
			Account account = account(call.account());
			for (MCConfiguration configuration : account.<MCConfiguration>all("config")) {
				if (call.path(1).equals(configuration.getKey())) {
					remove(account, KINDS.get("config"), configuration, "");
				}
			}
			@SuppressWarnings("unchecked")
			List<MCConfiguration> values = (List<MCConfiguration>) KINDS.get("config").summaries.fromXML(call.body);
			for (MCConfiguration configuration : values) {
				put(account, KINDS.get("config"), configuration);
			}
			return "";
		}
		if ("sugdefs".equals(call.verb)) {
			List<MCSuggestionDefinition> named = new ArrayList<MCSuggestionDefinition>();
			List<String> names = new ArrayList<String>();
			for (MCSuggestionConfiguration configuration : account(call.account()).<MCSuggestionConfiguration>all("sConfig")) {
				String name = configuration.getSuggestionDefinitionName();
				if (name != null && !names.contains(name) && listed(call, name)) {
					names.add(name);
					MCSuggestionDefinition definition = new MCSuggestionDefinition();
					definition.setName(name);
					named.add(definition);
				}
			}
			return ClientMessageFormatHelper.getSuggestionDefinitionSummariesXMLFormatter().toXML(page(call, named));
		}
		return null;
	}

	/** Records the event as a behaviour: type = event code, item = data. */
	private void notify(Call call) throws IpsError {
		Account account = account(call.account());
		Map<String, String> notification = new LinkedHashMap<String, String>(call.query);
		notification.put("event", call.path(1));
		account.notifications.add(notification);
		MCBehaviour behaviour = new MCBehaviour();
		behaviour.setBehaviourSeq(account.nextBehaviourSeq++);
		behaviour.setBehaviourType(call.path(1));
		behaviour.setItemCode(call.query.get("data"));
		behaviour.setUserCode(call.query.get("user"));
		behaviour.setPermanentID(call.query.get("permid"));
		behaviour.setSessionID(call.query.get("sessid"));
		behaviour.setLanguage(call.query.get("lang"));
		behaviour.setAddedTimestamp(new Date());
		account.store("behaviour").put(Long.toString(behaviour.getBehaviourSeq()), behaviour);
		account.journal.add("notify " + call.path(1) + " " + behaviour.getItemCode());
	}

	/** The items the account knows of: those stored, and those named in recorded events. */
	List<String> knownItems(Account account) {
		List<String> items = new ArrayList<String>(account.store("item").keySet());
		for (MCBehaviour behaviour : account.<MCBehaviour>all("behaviour")) {
			if (behaviour.getItemCode() != null && !items.contains(behaviour.getItemCode())) {
				items.add(behaviour.getItemCode());
			}
		}
		return items;
	}

	/**
	 * Suggests the known items with most recorded events first, leaving out those in items. Unless
	 * metadata=N, each stored item carries its metadata (in lang, when given); with facets=Y, one text
	 * facet per attribute of the stored items found counts the items with each value.
	 */
	private String suggest(Call call) throws IpsError {
		Account account = account(call.account());
		final Map<String, Integer> events = new HashMap<String, Integer>();
		for (MCBehaviour behaviour : account.<MCBehaviour>all("behaviour")) {
			Integer count = events.get(behaviour.getItemCode());
			events.put(behaviour.getItemCode(), count == null ? 1 : count + 1);
		}
		List<String> candidates = knownItems(account);
		if (call.query.get("items") != null) {
			candidates.removeAll(Arrays.asList(call.query.get("items").split(",")));
		}
		candidates.sort((a, b) -> (events.containsKey(b) ? events.get(b) : 0) - (events.containsKey(a) ? events.get(a) : 0));
		int max = 10;
		if (call.query.get("maxsuggs") != null) {
			try {
				max = Integer.parseInt(call.query.get("maxsuggs"));
			} catch (NumberFormatException e) {
				throw new IpsError("99", "maxsuggs is not a number: " + call.query.get("maxsuggs"));
			}
		}
		List<String> suggested = candidates.subList(0, Math.max(0, Math.min(max, candidates.size())));
		long issueListID = account.nextIssueListID++;
		StringBuilder xml = new StringBuilder("<response>");
		xml.append("<languageCodeApplied>").append(escape(call.query.get("lang") == null ? "" : call.query.get("lang"))).append("</languageCodeApplied>");
		xml.append("<issueListID>").append(issueListID).append("</issueListID>");
		xml.append("<durationMS>0</durationMS>");
		xml.append("<numberFound>").append(candidates.size()).append("</numberFound>");
		xml.append("<suggestions>");
		String lang = call.query.get("lang");
		for (String item : suggested) {
			xml.append("<suggestion><itemCode>").append(escape(item)).append("</itemCode>");
			MCItem stored = (MCItem) account.store("item").get(item);
			if (!"N".equals(call.query.get("metadata")) && stored != null && stored.getMetaData() != null) {
				xml.append("<suggestionLocalisations>");
				for (MCMetaData data : stored.getMetaData()) {
					if (lang == null || lang.equals(data.getLanguage())) {
						xml.append("<parameter><KEY>").append(escape(data.getDataItem())).append("</KEY><VALUE>")
								.append(escape(data.getText())).append("</VALUE></parameter>");
					}
				}
				xml.append("</suggestionLocalisations>");
			}
			xml.append("</suggestion>");
		}
		xml.append("</suggestions>");
		if ("Y".equals(call.query.get("facets"))) {
			Map<String, Map<String, Integer>> facets = new LinkedHashMap<String, Map<String, Integer>>();
			for (String item : candidates) {
				MCItem stored = (MCItem) account.store("item").get(item);
				Set<String> seen = new TreeSet<String>();
				for (MCAttribute attribute : stored == null || stored.getAttributes() == null ? new MCAttribute[0] : stored.getAttributes()) {
					if (attribute.getAttributeCode() != null && attribute.getValue() != null && seen.add(attribute.getAttributeCode() + "=" + attribute.getValue())) {
						count(facets, attribute.getAttributeCode(), attribute.getValue());
					}
				}
			}
			xml.append("<facets>");
			for (Map.Entry<String, Map<String, Integer>> facet : facets.entrySet()) {
				xml.append("<facet><name>").append(escape(facet.getKey())).append("</name><ranges>");
				for (Map.Entry<String, Integer> count : facet.getValue().entrySet()) {
					xml.append("<range><rangef>").append(escape(count.getKey())).append("</rangef><ranget></ranget><count>")
							.append(count.getValue()).append("</count></range>");
				}
				xml.append("</ranges></facet>");
			}
			xml.append("</facets>");
		}
		xml.append("</response>");
		account.suggestionHistories.add("issueListID=" + issueListID + " strategy=" + call.path(1)
				+ " user=" + call.query.get("user") + " items=" + String.join(",", suggested));
		return xml.toString();
	}

	static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** A Tomcat on 127.0.0.1 with the stand-in under /IPSService/*, not yet started. */
	public static Tomcat create(int port, IpsStandIn standIn) {
		Tomcat tomcat = new Tomcat();
		File base = new File(System.getProperty("java.io.tmpdir"), "ips-standin-" + port);
		tomcat.setBaseDir(base.getAbsolutePath());
		// Pages load the tags and Jasper through the class path that loaded the stand-in.
		tomcat.getServer().setParentClassLoader(IpsStandIn.class.getClassLoader());
		Connector connector = new Connector();
		connector.setPort(port);
		connector.setProperty("address", "127.0.0.1");
		connector.setEncodedSolidusHandling("passthrough");
		tomcat.setConnector(connector);
		Context context = tomcat.addContext("", base.getAbsolutePath());
		Tomcat.addServlet(context, "ips", standIn);
		context.addServletMappingDecoded("/IPSService/*", "ips");
		return tomcat;
	}

	/**
	 * Serves a folder of JSP pages at the given path. Its jar scanner also scans directories on the
	 * class path, so the tag library descriptor is found in target/classes as it is in the jar.
	 */
	public static Context addPages(Tomcat tomcat, String path, File folder) {
		Context pages = tomcat.addWebapp(path, folder.getAbsolutePath());
		((StandardJarScanner) pages.getJarScanner()).setScanAllDirectories(true);
		return pages;
	}

	/** Starts the stand-in alone. */
	public static Tomcat start(int port, IpsStandIn standIn) throws Exception {
		Tomcat tomcat = create(port, standIn);
		tomcat.start();
		return tomcat;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		Tomcat tomcat = create(port, new IpsStandIn());
		addPages(tomcat, "/example", new File("example/web"));
		tomcat.start();
		System.out.println("Stand-in IPS on http://127.0.0.1:" + port + "/IPSService, example page on http://127.0.0.1:" + port + "/example/");
		tomcat.getServer().await();
	}
}
