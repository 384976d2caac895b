/*
 * Sends suggestion requests to an IPS HTTP endpoint and turns the XML reply into a
 * SuggestionsResponseImpl. The overloads that take many separate values, or the location and
 * authentication beans, all reduce their inputs to an endpoint, credentials, account ID, strategy
 * and a SuggestionRequestArguments map, then call the map-based suggest. That method builds the
 * request URL, sends it, loads the status from the response headers and, on success, reads and
 * parses the body and passes the DOM to formResponseBeanData. On a NOT_FOUND status, loadFailsafe
 * fills the response from configured properties instead. A "Y" suppression flag in Configuration
 * skips the call entirely, and any exception becomes an EXCEPTION response code rather than being
 * thrown.
 */
package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.SuggestionsClient;
import com.calrivia.ips001.client.clients.requests.SuggestionRequestArguments;
import com.calrivia.ips001.client.clients.utils.Configuration;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.SuggestionSingleResponse;
import com.calrivia.ips001.client.responses.SuggestionsResponse;
import com.calrivia.ips001.client.responses.impl.FacetResponseDetailImpl;
import com.calrivia.ips001.client.responses.impl.FacetResponseImpl;
import com.calrivia.ips001.client.responses.impl.SuggestionSingleResponseImpl;
import com.calrivia.ips001.client.responses.impl.SuggestionsResponseImpl;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 *  The client class used to communicate with IPS to retrieve user suggestions.
 *  
 */
public class SuggestionClient_2_1_0 extends ParentClient_2_1_0 implements SuggestionsClient{

	private static final long serialVersionUID = -4917116980615425300L;
 
	/**
	 * Message version
	 */
	private static final String MESSAGE_VERSION = "2.1.0";


	/**
	 * Passes a null request channel to the full overload, so requests made through this form never
	 * carry an "rchannel" argument.
	 */
	@Override
	public SuggestionsResponse suggest(String ipsEndpoint,
			String authenticationID, String authenticationCode,
			long participantAccountID, String suggestionStrategy,
			String criteria, String itemCodes, String userCode,
			String userTrackingToken, String sessionTrackingToken,
			String languageCode, Date time, boolean explain, int maxSuggestions,
			String filtersIncludeUnapplied, String filtersExcludedUnapplied,
			Map<String,String> requestAttributes, boolean suppressMetadata,
			String friendIDs)	{
		return this.suggest(ipsEndpoint, authenticationID, authenticationCode, 
				participantAccountID, suggestionStrategy, criteria, itemCodes, 
				userCode, userTrackingToken, sessionTrackingToken, 
				languageCode, time, explain, maxSuggestions, 
				filtersIncludeUnapplied, filtersExcludedUnapplied,
				requestAttributes, suppressMetadata, friendIDs, null);
	}
	
	/**
	 * Takes the endpoint from the location bean and the credentials and account ID from the
	 * authentication bean; a null bean throws NullPointerException here, before the suppression
	 * check or any request is made.
	 */
	@Override
	public SuggestionsResponse suggest(
			MCServiceLocationBean mcServiceLocationBean,
			MCAuthenticationBean mcAuthenticationBean,
			String suggestionStrategy,
			SuggestionRequestArguments suggestionRequestArguments) {

		/* delegates to the endpoint based suggestion request processor */ 
		return this.suggest(mcServiceLocationBean.getIpsEndpoint(), mcAuthenticationBean.getAuthenticationID(),
				mcAuthenticationBean.getAuthenticationCode(),mcAuthenticationBean.getParticipantAccountID(),
				suggestionStrategy,suggestionRequestArguments); 
	}


