package com.calrivia.ips001.client.tags;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * A Structure tag used with the {@see NotifyEventTag} and its family tags. This tag can be used to wrap name value pairs that 
 * will be sent through to the IPS. 
 * </p>
 * <p>
 * This allows meta data, grouped by tag, to be placed alongside a tracking call.
 * </p> 
 */
public class MetaDataTag extends TagSupport {
	private static final long serialVersionUID = 1L;

	// Respective nesting tag values.
	private String name;
	private String value;
	private String tag;

	/**
	 * Groups pairs by tag. Two MetaDataTags with tag "colour" and names "a" and "b" yield one
	 * inner map {a, b} stored under "colour".
	 */
	@Override
	public int doEndTag() throws JspException {

		// Must nest under NotifyEventTag
        NotifyEventTag parent= (NotifyEventTag)findAncestorWithClass(this, NotifyEventTag.class);
        if (null == parent) {
        	throw new JspTagException("Could not find required enclosing parent tag");
        }  else {
        	// Ensure all the relevant messiness of map-hierarchy is in place for the collection on the parent
        	if(null == parent.getMetaData()) {
        		throw new JspTagException("Could not find required meta data component");
        	}
        	Map<String, String> nameValuePairs = parent.getMetaData().get(this.getTag());
        	if(null == nameValuePairs) {
        		nameValuePairs = new HashMap<String, String>();
        	}
        	nameValuePairs.put(this.getName(), this.getValue());
    		// Put back so that a newly created inner map is registered. A duplicate name under the
    		// same tag overwrites the earlier value.
    		parent.getMetaData().put(this.getTag(), nameValuePairs);
        }        

        return EVAL_PAGE;
	}
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}

}
