/*
 * Builds request URLs for the IPS management service, sends them over a URL connection, and turns
 * the service's custom response headers into an outcome. A URL starts as
 * endpoint/cred/ID/code/version/ from one of the buildCommonMessagePart overloads, and callers
 * then add query parts from buildListManipulationControls, addPerpetrator and
 * buildPersonaliseParams. The three send methods share one shape: open the connection, check the
 * headers with a loadResponseFromHeaders overload, read the body only once the headers pass, and
 * close streams in finally through a matching closeURLConnection overload. The first
 * sendAndReceiveMessage records every outcome in a ManagementResponse and does not throw, while
 * the other two report failure as ManagementClientException or a subclass.
 */
package com.calrivia.ips001.managementclients.utils;

import com.calrivia.ips001.managementclients.exception.ConcurrentAccessException;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.exception.ObjectAlreadyExistsException;
import com.calrivia.ips001.managementclients.exception.ObjectNotFoundException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.ManagementResponse;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

// Helper class for logic that is common to management client access points
public class MessageHelper 
{
	// Header for IPS001 service response code
	public final static String IPS001_SERVICE_RESPONSE_CODE = "com.calrivia.ips001.response.code";
	// Header for IPS001 service response message
	public final static String IPS001_SERVICE_RESPONSE_MESSAGE = "com.calrivia.ips001.response.message";
	// Value of IPS001_SERVICE_RESPONSE_CODE indicating successful invocation (compared with "startsWith")
	public final static String IPS001_RESPONSE_CODE_SUCCESS1 = "OK";
	
	//Possible HTTP Methods
	public enum HTTP_METHOD {GET,POST,PUT,DELETE};
	
	/**
	 * Logging through this shared logger is guarded by isInfoEnabled or isDebugEnabled before
	 * message strings are built, so request and response dumps cost nothing when those levels are
	 * off.
	 */
	private static Log log = LogFactory.getLog("com.calrivia.ips001.managementclients.utils.MessageHelper");

	// Singleton instance
	private static MessageHelper instance = null;

	// Get singleton instance - creates it if necessary
	public static MessageHelper getInstance() 
	{
		// The instance is created lazily on first use, and calling setInstance(null) makes the
		// next call build a fresh one.
		if (instance == null) 
		{
			setInstance(new MessageHelper());		
		}
		return instance;
	}
	
	// Set singleton instance
	public static void setInstance(MessageHelper instance) 
	{
		// The instance installed here is the one both sendAndReceiveMessage methods use for header
		// handling, so a subclass set here changes how their responses are judged.
		MessageHelper.instance = instance;
	}

	// Build common message part from plain strings
	public static StringBuilder buildCommonMessagePart(String ipsEndpoint,
			String authenticationID, String authenticationCode, String messageVersion)
	{
	    StringBuilder sb = new StringBuilder();
        sb.append(ipsEndpoint);
        sb.append("/cred/");
        sb.append(authenticationID);
        sb.append("/");
        sb.append(authenticationCode);
        sb.append("/");
        sb.append(messageVersion);
        sb.append("/");
        return sb;
	}