	/**
	 * Performs the actual HTTP call. Every path returns the same response object: the suppressed
	 * path with OK, the failure path with EXCEPTION, and otherwise whatever the headers, the
	 * parsed body or the failsafe data put into it.
	 */
	@Override
	public SuggestionsResponse suggest(String ipsEndpoint,String authenticationID, String authenticationCode,
					long participantAccountID, String suggestionStrategy,
					SuggestionRequestArguments suggestionRequestArguments){

		SuggestionsResponseImpl suggestionsResponseImpl = new SuggestionsResponseImpl();

		Log log = LogFactory.getLog(getClass());

		// if execution of service calls have been suppressed, terminate the operation.
		// this is seen as a normal occurrence (i.e. successfull operation).
		if ("Y".equals(Configuration.getSingleton().getSuppressSuggestions())){
			suggestionsResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
			return suggestionsResponseImpl;
		}

		// Declared outside the try so the finally block can close whatever was opened before a
		// failure.
		OutputStreamWriter wr = null;
        	BufferedReader br = null;
        	InputStream is = null;

        	try{

			// Starts true and is replaced on each argument by the value addArgSeparator returns,
			// so that helper decides whether a separator goes in front of the current pair.
			boolean firstArg = true;

			// random path element so that the request is never served from a cache
			Random r = new Random();
 			// The value may be negative, so this segment can start with a minus sign.
 			long rLong = r.nextLong();

			// The path is endpoint, "cred", authentication ID and code, message version,
			// "suggest", account ID, encoded strategy and the random value, in that order, then
			// "?" before the query string. The credentials and the strategy go through encode.
			StringBuffer urlSB = new StringBuffer(ipsEndpoint+
			        "/cred/"+encode(authenticationID)+"/"+encode(authenticationCode)+"/" + MESSAGE_VERSION + "/suggest"+
				"/"+participantAccountID+"/"+ encode(suggestionStrategy) + "/" + rLong + "?");

			// Built apart from the path and appended after the "?", which is always present, so a
			// request with no arguments ends in a bare "?".
			StringBuilder qryString = new StringBuilder();

			if (null != suggestionRequestArguments){
				for (String attributeName : suggestionRequestArguments.keySet()){
					firstArg = addArgSeparator(firstArg, qryString);
					// Names and values both go through encode; a null value is sent as "name="
					// with nothing after it, for example an argument lang with no value gives
					// "lang=".
					qryString.append(encode(attributeName)).append("=").append((null==suggestionRequestArguments.get(attributeName)?"":encode(suggestionRequestArguments.get(attributeName))));
				}
			}
			String queryString = qryString.toString();



			URL url = new URL(urlSB.toString()+queryString);

			// keep the authentication code out of the log
			String loggedUrl = url.toString();
			if (authenticationCode != null && authenticationCode.length() > 0){
				loggedUrl = loggedUrl.replace("/"+authenticationCode+"/", "/****/");
			}
			getLogger().debug("Suggestion request is >>> "+loggedUrl);

			URLConnection conn = url.openConnection();

			// With output enabled and an output stream requested, an HTTP connection sends a POST;
			// the writer is closed at once, so the body is empty and every argument travels in the
			// URL.
			conn.setDoOutput(true);

			wr = new OutputStreamWriter(conn.getOutputStream());

			wr.close();

			// Reading the header fields completes the exchange; the status that the following
			// branches test is put into the bean by loadResponseFromHeaders from these headers.
			Map<String, List<String>> headers = conn.getHeaderFields();

			// load the response headers into the response bean
			loadResponseFromHeaders(suggestionsResponseImpl, headers);

			// parse the response body only if the response has been successfull
			if (suggestionsResponseImpl.isSuccessfull()){


				String responseString = null;

                    
				try{
					// The body is decoded as UTF-8. readLine drops line endings and the lines are
					// joined with nothing between them, so "<a>\n<b/>" becomes "<a><b/>".
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

					StringBuilder sb = new StringBuilder();
					String line = null;

					while (null != (line = reader.readLine())){
						sb.append(line);
					}

					responseString = sb.toString();
				}catch (IOException ioe){
					ioe.printStackTrace();
					// Rethrown so the outer catch turns the failure into an EXCEPTION response
					// code.
					throw ioe;
				}finally{
					try{
						// Closing the connection's input stream in finally releases it whether or
						// not the read succeeded; a failure here is only printed.
						conn.getInputStream().close();
					}catch (Exception exc){exc.printStackTrace();}
				}

				getLogger().debug("Suggestion response is <<< "+responseString);


				is = new ByteArrayInputStream(responseString.getBytes("UTF-8"));

				// parse the response into a DOM document, without resolving external entities
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// These features can throw ParserConfigurationException, and a malformed body
				// makes parse throw; both reach the outer catch and yield an EXCEPTION code.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setXIncludeAware(false);
				factory.setExpandEntityReferences(false);

				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(is);

				// formResponseBeanData catches its own XPath and DOM errors, so a partly filled
				// bean can still come back with the success code set from the headers.
				formResponseBeanData(doc, suggestionsResponseImpl);
				
			}else if (suggestionsResponseImpl.getResponseCode().equalsIgnoreCase(OperationResponse.OPERATION_RESPONSE_CODES.NOT_FOUND.toString())){
				// Only NOT_FOUND falls back to configured failsafe content; any other unsuccessful
				// status is returned as the headers left it.
				loadFailsafe(suggestionsResponseImpl);
				
			}
       							

		} catch (Exception ex){
			// The message carries both the exception text and its whole stack trace, so callers
			// see the cause without the log.
			log.warn("", ex);
			suggestionsResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
			suggestionsResponseImpl.setResponseMessage("General exception detected when communicating with IPS. Message is: "+ex.getMessage()+". Stack trace is: "+Arrays.toString(ex.getStackTrace()));
		}finally{
			// close the reader and writer
			closeURLConnection(suggestionsResponseImpl, wr, br);
			try{
				// The byte stream is closed here rather than after parsing so that it is released
				// even when parsing fails.
				if (null != is)	is.close();
			}catch (Exception exc){}
		}

		return suggestionsResponseImpl;
	}




