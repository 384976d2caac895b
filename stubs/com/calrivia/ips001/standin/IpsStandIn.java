// A plain stand-in for the IPS server, which can't be had here: one servlet in embedded Tomcat on
// 127.0.0.1 that keeps everything in memory, per participant account, and answers only the
// requests the project's clients send, the way their code reads the replies.
package com.calrivia.ips001.standin;

import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCBehaviour;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Context;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;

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
		final Map<Long, MCBehaviour> behaviours = new LinkedHashMap<Long, MCBehaviour>();
		final List<String> suggestionHistories = new ArrayList<String>();
		final List<String> journal = new ArrayList<String>();
		long nextBehaviourSeq = 1;
		long nextIssueListID = 1;
	}

	private final Map<Long, Account> accounts = new HashMap<Long, Account>();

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
			for (String pair : request.getQueryString().split("&")) {
				int equals = pair.indexOf('=');
				if (equals < 0) {
					call.query.put(decode(pair), "");
				} else {
					call.query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
				}
			}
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

	boolean knownCredentials(String id, String code) {
		Configuration configuration = Configuration.getSingleton();
		return configuration.getAccessCode().equals(id) && configuration.getAccessCredentials().equals(code);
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
		throw new IpsError("99", "Not served by the stand-in IPS: " + call.verb);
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
		account.behaviours.put(behaviour.getBehaviourSeq(), behaviour);
		account.journal.add("notify " + call.path(1) + " " + behaviour.getItemCode());
	}

	/** The items the account knows of: here, those named in recorded events. */
	List<String> knownItems(Account account) {
		List<String> items = new ArrayList<String>();
		for (MCBehaviour behaviour : account.behaviours.values()) {
			if (behaviour.getItemCode() != null && !items.contains(behaviour.getItemCode())) {
				items.add(behaviour.getItemCode());
			}
		}
		return items;
	}

	/** Suggests the known items with most recorded events first, leaving out those in items. */
	private String suggest(Call call) throws IpsError {
		Account account = account(call.account());
		final Map<String, Integer> events = new HashMap<String, Integer>();
		for (MCBehaviour behaviour : account.behaviours.values()) {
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
		for (String item : suggested) {
			xml.append("<suggestion><itemCode>").append(escape(item)).append("</itemCode></suggestion>");
		}
		xml.append("</suggestions></response>");
		account.suggestionHistories.add("issueListID=" + issueListID + " strategy=" + call.path(1)
				+ " user=" + call.query.get("user") + " items=" + String.join(",", suggested));
		return xml.toString();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Starts a Tomcat on 127.0.0.1 with the stand-in under /IPSService/*. */
	public static Tomcat start(int port, IpsStandIn standIn) throws Exception {
		Tomcat tomcat = new Tomcat();
		File base = new File(System.getProperty("java.io.tmpdir"), "ips-standin-" + port);
		tomcat.setBaseDir(base.getAbsolutePath());
		Connector connector = new Connector();
		connector.setPort(port);
		connector.setProperty("address", "127.0.0.1");
		connector.setEncodedSolidusHandling("passthrough");
		tomcat.setConnector(connector);
		Context context = tomcat.addContext("", base.getAbsolutePath());
		Tomcat.addServlet(context, "ips", standIn);
		context.addServletMappingDecoded("/IPSService/*", "ips");
		tomcat.start();
		return tomcat;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		Tomcat tomcat = start(port, new IpsStandIn());
		System.out.println("Stand-in IPS on http://127.0.0.1:" + port + "/IPSService");
		tomcat.getServer().await();
	}
}