	// Build common message part
	public static StringBuilder buildCommonMessagePart(MCServiceLocationBean mcServiceLocationBean,
	    MCAuthenticationBean mcAuthenticationBean, String messageVersion)
	    throws ManagementClientException
	{
	    // Checks run in this order and the first failure wins: null beans, then endpoint, then ID,
	    // code and participant account. With both an empty endpoint and an empty ID, the caller
	    // sees code "36", not "35".
	    if (mcServiceLocationBean == null)
	    {
	        // Service Location Bean is null
	        throw new ManagementClientException("Management service location bean error", 
	            "36", "Management Service Location Bean is null");
	    }
	        
	    if (mcAuthenticationBean == null)
	    {
            // Authentication Bean is null
            throw new ManagementClientException("Management authentication bean error", 
                "36", "Management Authentication Bean is null");
	    }
	    
        if ((mcServiceLocationBean.getIpsEndpoint() == null) || (mcServiceLocationBean.getIpsEndpoint().trim().length() == 0))
        {
            // Bad access bean
            throw new ManagementClientException("Management access bean", 
                "36", "IPS Endpoint is empty");
        }

        if ((mcAuthenticationBean.getAuthenticationID() == null) || (mcAuthenticationBean.getAuthenticationID().trim().length() == 0))
        {
            // Bad authentication bean (authentication ID)
            throw new ManagementClientException("Security", 
                "35", "Authentication ID is empty");
        }

        if ((mcAuthenticationBean.getAuthenticationCode() == null) || (mcAuthenticationBean.getAuthenticationCode().trim().length() == 0))
        {
            // Bad authentication bean (authentication code)
            throw new ManagementClientException("Security", 
                "35", "Authentication Code is empty");
        }
        
        // A participant account ID of zero is treated as missing, and only positive values pass.
        // The ID is checked but is not placed in the URL.
        if (mcAuthenticationBean.getParticipantAccountID() <= 0)
        {
            // Bad authentication bean (participant account ID)
            throw new ManagementClientException("Management Authentication Bean error", 
                "3", "Participant Account ID is empty");
        }

	    StringBuilder sb = new StringBuilder();
	    sb.append(mcServiceLocationBean.getIpsEndpoint());
	    sb.append("/cred/");
	    // Example: ID "u 1" and code "a/b" become "u+1" and "a%2Fb", so the path keeps exactly two
	    // credential segments, giving ".../cred/u+1/a%2Fb/2/" for version "2".
	    try
	    {
	        // Form-encoded, so each stays one path segment.
	        sb.append(URLEncoder.encode(mcAuthenticationBean.getAuthenticationID(), "UTF-8"));
	        sb.append("/");
	        sb.append(URLEncoder.encode(mcAuthenticationBean.getAuthenticationCode(), "UTF-8"));
	    }
	    catch (UnsupportedEncodingException e)
	    {
	    }
	    // messageVersion is appended unencoded after the credentials, and in both overloads the
	    // returned builder always ends with a slash.
	    sb.append("/");
	    sb.append(messageVersion);
	    sb.append("/");
	    return sb;
	}