	/**
	 * Turns the separate parameters into an argument map and hands it to the map-based suggest.
	 * Null strings are left out of the map rather than sent empty, and the suppression check
	 * happens before any argument is built.
	 */
	@Override
	public SuggestionsResponse suggest(String ipsEndpoint,
			String authenticationID, String authenticationCode,
			long participantAccountID, String suggestionStrategy,
			String criteria, String itemCodes, String userCode,
			String userTrackingToken, String sessionTrackingToken,
			String languageCode, Date time, boolean explain, int maxSuggestions,
			String filtersIncludeUnapplied, String filtersExcludedUnapplied, 
			Map<String,String> requestAttributes, boolean suppressMetadata,
			String friendIDs, RequestChannel requestChannel) {

		SuggestionsResponseImpl suggestionsResponseImpl = new SuggestionsResponseImpl();

		Log log = LogFactory.getLog(getClass());

		SuggestionRequestArguments suggestionRequestArguments = new SuggestionRequestArguments();

		// if execution of service calls have been suppressed, terminate the operation.
		// this is seen as a normal occurrence (i.e. successfull operation).
		if ("Y".equals(Configuration.getSingleton().getSuppressSuggestions())){
			suggestionsResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK);
			return suggestionsResponseImpl;
		}

		/*
			Build the argument map for a request
		*/

		if (null != criteria){
			suggestionRequestArguments.put("criteria", criteria);
		}

		if (null != itemCodes){
			suggestionRequestArguments.put("items", itemCodes);
		}

		if (null != userCode){
			suggestionRequestArguments.put("user", userCode);
		}

		if (null != userTrackingToken){
			suggestionRequestArguments.put("permid", userTrackingToken);
		}

		if (null != sessionTrackingToken){
			suggestionRequestArguments.put("sessid", sessionTrackingToken);
		}

		if (null != languageCode){
			suggestionRequestArguments.put("lang", languageCode);
		}

		// Zero means no limit is sent; any other value, negative ones included, is passed on as
		// text.
		if (maxSuggestions!=0){
			suggestionRequestArguments.put("maxsuggs", Integer.toString(maxSuggestions));
		}
		
		// A blank list of friend IDs is left out, but a non-blank one is sent untrimmed.
		if (friendIDs != null && friendIDs.trim().length() > 0) {
			suggestionRequestArguments.put("friendids", friendIDs);
		}
		
