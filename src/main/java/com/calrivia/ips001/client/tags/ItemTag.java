package com.calrivia.ips001.client.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * A Structure tag used with the {@see RequestSuggestionsTag}. This 
 * tag carries an item code; the item code is not passed on to the parent tag. 
 * </p> 
 * 
 * @deprecated Not currently used.
 */
@Deprecated
public class ItemTag extends TagSupport {
	private static final long serialVersionUID = 1L;

	// Respective nesting tag values.
	private String itemCode;

	/**
	 * Only checks placement. The item code set on this tag is never handed to the parent.
	 */
	@Override
	public int doEndTag() throws JspException {

		// Must nest under RequestSuggestionsTag
        RequestSuggestionsTag parent= (RequestSuggestionsTag)findAncestorWithClass(this, RequestSuggestionsTag.class);
        // Bad placement surfaces as a JspTagException when the end tag is processed.
        if (null == parent) {
        	throw new JspTagException("Could not find required enclosing parent tag");
        } 

        return EVAL_PAGE;
	}
	
	
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

}
