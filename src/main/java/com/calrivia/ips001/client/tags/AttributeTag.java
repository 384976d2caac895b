package com.calrivia.ips001.client.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * A Structure tag used with the {@see NotifyEventTag} and it's family tags and the {@see RequestSuggestionsTag}. This 
 * tag can be used to wrap name value pairs that will be sent through to the IPS. 
 * </p>
 * <p>
 * This allows data to be placed alongside a tracking call, such as product details with a view event.
 * </p> 
 */
public class AttributeTag extends TagSupport {
	private static final long serialVersionUID = 1L;

	// Respective nesting tag values.
	private String code;
	private String value;

	/**
	 * Runs at the end tag, so the pair is already in the parent's map when the enclosing tag's own
	 * doEndTag sends it. A repeated code in the same parent overwrites the earlier value.
	 */
	@Override
	public int doEndTag() throws JspException {

		// Can nest under NotifyEventTag or RequestSuggestionsTag
        NotifyEventTag parent= (NotifyEventTag)findAncestorWithClass(this, NotifyEventTag.class);
        // NotifyEventTag is looked for first. If both parent kinds enclose this tag, the pair goes
        // to the NotifyEventTag, whichever is nearer.
        if (null == parent) {
            RequestSuggestionsTag parent2= (RequestSuggestionsTag)findAncestorWithClass(this, RequestSuggestionsTag.class);
            if(null == parent2) {
            	throw new JspTagException("Could not find required enclosing parent tag");
            } else {
                parent2.getAllAttributes().put(this.getCode(), this.getValue());        	
            }
        } else {
            parent.getAllAttributes().put(this.getCode(), this.getValue());
        }        

        return EVAL_PAGE;
	}
	
	
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

}
