/*
 * JSP tag handler that sends one event notification through the NotificationClient obtained from
 * ClientFactory. The container sets the attributes, then doStartTag creates fresh attribute and
 * metadata maps, and the body is evaluated so nested AttributeTag and MetaDataTag children can
 * fill those maps. doEndTag then stops early if notifications are suppressed or there is no event
 * data, resolves the session and visitor tokens, parses the numeric and flag attributes, and
 * passes everything to notify. Subclasses override getEvent to fix the event name and route their
 * own attributes into eventData or quantity. Every path that returns lets the rest of the page
 * render.
 */
package com.calrivia.ips001.client.tags;

import com.calrivia.ips001.client.ClientFactory;
import com.calrivia.ips001.client.clients.NotificationClient;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.tags.support.CommonTagFunctions;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A tag to notify the IPS of an event.
 */
public class NotifyEventTag implements Tag {
    /**
     * Both are set by the container through setPageContext and setParent before doStartTag runs.
     */
    private PageContext pageContext;
    private Tag parentTag;
    
    /**
     * Raw attribute strings. Quantity, amount, the alias account ids and the exclusion flag are
     * parsed only in doEndTag. The connection values are passed with the page context to
     * CommonTagFunctions before use.
     */
    private String ipsEndpoint;
    private String accountId;
    private String accessCode;
    private String accessCredentials;
    private String suppressMessage;
    private String sessionValue;
    private String cookieValue;
    private String event;
    private String eventData;
    private String visitorCode;
    private String language;
    private String contentName;
    private String aliasedContentAccountId;
    private String aliasedContentCode;
    private String aliasedVisitorAccountId;
    private String aliasedVisitorCode;
    private String quantity;
    private String amount;
    private String currencyCode;
	private String excludeFromStats;
    /**
     * Null until doStartTag runs. Nested AttributeTag children put into this map directly, so a
     * repeated code overwrites the earlier value.
     */
    private Map<String, String> allAttributes = null;
    /**
     * Keyed by metadata tag, then by name. MetaDataTag throws JspTagException if this map is still
     * null.
     */
    private Map<String, Map<String, String>> metaData = null;
    