	// Build list manipulation bean string
	public String buildListManipulationControls(MCListManipulationBean mcListManipulationBean)
	    throws ManagementClientException
	{
	    if (mcListManipulationBean == null)
	    {
	        // Null list manipulation bean
            throw new ManagementClientException("List manipulation error", 
                "38", "List Manipulation Bean is null");
	    }
	    if (mcListManipulationBean.getListType() == null)
	    {
            // No list type
            throw new ManagementClientException("List manipulation error", 
                "31", "List type is null");
	    }
        if (mcListManipulationBean.getListOffset() < 0)
        {
            // Negative offset
            throw new ManagementClientException("List manipulation error", 
                "34", "List offset is negative");
        }
        if (mcListManipulationBean.getListLimit() < 0)
        {
            // Negative limit
            throw new ManagementClientException("List manipulation error", 
                "33", "List limit is negative");
        }
        
	    StringBuilder sb = new StringBuilder();
	    try
	    {
	        // Type, criteria and qualifiers are form-encoded, while offset and limit are ints
	        // appended as digits. Criteria and qualifiers are left out when null but sent with an
	        // empty value when "". Example: type "a b", no criteria or qualifiers, offset 0, limit
	        // 10 gives "lstT=a+b&lstO=0&lstL=10". No leading "?" or "&" is added, so the caller
	        // decides how this joins the URL.
	        sb.append("lstT=").append(URLEncoder.encode(mcListManipulationBean.getListType(), "UTF-8"));
	        if (mcListManipulationBean.getListCriteria() != null)
	        {
	            sb.append("&lstC=");
	            sb.append(URLEncoder.encode(mcListManipulationBean.getListCriteria(), "UTF-8"));
	        }
            if (mcListManipulationBean.getListQualifiers() != null)
            {
                sb.append("&lstQ=");
                sb.append(URLEncoder.encode(mcListManipulationBean.getListQualifiers(), "UTF-8"));
            }
            sb.append("&lstO=");
            sb.append(mcListManipulationBean.getListOffset());
            sb.append("&lstL=");
            sb.append(mcListManipulationBean.getListLimit());
	    }
	    catch (UnsupportedEncodingException e) 
	    {
            e.printStackTrace();
        }
	    return sb.toString();
	}
	
	
    // Timeouts in milliseconds
    public static int getTimeout() {return 15000;}
    /**
     * These are fixed values: 15000 ms is 15 seconds, 60000 ms one minute and 120000 ms two
     * minutes. sendAndReceiveHTTPMessage takes its read timeout in the same unit.
     */
    public static int getLongTimeout() {return 60000;}    
    public static int getVeryLongTimeout() {return 120000;}

    
	/**
	 * mcAuthenticationBean must be non-null, and only a null perpetrator is tolerated, in which
	 * case sb is left untouched. A failed encoding is rethrown as ManagementClientException with
	 * the cause attached.
	 */
	public static void addPerpetrator(MCAuthenticationBean mcAuthenticationBean, StringBuilder sb) throws ManagementClientException {
        //Get perpetrator
        if (mcAuthenticationBean.getPerpetrator() == null){
            return;
        }

        // The separator depends on whether a "?" is already present anywhere, so this can be
        // called before or after other query parameters. Example: ".../list" becomes
        // ".../list?perp=x", while ".../list?lstT=a" becomes ".../list?lstT=a&perp=x".
        if (sb.toString().contains("?")){
           sb.append("&");
        }
        else{
            sb.append("?");
        }
        //Append perpetrator (not null)
        sb.append("perp=");
        try {
            sb.append(URLEncoder.encode(mcAuthenticationBean.getPerpetrator(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new ManagementClientException("Cannot URL encode", e);
        }     
    }

    // Hides the authentication code segment of a request URL for logging
    private static String maskCredentials(String requestString)
    {
        if (requestString == null)
        {
            return null;
        }
        return requestString.replaceAll("(/cred/[^/]*/)[^/]*", "$1****");
    }
    
	// Sends and receives an HTTP message, recording the outcome in the management response
    public String sendAndReceiveMessage(String requestString, ManagementResponse managementResponse) 
	{
        // Every outcome, including exceptions, ends up in managementResponse instead of being
        // thrown. The method returns null whenever the headers do not report success or anything
        // fails before the body is read.
        OutputStreamWriter outputStreamWriter = null;
        String responseString = null;
        URLConnection urlConnection = null;

        try 
        {
            // Dump out data
            if (log.isInfoEnabled())
            {
                log.info("Request data (unencoded) is: " + maskCredentials(requestString));
            }

            // Check that the request data can be encoded
            URLEncoder.encode(requestString, "UTF-8");

            // Create the URL to connect to
            URL url = new URL(requestString);

            // Open a connection to the URL
            urlConnection = url.openConnection();
            // Setting doOutput and then opening and closing the writer prepares an empty request
            // body; for an http URL the JDK sends such a request as a POST. The request actually
            // goes out, and the reply is read, when the header fields are requested below.
            urlConnection.setDoOutput(true);
            outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());

            // Close stream
            outputStreamWriter.close();

            // Extract response headers
            getInstance().loadResponseFromHeaders(managementResponse, urlConnection.getHeaderFields());

            // Get the result back only if server returned a successful response
            if (managementResponse.isSuccessfull())
            {
                // Extract response data
                String responseStringEncoded = null;
                BufferedReader bufferedReader = 
                    new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // readLine strips line terminators and the lines are joined with nothing between
                // them, so a body "a\nb" becomes "ab".
                while (null != (line = bufferedReader.readLine()))
                {
                    sb.append(line);
                }
                responseStringEncoded = sb.toString();
                // The body is form-decoded, so "+" becomes a space and "%3D" becomes "=":
                // "x+y%3D1" yields "x y=1". A malformed "%" escape throws
                // IllegalArgumentException, which the catch-all records as EXCEPTION.
                responseString = URLDecoder.decode(responseStringEncoded, "UTF-8");
                // Dump out data
                if (log.isInfoEnabled())
                {
                    log.info("Response data (unencoded) is: " + responseString);
                }
            }
        } 
        catch (UnsupportedEncodingException uee) 
        {
            // Problem encoding or decoding
            managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.EXCEPTION);
            managementResponse.setResponseMessage("Unable to encode URL into UTF-8. Message is: " + uee.getMessage() + ". Stack trace is: " + Arrays.toString(uee.getStackTrace()));
        }
        catch (Exception e) 
        {
            // Catch-all
            managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.EXCEPTION);
            managementResponse.setResponseMessage("General exception detected when communicating with IPS. Message is: " + e.getMessage() + ". Stack trace is: " + Arrays.toString(e.getStackTrace()));
        }
        finally
        {
            // This runs after any catch block. An input-stream close failure only overwrites the
            // outcome while it still reads as a success, so an EXCEPTION or service error code set
            // earlier is kept.
            closeURLConnection(managementResponse, outputStreamWriter, urlConnection);
        }
        return responseString;
    }

