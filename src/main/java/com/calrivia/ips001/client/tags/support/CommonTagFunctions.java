/*
 * Shared static helpers for the tags. Most resolvers return the value passed from the tag when it
 * is non-null, and otherwise fall back to the Configuration singleton. getUserTrackingToken also
 * reads or creates a tracking cookie. determineDateTime turns epoch-millisecond text into a Date.
 * The diagnosticMessage overloads join their parts and log them only when debug is enabled.
 */
package com.calrivia.ips001.client.tags.support;

import com.calrivia.ips001.client.clients.utils.Configuration;

import java.security.SecureRandom;
import java.util.Date;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import org.apache.commons.logging.Log;

public class CommonTagFunctions {

	/**
	 * Resolves in this order: the explicit value, then a request cookie with the configured name,
	 * then a newly generated token that is also set as a cookie. Returns null when the configured
	 * name is null or blank.
	 */
	public static String getUserTrackingToken(PageContext pageContext, String cookieValue, Log log) {
		if (cookieValue != null) {
			diagnosticMessage("Cookie specifically passed in: ", cookieValue, log);
			return cookieValue;
		}

		String userTrackingToken = null;

		String permanentTrackingTokenName = Configuration.getSingleton().getPermanentTrackingTokenName();
		diagnosticMessage("Searching for cookie: ", permanentTrackingTokenName, log);

		if (permanentTrackingTokenName != null && permanentTrackingTokenName.trim().length() > 0) {
			// Retrieve cookies from the request
			Cookie cookies[] = ((HttpServletRequest) pageContext.getRequest()).getCookies();

			// Walk through looking for the tracking cookie
			if (cookies != null && cookies.length > 0) {
				// The loop does not stop at the first match, so if several cookies share the name
				// the last one's value is kept.
				for (int i = 0; i < cookies.length; i++) {
					// Detect Cookie
					if (cookies[i].getName().equals(permanentTrackingTokenName)) {
						userTrackingToken = cookies[i].getValue();
						diagnosticMessage("Found cookie: ", permanentTrackingTokenName, " ,value: ", userTrackingToken, log);
					}
				}
			}

			// Generate a new token if not found
			if (userTrackingToken == null) {
				diagnosticMessage("Did not find cookie: ", permanentTrackingTokenName, log);
				// The token has the form IPS-millis-random, for example "IPS-1000-42". nextInt may
				// be negative, giving "IPS-1000--42".
				userTrackingToken = "IPS-" + System.currentTimeMillis() + "-"
						+ new SecureRandom().nextInt();

				Cookie cookie = new Cookie(permanentTrackingTokenName, userTrackingToken);
				// Max age is in seconds, so this asks the browser to keep the cookie for about 68
				// years. No path is set, so the servlet default path applies.
				cookie.setMaxAge(Integer.MAX_VALUE);

				((HttpServletResponse) pageContext.getResponse()).addCookie(cookie);

				diagnosticMessage("Added cookie: ", permanentTrackingTokenName, " ,value: ", cookie.getValue(), log);
			}
		}

		return userTrackingToken;
	}

	public static String getSessionCode(PageContext pageContext, String sessionValue, Log log) {
		if (sessionValue != null) {
			diagnosticMessage("Session specifically passed in: ", sessionValue, log);
			return sessionValue;
		}

		diagnosticMessage("Session retrieved from pageContext", log);
		// Unlike the other lookups, this has no Configuration fallback; the session id always
		// comes from the page context.
		return pageContext.getSession().getId();
	}

	public static String getIPSEndpoint(PageContext pageContext, String ipsEndpoint) {
		if (ipsEndpoint != null) {
			return ipsEndpoint;
		}

		return Configuration.getSingleton().getIpsEndpoint();
	}

	public static String getAccessCode(PageContext pageContext, String accessCode) {

		if (accessCode != null) {
			return accessCode;
		}

		return Configuration.getSingleton().getAccessCode();
	}

	public static String getAccessCredentials(PageContext pageContext, String accessCredentials) {

		if (accessCredentials != null) {
			return accessCredentials;
		}

		return Configuration.getSingleton().getAccessCredentials();
	}

	/**
	 * "12" gives 12 and "abc" gives 0 rather than the configured id. Only a null argument reads
	 * the participant account id from config.
	 */
	public static long getAccountID(PageContext pageContext, String accountID) {

		if (accountID != null) {
			try {
				return Long.parseLong(accountID);
			} catch (Exception e) {
				// Do nothing
			}
			return 0;
		}

		return Configuration.getSingleton().getParticipantAccountID();
	}

	public static String getSuppressNotifications(PageContext pageContext, String suppressMessage) {

		if (suppressMessage != null) {
			return suppressMessage;
		}

		return Configuration.getSingleton().getSuppressNotifications();
	}

	/**
	 * The tag only tests whether the result starts with Y.
	 */
	public static String getSuppressSuggestions(PageContext pageContext, String suppressMessage) {
		if (suppressMessage != null) {
			return suppressMessage;
		}

		return Configuration.getSingleton().getSuppressSuggestions();
	}

	public static String getTag(PageContext pageContext, String tag, Log log) {
		if (tag != null) {
			diagnosticMessage("Tag specifically passed in: ", tag, log);
			return tag;
		}

		String configTag = Configuration.getSingleton().getTag();
		diagnosticMessage("Tag retrieved from config: ", configTag, log);
		return configTag;
	}

	/**
	 * "1000" gives a Date 1000 ms after the epoch. null, "0", "-5" or "x" all leave timeInMillis
	 * at or below zero and give the current time.
	 */
	public static Date determineDateTime(String dateTime) {
		long timeInMillis = 0;

		if (dateTime != null) {
			try {
				timeInMillis = Long.parseLong(dateTime);
			} catch (NumberFormatException e) {
				// Ignore
			}
		}

		Date now;

		if (timeInMillis <= 0) {
			now = new Date();
		} else {
			now = new Date(timeInMillis);
		}
		return now;
	}

	/**
	 * The debug check here and in the other overloads means the log call is skipped when debug is
	 * off. In the multi-part overloads it also skips the string concatenation.
	 */
	public static void diagnosticMessage(String message1, Log log) {
		if (log.isDebugEnabled()) {
			log.debug(message1);
		}
	}

	public static void diagnosticMessage(String message1, String message2, Log log) {
		if (log.isDebugEnabled()) {
			log.debug(message1 + message2);
		}
	}

	public static void diagnosticMessage(String message1, String message2, String message3, Log log) {
		if (log.isDebugEnabled()) {
			log.debug(message1 + message2 + message3);
		}

	}

	public static void diagnosticMessage(String message1, String message2, String message3, String message4, Log log) {
		if (log.isDebugEnabled()) {
			log.debug(message1 + message2 + message3 + message4);
		}
	}

}