		if (requestChannel != null) {
			suggestionRequestArguments.put("rchannel", requestChannel.toString());
		}

		// Both flags add an argument only when true: "explain=Y" to ask for explanation steps,
		// "metadata=N" to suppress metadata; a false value sends nothing.
		if (explain){
			suggestionRequestArguments.put("explain", "Y");
		}

		if (suppressMetadata){
			suggestionRequestArguments.put("metadata", "N");
		}

		// Always requested because the processing path parses only XML.
		suggestionRequestArguments.put("fmt", "xml");

		// A null time defaults to the current moment, so a time argument is always present.
		if (time==null){
			time = new Date();

		}
		// Four-digit year, month and day separated by slashes, a hyphen, then 24-hour time with
		// seconds, rendered in the JVM's default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");

		suggestionRequestArguments.put("time", dateFormat.format(time));


		if (null != filtersIncludeUnapplied){
			suggestionRequestArguments.put("fltrsInc", filtersIncludeUnapplied);
		}

		if (null != filtersExcludedUnapplied){
			suggestionRequestArguments.put("fltrsExc", filtersExcludedUnapplied );
		}
		
		// Caller-supplied attributes are put after every standard argument, so an attribute with a
		// standard name such as "lang" is the last value put under that name.
		if (null != requestAttributes && requestAttributes.size()>0){
			for (String attributeName : requestAttributes.keySet()){
				suggestionRequestArguments.put(attributeName, requestAttributes.get(attributeName));
			}
		}