	@Override
	public int doStartTag() throws JspException {
		// Both maps are recreated on each start, so pairs collected by an earlier use of the same
		// handler instance are not sent again.
		allAttributes = new HashMap<String, String>();
		metaData = new HashMap<String, Map<String, String>>();
  
        // Including the body makes the nested tags run their doEndTag before this tag's doEndTag
        // reads the maps.
        return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
        // The logger is named by the runtime class, so each subclass logs under its own name.
        Log log= LogFactory.getLog(this.getClass());
        
        CommonTagFunctions.diagnosticMessage("Starting Event Notification Tag", log);
        
        // Skip all this notification stuff if we have notifications suppressed.
		if(CommonTagFunctions.getSuppressNotifications(pageContext, getSuppressMessage()) != null &&
			CommonTagFunctions.getSuppressNotifications(pageContext, getSuppressMessage()).toUpperCase().startsWith("Y")) {
	      	// Reached when the resolved suppression value, upper-cased, starts with Y, for example
	      	// "yes" or "y". Nothing is sent.
	      	CommonTagFunctions.diagnosticMessage("Notifications suppressed", log);
			return EVAL_PAGE;
		}
		
		// Skip tag notification if data is blank (unless there is no event or the operation is a "clear" or "update" type)
		if ((getEventData() == null || getEventData().trim().length() == 0) && getEvent() != null && 
				!getEvent().contains("clear") && !getEvent().contains("update")) {
	      	// For example, event "buy" with eventData "  " exits here. "cart-clear", "wlst-clear",
	      	// "update" and a null event all continue, because of the contains checks.
	      	CommonTagFunctions.diagnosticMessage("Nothing to notify - notification exited.", log);
			return EVAL_PAGE;			
		}

        // Resolve the session and visitor tracking values.
        String sessionCode = CommonTagFunctions.getSessionCode(pageContext, getSessionValue(), log);
      	// Both tracking values come from the page context combined with the optional sessionValue
      	// and cookieValue attributes.
      	CommonTagFunctions.diagnosticMessage("Event Notification Session ID: ", sessionCode, log);
        
        String visitorTrackingToken = CommonTagFunctions.getUserTrackingToken(pageContext, getCookieValue(), log);
      	CommonTagFunctions.diagnosticMessage("Event Notification Cookie ID: ", visitorTrackingToken, log);
                
    	// The alias needs both the id and the code. The code is assigned only after the id parses,
    	// so "42" gives 42, while "abc" leaves 0 and null.
    	long aliasedContentPA= 0;
    	String aliasedContentCode= null;
        if (null != getAliasedContentAccountId() && null != getAliasedContentCode()) {
            try {
                aliasedContentPA= Long.parseLong(getAliasedContentAccountId());
                aliasedContentCode= getAliasedContentCode();
            } catch(NumberFormatException evtForcedCatch) {
                // A non-numeric account id leaves the alias unset.
            }
        }
        
    	// Same rule as the content alias: an unparseable visitor account id sends 0 and null.
    	long aliasedVisitorPA= 0;
        String aliasedVisitorCode= null;
        if (null != getAliasedVisitorAccountId() && null != getAliasedVisitorCode()) {
            try {
                aliasedVisitorPA= Long.parseLong(getAliasedVisitorAccountId());
                aliasedVisitorCode= getAliasedVisitorCode();
            } catch(NumberFormatException evtForcedCatch) {
                // A non-numeric account id leaves the alias unset.
            }
        }
        
        // Integer parsing does not trim, so "3" gives 3 but " 3" or "2.5" silently leave null.
        // NotifyRateTag's rating arrives here through quantity.
        Integer eventQty= null;
        try {
        	if (null != getQuantity() && getQuantity().trim().length() > 0) {
                eventQty= new Integer(getQuantity());        		
        	}
        } catch (NumberFormatException evtForcedCatch) {
        }
        // Float parsing ignores surrounding whitespace, so " 2.5" gives 2.5f, while "abc" leaves
        // null.
        Float eventAmnt= null;
        try {
        	if (null != getAmount() && getAmount().trim().length() > 0) {
                eventAmnt= new Float(getAmount());        		
        	}
        } catch (NumberFormatException evtForcedCatch) {
        }
        
        // Only "Y" or "y" after trimming sets the flag. Unlike the suppression check, "yes" gives
        // false here.
        boolean excludeFromStats = false;
        if (null != this.getExcludeFromStats() && this.getExcludeFromStats().trim().equalsIgnoreCase("Y")) {
            excludeFromStats= true;        		
        }

    	CommonTagFunctions.diagnosticMessage("About to notify event: ", getEvent(), log);
    	// Endpoint, access code, credentials and account id are each resolved from the page
    	// context and this tag's attribute. The final argument is always null.
    	NotificationClient ipsClient= ClientFactory.getInstance().getNotificationClient();
    	OperationResponse response= ipsClient.notify(
    			CommonTagFunctions.getIPSEndpoint(pageContext, getIpsEndpoint()),
    			CommonTagFunctions.getAccessCode(pageContext, getAccessCode()),
    			CommonTagFunctions.getAccessCredentials(pageContext, getAccessCredentials()),
    			CommonTagFunctions.getAccountID(pageContext, getAccountId()),
    			getEvent(), 
    			getEventData(), 
    			getVisitorCode(),
    			visitorTrackingToken,
    			sessionCode,
    			getLanguage(),
    			this.getAllAttributes(),
    			this.getMetaData(),
    			this.getContentName(),
    			eventQty,
    			eventAmnt,
    			this.getCurrencyCode(),
    			excludeFromStats,
    			aliasedContentPA,
    			aliasedContentCode,
    			aliasedVisitorPA,
    			aliasedVisitorCode, 
    			null);
    	
        // A missing response is logged and the page continues, so no exception reaches the JSP.
        if(null == response) {
            log.fatal("No response returned from the IPS");        	
            return EVAL_PAGE;
        }
        // A failed response is only logged, and execution still falls through to the diagnostic
        // lines.
        if(!response.isSuccessfull()) {
            log.error("Communication with the IPS failed due to reason: " + response.getResponseMessage() + ". Response code: " + response.getResponseCode());        	
        }
    	// A null message is logged as the text "NULL".
    	CommonTagFunctions.diagnosticMessage("Notification response message: ", (null == response.getResponseMessage()?"NULL":response.getResponseMessage()), log);
    	
    	
    	CommonTagFunctions.diagnosticMessage("Completing Event Notification Tag", log);
        return EVAL_PAGE;
    }

