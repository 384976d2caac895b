/*
 * Validates the notify-event tag at JSP translation time. As written, message stays null, no
 * ValidationMessage is added, and validate returns null, which the JSP API treats as passing.
 */
package com.calrivia.ips001.client.tags.support;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.ValidationMessage;

public class NotifyEventTagValidator extends TagExtraInfo {

	public ValidationMessage[] validate(TagData data) {
		List<ValidationMessage> errorMessages = new ArrayList<ValidationMessage>();

		String message = null;

		if (message != null) {
			errorMessages.add(new ValidationMessage(data.getId(), message));
		}

		if (errorMessages != null & errorMessages.size() > 0) {
			// At least one error from above, return validation
			return (errorMessages.toArray((new ValidationMessage[0])));
		}

		return (null);
	}
}