		/* passes the argument map to the suggestion request processor */ 
		return this.suggest(ipsEndpoint,authenticationID,authenticationCode,participantAccountID,suggestionStrategy,suggestionRequestArguments);
	}    

	/**
	 * Reads each known part of the parsed reply into the response bean with XPath. Scalars come
	 * first, then localisations, explanation steps, suggestions, facets and profile attributes; an
	 * XPath or DOM error stops the scan but keeps whatever was already set.
	 */
	private void formResponseBeanData(Document doc, 
			SuggestionsResponseImpl suggestionsResponseImpl) {
		
	
		try{
		
			XPathFactory factory = XPathFactory.newInstance();
			XPath xpath = factory.newXPath();
		
			
			// Evaluating to STRING yields an empty string, never null, when the element is
			// missing, so the null check always passes and an absent language code is stored as
			// "".
			XPathExpression languageCodeExpression = xpath.compile("/response/languageCodeApplied/text()");
			Object languageCodeResult = languageCodeExpression.evaluate(doc, XPathConstants.STRING);
			
			if (languageCodeResult != null){
				suggestionsResponseImpl.setLanguageCode(languageCodeResult.toString());
			}
			
			xpath = factory.newXPath();
			
			// add the ability to pick up the issue number from response
			XPathExpression issueListExpression = xpath.compile("/response/issueListID/text()");
			Object issueListResult = issueListExpression.evaluate(doc, XPathConstants.STRING);
		
			if (issueListResult != null){
				try{
					// An absent element gives "", which Long.parseLong rejects; the exception is
					// caught and logged so the issue number stays unset.
					suggestionsResponseImpl.setIssueNumber(Long.parseLong(issueListResult.toString()));
				}catch (RuntimeException rte){
					getLogger().debug("Invalid issue list");
				}
			}
			
			xpath = factory.newXPath();
			
			// add the ability to pick up the internal duration from response
			XPathExpression durationExpression = xpath.compile("/response/durationMS/text()");
			Object durationResult = durationExpression.evaluate(doc, XPathConstants.STRING);
		
			if (durationResult != null){
				try{
					// Same handling as the issue number: a missing or non-numeric duration is
					// logged and skipped.
					suggestionsResponseImpl.setInternalDuration(Long.parseLong(durationResult.toString()));
				}catch (RuntimeException rte){
					getLogger().debug("Invalid issue list");
				}
			}
			
			xpath = factory.newXPath();
			
			// add the ability to pick up total suggestions number from response
			XPathExpression totalExpression = xpath.compile("/response/numberFound/text()");
			Object totalResult = totalExpression.evaluate(doc, XPathConstants.STRING);
		
			if (totalResult != null){
				try{
					// The total count reported by the reply, which can differ from the number of
					// suggestion elements parsed below.
					suggestionsResponseImpl.setTotalSuggestions(Long.parseLong(totalResult.toString()));
				}catch (RuntimeException rte){
					getLogger().debug("Invalid total suggestions");
				}
			}
			
			// add the ability to pick up current page token from response
			XPathExpression currentPageExpression = xpath.compile("/response/currentPageToken/text()");
			Object currentPageResult = null;
		
			currentPageResult = currentPageExpression.evaluate(doc, XPathConstants.STRING);
			
			
			if (currentPageResult != null){
				String token = currentPageResult.toString();
				// Blank tokens are ignored, so a reply without paging leaves the current page
				// token unset rather than "".
				if (token.trim().length() >0){
					suggestionsResponseImpl.setCurrentPageToken(token);
				}
			}
			
			
			// add the ability to pick up next page token from response
			XPathExpression nextPageExpression = xpath.compile("/response/nextPageToken/text()");
			Object nextPageResult = null;
		
			nextPageResult = nextPageExpression.evaluate(doc, XPathConstants.STRING);
			
			
			if (nextPageResult != null){
				String token = nextPageResult.toString();
				if (token.trim().length()>0){
					suggestionsResponseImpl.setNextPageToken(token);
				}
			}

		
			
			XPathExpression responseLocalisationsXPathExpression = xpath.compile("/response/responseLocalisations/parameter");

			Object localisationResult = responseLocalisationsXPathExpression.evaluate(doc, XPathConstants.NODESET);
			NodeList localisationNodes = (NodeList) localisationResult;
			
			// add the response localisation data
			
			getLogger().debug("Starting scan for suggestion response localisations");

			// Each parameter element contributes one KEY/VALUE pair to the response's localisation
			// map; see extractNameValuePairIntoMap for when a pair is skipped.
			for (int i = 0; i < localisationNodes.getLength(); i++) {
				// the KEY and VALUE child nodes are extracted into the localisation map
				
				Map<String,String> mapReference = suggestionsResponseImpl.getResponseLocalisations();
				
				Node node = localisationNodes.item(i);
				
				extractNameValuePairIntoMap(mapReference, node);
				
				
			}

			getLogger().debug("Ending scan for suggestion response localisations");

			    // add the explanation data
			XPathExpression explanationsXpathExpression = xpath.compile("/response/explanation/step");
		
			Object explanationResult = explanationsXpathExpression.evaluate(doc, XPathConstants.NODESET);
			NodeList explanationSteps = (NodeList) explanationResult;
			
			getLogger().debug("Starting scan for explanations");

			for (int i = 0; i < explanationSteps.getLength(); i++) {
				
				Node node = explanationSteps.item(i);
				
				// Each step's first child supplies the text; an empty step element has no child,
				// and the resulting NullPointerException is not caught here but by the outer catch
				// in suggest, which reports EXCEPTION.
				suggestionsResponseImpl.getExplanation().add(node.getFirstChild().getTextContent());
			}

			getLogger().debug("Ending scan for explanations");

			    
			
		
			// add the suggestion responses
			XPathExpression suggestionsXPathExpression = xpath.compile("/response/suggestions/suggestion");
		
			// Counts from zero and is incremented before use, so the first suggestion gets order
			// 1, the second 2, and so on in document order.
			int displayOrder = 0;
			
			Object suggestionsResult = suggestionsXPathExpression.evaluate(doc, XPathConstants.NODESET);
			NodeList suggestionNodes = (NodeList) suggestionsResult;
			
			getLogger().debug("Starting scan for suggestion response suggestions");

			// suggestion
			SuggestionSingleResponseImpl suggestionBean = null;

			for (int i = 0; i < suggestionNodes.getLength(); i++) {
				
				suggestionBean = new SuggestionSingleResponseImpl();
				
				// Child nodes include whitespace text nodes; their names, such as "#text", match
				// none of the checks below and are skipped.
				NodeList nl1 = suggestionNodes.item(i).getChildNodes();

				for (int j = 0; j < nl1.getLength(); j++) {
					Node nl1Node = nl1.item(j);

					// Element names are matched case-insensitively: itemCode sets the content
					// code, profileClassifications its classifications, suggestionLocalisations
					// parameters fill the metadata map and info pairs fill the info map.
					if (nl1Node.getNodeName().equalsIgnoreCase("itemCode")){
						suggestionBean.setContentCode(nl1Node.getFirstChild().getTextContent());
						getLogger().debug("Suggestion detected: "+suggestionBean.getContentCode());
					}
					
					if (nl1Node.getNodeName().equalsIgnoreCase("profileClassifications")){
						suggestionBean.setProfileClassifications(nl1Node.getFirstChild().getTextContent());
						getLogger().debug("Suggestion classification detected: "+suggestionBean.getProfileClassifications());
					}
										
					if (nl1Node.getNodeName().equalsIgnoreCase("suggestionLocalisations")){
						NodeList nl2 = nl1Node.getChildNodes();
						for (int k=0;k<nl2.getLength();k++){
							Node nl2Node = nl2.item(k);
							if (nl2Node.getNodeName().equalsIgnoreCase("parameter")){
						    	extractNameValuePairIntoMap(suggestionBean.getMetadata(), nl2Node);
							}
						}
					}					
					
					if (nl1Node.getNodeName().equalsIgnoreCase("info")){
						NodeList nl2 = nl1Node.getChildNodes();
						for (int k=0;k<nl2.getLength();k++){
							Node nl2Node = nl2.item(k);
							if (nl2Node.getNodeName().equalsIgnoreCase("pair")){
								extractNameValuePairIntoMap(suggestionBean.getInfo(), nl2Node);
							}
						}
					}					
				}
				
				displayOrder++;
				suggestionBean.setOrder(displayOrder);
				suggestionsResponseImpl.getSuggestions().add(suggestionBean);
			}

			getLogger().debug("Ending scan for suggestion response suggestions");
			
			
			
			// load the facets responses 
			
			XPathExpression facetsXPathExpression = xpath.compile("/response/facets/facet");
			
			Object facetsResult = facetsXPathExpression.evaluate(doc, XPathConstants.NODESET);
			NodeList facetNodeList = (NodeList) facetsResult;
			
			// The facet list is only created when at least one facet element exists; otherwise the
			// bean's facet responses are left as they were.
			if (null != facetNodeList && facetNodeList.getLength()>0){
				suggestionsResponseImpl.setFacetResponses(new ArrayList<>());
				getLogger().debug("Starting scan for facet responses");

				// facet response
				FacetResponseImpl facetResponse;
				
				for (int i = 0; i < facetNodeList.getLength(); i++) {
					facetResponse = new FacetResponseImpl();
					
					NodeList nl1 = facetNodeList.item(i).getChildNodes();

					for (int j = 0; j < nl1.getLength(); j++) {
						Node nl1Node = nl1.item(j);
						if (null != nl1Node.getNodeName()){
							if (nl1Node.getNodeName().equalsIgnoreCase("name")){
								facetResponse.setFacetName(nl1Node.getFirstChild().getTextContent());
								getLogger().debug("Facet response detected: "+facetResponse.getFacetName());
							}
							if (nl1Node.getNodeName().equalsIgnoreCase("ranges")){
								NodeList nl2 = nl1Node.getChildNodes();
								for (int k=0;k<nl2.getLength();k++){
									Node nl2Node = nl2.item(k);
									if (null != nl2Node.getNodeName() && nl2Node.getNodeName().equalsIgnoreCase("range")){
										// Per range: a missing rangef or ranget element leaves
										// null, an empty one gives "", and a missing, empty or
										// non-numeric count leaves the tally at 0. For example
										// rangef "10", an empty ranget and count "7" give the
										// detail ("10", "", 7).
										String rangef = null;
										String ranget = null;
										String tallyStr = null;
										long tally = 0;
										NodeList nl3  = nl2Node.getChildNodes();
										for (int m = 0;m<nl3.getLength();m++){
											if (nl3.item(m).getNodeName().equalsIgnoreCase("rangef")){
												if (null != nl3.item(m).getFirstChild()){
													rangef = nl3.item(m).getFirstChild().getTextContent();
													getLogger().debug("Range (from) detected: "+rangef);
												}else{
													rangef = "";
												}
											}
											if (nl3.item(m).getNodeName().equalsIgnoreCase("ranget")){
												if (null != nl3.item(m).getFirstChild()){
													ranget = nl3.item(m).getFirstChild().getTextContent();
													getLogger().debug("Range (to) detected: "+ranget);
												}else{
													// this may well be a text facet.  it never has a ranget value associated with it
													ranget = "";
												}
											}
											if (nl3.item(m).getNodeName().equalsIgnoreCase("count")){
												if (null != nl3.item(m).getFirstChild()){													
													tallyStr = nl3.item(m).getFirstChild().getTextContent();
													getLogger().debug("Tally detected: "+tallyStr);
													// ensure we catch any rare situations where this is not a number
													try{
														tally = Long.parseLong(tallyStr);
													}catch (NumberFormatException nfe){}
													
												}
											}
											
										}
										// One detail is added for every range element, even one
										// with no recognised children.
										facetResponse.getFacetResponseDetails().add(new FacetResponseDetailImpl(rangef, ranget, tally));									
									}	
								}
							}
						}
					}
					suggestionsResponseImpl.getFacetResponses().add(facetResponse);
				}
				
				getLogger().debug("Ending scan for facet responses");

				
			}
  
			
			
			
			// profile data 
			XPathExpression profileXPathExpression = xpath.compile("/response/profile/element");
			Object profileResult = profileXPathExpression.evaluate(doc, XPathConstants.NODESET);
			NodeList profileElements = (NodeList) profileResult;

			
			getLogger().debug("Starting scan for profile attributes");
			String key = null;
			String value = null;
			// Each profile element is read from its "key" and "value" attributes; an element
			// without a key is skipped, while one without a value is stored with a null value.
			for (int i = 0; i < profileElements.getLength(); i++) {
			   key = null;
			   value = null;
			   NamedNodeMap attributes = profileElements.item(i).getAttributes();
			   if (attributes != null) {
			       for (int j = 0; j < attributes.getLength(); ++j) {
			           Attr attribute = (Attr)attributes.item(j);
			           if (attribute.getName().equals("key")) {
			               key = attribute.getValue();
			           }
			           if (attribute.getName().equals("value")) {
			               value = attribute.getValue();
			           }
			       }
			   }

			   if (null != key) {
			       suggestionsResponseImpl.getProfile().put(key, value);
			   }
			}

			getLogger().debug("Ending scan for suggestion response suggestions");
			
			
			
		
		}catch (XPathExpressionException xpathe){

			// Logged only; nothing marks the response as failed, so callers get the fields parsed
			// before the error.
			getLogger().warn("XpathExpressionException",xpathe);
		}catch (DOMException domexception){
			getLogger().warn("DOMException",domexception);
		}
	}

	
	/**
	 * Extracts key and value information from the node supplied, and puts it into the supplied map
	 * @param mapReference The map in which to store the information.
	 * @param node The node that contains the KEY and VALUE nodes
	 */
	private void extractNameValuePairIntoMap(Map<String, String> mapReference, Node node) {
		// Looks among the node's children for KEY and VALUE elements, matched case-insensitively,
		// and takes each one's first child's text. When several of one kind appear, the last wins.
		// The pair is stored only when both were found with text, so an empty VALUE element means
		// nothing is added, and a name already in the map is overwritten.
		String name = null;
		String value = null;
		NodeList nl1 = node.getChildNodes();

		for (int j=0;j<nl1.getLength();j++){
			if (nl1.item(j).getNodeName().equalsIgnoreCase("KEY")){
				Node child = nl1.item(j).getFirstChild();
				if (child != null){
					name= child.getTextContent();
				}
			    getLogger().debug("Name detected: "+name);
			}
			if (nl1.item(j).getNodeName().equalsIgnoreCase("VALUE")){ 
				Node child = nl1.item(j).getFirstChild();
				if (child !=null){
				value = child.getTextContent();
				}
			    getLogger().debug("Value detected: "+value);
			}		    	
		}
		
		if (name != null && value != null){
			mapReference.put(name, value);
		}
	}


	/**
	 * Auxiliary method used to load the response titles and the suggestions from the failsafe properties.  
	 */
	private void loadFailsafe(SuggestionsResponseImpl suggestionsResponse) {
		
		// Without configured properties the response is returned untouched, still carrying the
		// NOT_FOUND status from the headers.
		Properties properties = Configuration.getSingleton().getProperties();
		
		if (properties == null){
			return;
		}
		
		// initialise the category titles
		Enumeration en = null;
		Map<String, String> titles = new HashMap<String, String>();
		
		en = properties.keys();
		while( en.hasMoreElements() ) {
		  String keyStr = (String)en.nextElement();
		  // Every property under this prefix becomes a localisation title, replacing any
		  // localisations already on the response.
		  if (keyStr.startsWith("com.calrivia.ipsc001.failsafe.responseMessage.")){
		 		// For example, the key
		 		// "com.calrivia.ipsc001.failsafe.responseMessage.title" yields the title
		 		// key "title".
		 		String titleKey = keyStr.substring("com.calrivia.ipsc001.failsafe.responseMessage.".length(), keyStr.length());
		 		String title = properties.getProperty(keyStr);
		 		titles.put(titleKey, title);
		  }
		}
		suggestionsResponse.setResponseLocalisations(titles);

		List<SuggestionSingleResponse> suggestions = new LinkedList<SuggestionSingleResponse>();
		// Items are read from index 1 upward and stop at the first index without an itemcode
		// property; for example items 1, 2 and 4 load only 1 and 2, with orders 1 and 2.
		for (int i=1;properties.get("com.calrivia.ipsc001.failsafe."+i+".itemcode") != null;i++ ){
			SuggestionSingleResponseImpl suggestion = new SuggestionSingleResponseImpl();
			suggestion.setOrder(i);
			suggestion.setContentCode((String)properties.get("com.calrivia.ipsc001.failsafe."+i+".itemcode"));
			Map<String,String> metaData = new HashMap<String,String>();

			// The trailing dot keeps item 1's prefix from matching item 10's keys; for example
			// "com.calrivia.ipsc001.failsafe.1.metadata.colour" yields "colour".
			String mdKey = "com.calrivia.ipsc001.failsafe."+i+".metadata.";
			// All property keys are scanned again for each item, so the cost grows with the number
			// of items times the number of properties.
			Enumeration en1 = properties.keys();
			while( en1.hasMoreElements() ) {
			  String keyStr = (String)en1.nextElement();
			  if (keyStr.startsWith(mdKey)){
			 		String metadatakey = keyStr.substring(mdKey.length(), keyStr.length());
			 		String metadata = properties.getProperty(keyStr);
			 		metaData.put(metadatakey, metadata);
			  }
			  
			  suggestion.setMetadata(metaData);
			}
			
			suggestions.add(suggestion);
		} 
				
		suggestionsResponse.setSuggestions(suggestions);
		
		// Only when hasSuggestions reports failsafe items does the status become OK, with issue
		// number -1 and no message; otherwise the response stays NOT_FOUND but keeps the failsafe
		// titles and empty suggestions.
		if (suggestionsResponse.hasSuggestions()){
			suggestionsResponse.setIssueNumber(-1L);
			suggestionsResponse.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.OK.toString());
			suggestionsResponse.setResponseMessage(null);			
		}
		
	}

	
	
	
}