	/**
	 * Returns the same field as getParentTag.
	 */
	public Tag getParent() {
		return parentTag;
	}

	/**
	 * Clears nothing. The maps are replaced at the next doStartTag instead.
	 */
	public void release() {
	}

	public void setPageContext(PageContext context) {
		pageContext= context;
	}

	public void setParent(Tag tag) {
		parentTag= tag;
	}


	/**
	 * Subclasses override this with a fixed name, and doEndTag calls it, so setEvent has no effect
	 * on those subclasses.
	 */
	public String getEvent() {
		return event;
	}
	
	public void setEvent(String event) {
		this.event = event;
	}
	
	public String getVisitorCode() {
		return visitorCode;
	}
	
	public void setVisitorCode(String visitorCode) {
		this.visitorCode = visitorCode;
	}
	
	/**
	 * Returns the live map rather than a copy. Nested tags mutate it, and the same map is passed
	 * to notify.
	 */
	public Map<String, String> getAllAttributes() {
		return allAttributes;
	}

	public Tag getParentTag() {
		return parentTag;
	}

	/**
	 * A map set here is replaced by doStartTag if it runs afterwards.
	 */
	public void setAllAttributes(Map<String, String> allAttributes) {
		this.allAttributes = allAttributes;
	}

	public Map<String, Map<String, String>> getMetaData() {
		return metaData;
	}

	/**
	 * Same ordering rule as setAllAttributes: doStartTag discards a map set before it.
	 */
	public void setMetaData(Map<String, Map<String, String>> metaData) {
		this.metaData = metaData;
	}

	public String getIpsEndpoint() {
		return ipsEndpoint;
	}

	public void setIpsEndpoint(String ipsEndpoint) {
		this.ipsEndpoint = ipsEndpoint;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccessCode() {
		return accessCode;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public String getAccessCredentials() {
		return accessCredentials;
	}

	public void setAccessCredentials(String accessCredentials) {
		this.accessCredentials = accessCredentials;
	}

	public String getSuppressMessage() {
		return suppressMessage;
	}

	public void setSuppressMessage(String suppressMessage) {
		this.suppressMessage = suppressMessage;
	}

	public String getAliasedContentAccountId() {
		return aliasedContentAccountId;
	}

	public void setAliasedContentAccountId(String aliasedContentAccountId) {
		this.aliasedContentAccountId = aliasedContentAccountId;
	}

	public String getAliasedContentCode() {
		return aliasedContentCode;
	}

	public void setAliasedContentCode(String aliasedContentCode) {
		this.aliasedContentCode = aliasedContentCode;
	}

	public String getAliasedVisitorAccountId() {
		return aliasedVisitorAccountId;
	}

	public void setAliasedVisitorAccountId(String aliasedVisitorAccountId) {
		this.aliasedVisitorAccountId = aliasedVisitorAccountId;
	}

	public String getAliasedVisitorCode() {
		return aliasedVisitorCode;
	}

	public void setAliasedVisitorCode(String aliasedVisitorCode) {
		this.aliasedVisitorCode = aliasedVisitorCode;
	}

	/**
	 * The subclasses' setContentCode and setSearchTerm write into this field.
	 */
	public String getEventData() {
		return eventData;
	}

	public void setEventData(String eventData) {
		this.eventData = eventData;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getContentName() {
		return contentName;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	/**
	 * NotifyRateTag's getRating and setRating also read and write this field.
	 */
	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getExcludeFromStats() {
		return excludeFromStats;
	}

	public void setExcludeFromStats(String excludeFromStats) {
		this.excludeFromStats = excludeFromStats;
	}

	public String getSessionValue() {
		return sessionValue;
	}

	public void setSessionValue(String sessionValue) {
		this.sessionValue = sessionValue;
	}

	public String getCookieValue() {
		return cookieValue;
	}

	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}
}