    // Sends and receives an HTTP message, throwing an exception on failure
    public String sendAndReceiveMessage(String requestString) throws ManagementClientException
    {
        OutputStreamWriter outputStreamWriter = null;
        String responseString = null;
        URLConnection urlConnection = null;

        try 
        {
            // Dump out data
            if (log.isInfoEnabled())
            {
                log.info("Request data (unencoded) is: " + maskCredentials(requestString));
            }

            // Check that the request data can be encoded
            URLEncoder.encode(requestString, "UTF-8");

            // Create the URL to connect to
            URL url = new URL(requestString);

            // Open a connection to the URL
            urlConnection = url.openConnection();
            // The request sequence matches the recording variant, but header checks and failures
            // surface as exceptions, so everything after the header call runs only for a success
            // code.
            urlConnection.setDoOutput(true);
            outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());

            // Close stream
            outputStreamWriter.close();

            // Extract response headers
            getInstance().loadResponseFromHeaders(urlConnection.getHeaderFields());

            // Extract response data
            String responseStringEncoded = null;
            // There is no success check here, unlike the recording variant, because
            // loadResponseFromHeaders has already thrown for any non-success code.
            BufferedReader bufferedReader = 
                new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while (null != (line = bufferedReader.readLine()))
            {
                sb.append(line);
            }
            responseStringEncoded = sb.toString();
            // Decoding works as in the recording variant: "+" becomes a space, and a bad "%"
            // escape ends up as a "General error" exception with response code "EXCEPTION".
            responseString = URLDecoder.decode(responseStringEncoded, "UTF-8");
            // Dump out data
            if (log.isInfoEnabled())
            {
                log.info("Response data (unencoded) is: " + responseString);
            }
        } 
        catch (UnsupportedEncodingException uee) 
        {
            // Problem encoding or decoding
            throw new ManagementClientException("Encoding error", "EXCEPTION", "Unable to encode URL into UTF-8. Message is: " + uee.getMessage() + ". Stack trace is: " + Arrays.toString(uee.getStackTrace()));
        }
        catch (Exception e) 
        {
            // Catch-all
            if (e instanceof ManagementClientException)
            {
                // The finally block closes the connection. Re-throw
                throw (ManagementClientException)e;
            }
            else
            {
                throw new ManagementClientException("General error", "EXCEPTION", "General exception detected when communicating with IPS. Message is: " + e.getMessage() + ". Stack trace is: " + Arrays.toString(e.getStackTrace()));
            }
        }
        finally
        {
            // Close failures are discarded, as in sendAndReceiveHTTPMessage, so they cannot
            // replace an exception already in flight.
            try
            {
                closeURLConnection(outputStreamWriter, urlConnection);
            }
            catch (ManagementClientException closing)
            {
            }
        }
        // On normal return the result is never null; an empty body gives an empty string.
        return responseString;
    }

    
	// Sends and receives an HTTP message with the given method, body and read timeout
    public String sendAndReceiveHTTPMessage(String requestString, String messageBody, HTTP_METHOD httpMethod, int timeout) throws ManagementClientException
	{
        OutputStreamWriter outputStreamWriter = null;
        String responseString = null;
        HttpURLConnection httpUrlConnection = null;

        try 
        {
            // Dump out data
            if (log.isInfoEnabled())
            {
            	if(messageBody == null){
            		log.info("-->URL(unencoded)= " + maskCredentials(requestString) );
            	}
            	else{
            		log.info("-->URL(unencoded)= " + maskCredentials(requestString) + "  BODY= " + messageBody);
            	}
            }

            // Create the URL to connect to
            URL url = new URL(requestString);

            // Open a connection to the URL
            httpUrlConnection = (HttpURLConnection)url.openConnection();
            // Caching is turned off so each call reaches the service. The read timeout bounds each
            // wait for data once connected, in milliseconds, and 0 means waiting without limit.
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setReadTimeout(timeout);
            byte[] bodyBytes = null;
            
            // The method checks are independent ifs. POST and PUT both send the body.
            if(httpMethod == HTTP_METHOD.GET){
            	httpUrlConnection.setDoOutput(false);
            	httpUrlConnection.setRequestMethod("GET");
            }
            
            if(httpMethod == HTTP_METHOD.DELETE){
            	httpUrlConnection.setDoOutput(false);
            	httpUrlConnection.setRequestMethod("DELETE");
            }
            
            if(httpMethod == HTTP_METHOD.POST || httpMethod == HTTP_METHOD.PUT){
            	httpUrlConnection.setDoOutput(true);
            	// name() gives "POST" or "PUT", the strings setRequestMethod accepts. A null
            	// httpMethod matches no branch, and the connection keeps its default method, GET.
            	httpUrlConnection.setRequestMethod(httpMethod.name());
                httpUrlConnection.setRequestProperty ("Content-Type", "text/xml;charset=utf-8");
                // A POST or PUT needs a non-null body; null fails here and is reported through the
                // catch-all as code "37". Content-Length is the UTF-8 byte count, not the
                // character count, so "é" counts as 2. An empty body gives 0 in either branch.
                bodyBytes = messageBody.getBytes("UTF-8");
            	if(messageBody.length() > 0){
            		httpUrlConnection.setRequestProperty ("Content-Length", Integer.toString(bodyBytes.length));
            	}
            	else{
            		httpUrlConnection.setRequestProperty ("Content-Length", Integer.toString(0));
            	}
            }

            // All method and header settings above must be made before this call, since a
            // connected URLConnection rejects them. The body is still written afterwards, before
            // any response is read.
            httpUrlConnection.connect();

            // Only the POST and PUT branch sets bodyBytes, so GET and DELETE send no body.
            if(bodyBytes != null){
		        //write bytes to the connection stream
		        OutputStream httpOutputStream = httpUrlConnection.getOutputStream();
		        httpOutputStream.write(bodyBytes);
		        httpOutputStream.flush();
		        httpOutputStream.close();
            } //if
            
            //read response headers
            Map<String, List<String>> headers = httpUrlConnection.getHeaderFields();

            // Reading the header map is what sends the request and waits for the reply. Failure
            // codes throw here, before the body is read. If the HTTP status is an error but the
            // custom header reports success, the getInputStream call below throws IOException,
            // which the catch-all turns into code "37".
            loadResponseFromHeaders(headers);

            // Extract response data
            BufferedReader bufferedReader =
                new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while (null != (line = bufferedReader.readLine()))
            {
                sb.append(line);
            }
            // No URL decoding is applied on this path, unlike the two sendAndReceiveMessage
            // methods, so the body comes back as read with only line breaks removed: "a\nb"
            // returns "ab".
            responseString = sb.toString();
            // Dump out data
            if (log.isInfoEnabled())
            {
                log.info("<--BODY= " + responseString);
            }
        }
        catch (UnsupportedEncodingException uee)
        {
            // Problem encoding or decoding
            throw new ManagementClientException("Encoding error", "37", "Unable to encode URL into UTF-8. Message is: " + uee.getMessage() + ". Stack trace is: " + Arrays.toString(uee.getStackTrace()));
        }
        catch (ConnectException e)
        {
            // ConnectException comes from connect after openConnection succeeded, so
            // httpUrlConnection is set here. A refused connection is reported with code "36", the
            // same code used for a 404 status line.
            log.error("IPS not found/running at " + httpUrlConnection.getURL(), e);
            throw new ManagementClientException("Cannot connect to IPS", "36", e.getMessage());
        }
        catch (Exception e)
        {
            // ManagementClientException and its subclasses from the header check pass through
            // unchanged and keep the service's own code. Anything else, including a read timeout,
            // becomes "General error" with code "37".
            log.error("Exception detected when communicating with IPS", e);
            // Catch-all
            if (e instanceof ManagementClientException)
            {
                // Re-throw
                throw (ManagementClientException)e;
            }
            else
            {
                throw new ManagementClientException("General error", "37", "General exception detected when communicating with IPS. Message is: " + e.getMessage() + ". Stack trace is: " + Arrays.toString(e.getStackTrace()));
            }
        }
        finally
        {
            // closeURLConnection asks for the input stream again, which throws for an HTTP error
            // status; discarding that keeps intact the exception already being thrown or the
            // normal return value. outputStreamWriter is never assigned in this method, so only
            // the input stream is closed here.
            try {
            	closeURLConnection(outputStreamWriter, httpUrlConnection);	
			} catch (Exception e) {
			}
        }
        return responseString;
    }

    // Close streams, recording problems in the management response
	protected void closeURLConnection(ManagementResponse managementResponse,
            OutputStreamWriter outputStreamWriter, URLConnection urlConnection)
    {
        // Each stream is closed in its own try, so a failure closing the writer still lets the
        // input stream be closed.
        try
        {
            if (outputStreamWriter != null)
            {
                outputStreamWriter.close();
            }
        } 
        catch (IOException ioe)
        {
            // A failure closing the writer sets CONNECTION.
            managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.CONNECTION);
            managementResponse.setResponseMessage("IOException when closing output stream: " + Arrays.toString(ioe.getStackTrace()));
        }
        try
        {
            // For an HTTP connection, getInputStream throws IOException on an error status. An
            // IOException here sets CONNECTION only while the recorded outcome is still a success.
            if ((urlConnection != null) && (urlConnection.getInputStream() != null))
            {
                urlConnection.getInputStream().close();
            }
        } 
        catch (IOException ioe)
        {
            if (managementResponse.isSuccessfull())
            {
                managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.CONNECTION);
                managementResponse.setResponseMessage("IOException when closing input stream (possible endpoint configuration problem): " + Arrays.toString(ioe.getStackTrace()));
            }
        }
	}

    // Close streams, throwing an exception on problems
    protected void closeURLConnection(OutputStreamWriter outputStreamWriter,
            URLConnection urlConnection) throws ManagementClientException
    {
        // Unlike the recording overload, a writer close failure throws at once, so the input
        // stream is not closed in that case. Both failures use code "36".
        try
        {
            if (outputStreamWriter != null)
            {
                outputStreamWriter.close();
            }
        } 
        catch (IOException ioe)
        {
            throw new ManagementClientException("Connection closing error", "36", "IOException when closing output stream: " + Arrays.toString(ioe.getStackTrace()));
        }
        // For an HTTP error status, getInputStream throws here even when the exchange itself
        // completed, so the send methods wrap this call and discard that exception.
        try
        {
            if ((urlConnection != null) && (urlConnection.getInputStream() != null))
            {
                urlConnection.getInputStream().close();
            }
        } 
        catch (IOException ioe)
        {
            log.error("IOException when closing input stream", ioe);
            throw new ManagementClientException("Connection closing error", "36", "IOException when closing input stream (possible endpoint configuration problem): " + Arrays.toString(ioe.getStackTrace()));
        }
    }

	// Sets up response from extracted headers
	protected void loadResponseFromHeaders(ManagementResponse managementResponse, Map<String, List<String>> headerFields) 
	{
	    // For HttpURLConnection the null key holds the status line, for example "HTTP/1.1 404 Not
	    // Found". Only that exact prefix counts as not found; "HTTP/1.0 404" or any other status
	    // falls through to the custom header checks.
	    if ((headerFields.get(null) != null) && (headerFields.get(null).size() > 0) && (headerFields.get(null).get(0).startsWith("HTTP/1.1 404")))
	    {
            managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.NOT_FOUND);
            managementResponse.setResponseMessage("IPS not found/running");
            return;
	    }
	    
		// The checks go from whether the header is present, to its first value, to that value's
		// content, each returning early, so the response gets exactly one code and message.
		if (headerFields.get(IPS001_SERVICE_RESPONSE_CODE) == null)
		{
			managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.INVALID_HEADERS);
			managementResponse.setResponseMessage("Mandatory header: " + IPS001_SERVICE_RESPONSE_CODE + " has not been returned");
			return;
		}
		if (headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0) == null)
		{
			managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.INVALID_HEADERS);
			managementResponse.setResponseMessage("Mandatory header: " + IPS001_SERVICE_RESPONSE_CODE + " / list entry 1 has not been returned");
			return;
		}
		// startsWith means "OK" and any value beginning with it, such as "OK-2", count as success.
		// Any other value is copied unchanged as the response code, so "156" stays "156", and the
		// first value of the message header becomes the message.
		if ((headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0)).startsWith(IPS001_RESPONSE_CODE_SUCCESS1))
		{
			// Successful invocation
			managementResponse.setResponseCode(ManagementResponse.MANAGEMENT_RESPONSE_CODES.OK);
			managementResponse.setResponseMessage("Successful IPS invocation");
		}
		else
		{
			// Failed invocation
			managementResponse.setResponseCode(headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0));
			// Without a message header the failure code is still recorded, paired with a fixed
			// message.
			if (headerFields.get(IPS001_SERVICE_RESPONSE_MESSAGE) != null)
			{
				managementResponse.setResponseMessage(headerFields.get(IPS001_SERVICE_RESPONSE_MESSAGE).get(0));
			}
			else
			{
				managementResponse.setResponseMessage("Unable to extract response message");
			}
		}
	}

	// Checks extracted headers, throwing an exception on failure
    protected void loadResponseFromHeaders(Map<String, List<String>> headerFields) throws ManagementClientException
    {
        // The checks follow the same order as the recording overload, but each failure throws. A
        // 404 status line gives code "36", and a missing code header gives "38".
        if ((headerFields.get(null) != null) && (headerFields.get(null).size() > 0) && (headerFields.get(null).get(0).startsWith("HTTP/1.1 404")))
        {
            ManagementClientException managementClientException = 
                new ManagementClientException("IPS not found/running",
                    "36", "IPS not found/running");
            throw managementClientException;
        }
        
        // Every header name and value is logged at debug level, including the null status-line
        // key, which prints as "Hdr: null".
        if (log.isDebugEnabled()) 
        {
            for(String header:headerFields.keySet()) 
            {
              log.debug("Hdr: "+header);
              for(String val:headerFields.get(header)) 
              {
                  log.debug("--Val: "+val);
              }
            }
        }
            
        if (headerFields.get(IPS001_SERVICE_RESPONSE_CODE) == null)
        {
            ManagementClientException managementClientException = 
                new ManagementClientException("IPS specific header not returned",
                    "38", "Mandatory header: " + IPS001_SERVICE_RESPONSE_CODE + " has not been returned");
            throw managementClientException;
        }
        if (headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0) == null)
        {
            ManagementClientException managementClientException = 
                new ManagementClientException("IPS specific header not returned",
                    "38", "Mandatory header: " + IPS001_SERVICE_RESPONSE_CODE + " / list entry 1 has not been returned");
            throw managementClientException;
        }
        // Any value starting with "OK" returns normally. Nothing is stored, because this overload
        // reports only failure.
        if ((headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0)).startsWith(IPS001_RESPONSE_CODE_SUCCESS1))
        {
            // Successful invocation, so do nothing
        }
        else
        {
            // Failed invocation, throw exception
            ManagementClientException managementClientException = null;
            // Subclasses are chosen by prefix, and only when a message header is present; without
            // one, even "40" gives a plain ManagementClientException. The prefixes are loose:
            // "40", "400" and "4012" all become ObjectNotFoundException, and "1560" becomes
            // ObjectAlreadyExistsException.
            if (headerFields.get(IPS001_SERVICE_RESPONSE_MESSAGE) != null)
            {
                //Object not found
                if(headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0).startsWith("40")) {
                	throw new ObjectNotFoundException("Object not found", headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0), headerFields.get(IPS001_SERVICE_RESPONSE_MESSAGE).get(0));
                }
                //Concurrent access
                if(headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0).startsWith("41")) {
                	throw new ConcurrentAccessException("Concurrent access error", headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0), headerFields.get(IPS001_SERVICE_RESPONSE_MESSAGE).get(0));
                }
                //Object already exists
                if(headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0).startsWith("156")) {
                	throw new ObjectAlreadyExistsException("Already Exists error", headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0), headerFields.get(IPS001_SERVICE_RESPONSE_MESSAGE).get(0));
                }
                
                // Extract message and throw exception
                managementClientException =
                    new ManagementClientException("Error response code", headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0), headerFields.get(IPS001_SERVICE_RESPONSE_MESSAGE).get(0));
            }
            else
            {
                // Can't extract message
                managementClientException =
                    new ManagementClientException("No header response message", headerFields.get(IPS001_SERVICE_RESPONSE_CODE).get(0), "Unable to extract response message");
            }
            // Only the plain ManagementClientException cases are logged here; the three subclasses
            // are thrown above without an error log entry.
            log.error("Throwing MCE: " + managementClientException.getMessage() + "/" + managementClientException.getResponseCode() + "/" + managementClientException.getResponseMessage());
            throw managementClientException;
        }
    }

    /**
     * mclpsList must be non-null. Each parameter starts with "&", so the result belongs after a
     * query string that has already begun. Example: batch size 50 and 0 per minute give
     * "&batchsize=50". Zero or negative values are left out, and when both are non-positive the
     * result is "".
     */
    public String buildPersonaliseParams(MCLPSList mclpsList) {
        StringBuilder sb = new StringBuilder("");
        if (mclpsList.getPersonalisationBatchSize() > 0){
            sb.append("&batchsize="+mclpsList.getPersonalisationBatchSize());
        }
        if (mclpsList.getPersonalisationsPerMinute() > 0){
            sb.append("&maxpermin="+mclpsList.getPersonalisationsPerMinute());
        }
        return sb.toString();
    }
}
