package com.calrivia.ips001.client.tags.support;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.ValidationMessage;

public class RequestSuggestionsTagValidator extends TagExtraInfo {

	/**
	 * Checked at page translation; only responseScope is validated. A null return means valid.
	 */
	public ValidationMessage[] validate(TagData data) {
		List<ValidationMessage> errorMessages = new ArrayList<ValidationMessage>();

		String message = null;

		// Validate Response Scope
		message = validateResponseScope(data.getAttributeString("responseScope"));
		if (message != null) {
			errorMessages.add(new ValidationMessage(data.getId(), message));
		}

		if (errorMessages != null & errorMessages.size() > 0) {
			// At least one error from above, return validation
			return (errorMessages.toArray((new ValidationMessage[0])));
		}

		return (null);
	}

	/**
	 * An absent scope is accepted because doEndTag then uses the configured scope. A non-integer
	 * parses as -1 and fails the range check. The accepted range of 1 to 4 matches doEndTag.
	 */
	private String validateResponseScope(String responseScope) {

		// nothing supplied is OK
		if (responseScope == null) {
			return null;
		}

		// Must be a valid integer
		int scope = -1;
		try {
			scope = Integer.parseInt(responseScope);
		} catch (NumberFormatException e) {
			// Ignore
		}

		// Must be in the range
		if (scope >= PageContext.PAGE_SCOPE && scope <= PageContext.APPLICATION_SCOPE) {
			return null; // Everything is OK
		}

		return "Response scope of: " + responseScope + " is invalid. Valid values are: 1,2,3,4";
	}
}
