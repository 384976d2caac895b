/*
 * Extends the base code and message with a list of import error strings that grows through
 * addErrorReport.
 */
package com.calrivia.ips001.client.responses.impl;

import com.calrivia.ips001.client.responses.ImportResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation for {@link ImportResponse}.
 * 
 */
public class ImportResponseImpl extends OperationResponseImpl implements ImportResponse{

	private static final long serialVersionUID = 5462624102627224656L;
	
	private List<String> errorReports = new ArrayList<String>();

	/**
	 * Appends in call order and keeps duplicates; the list is never replaced, so it is never null,
	 * and success still depends only on the code.
	 */
	public void addErrorReport(String error) {
	this.errorReports.add(error);
	}

	 /**
	 * 
	 * @return List of "Import" errors.
	 */
	@Override
	public List<String> getErrorReports() {
		return errorReports;
	}

}
