package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.ImportClient;
import com.calrivia.ips001.client.responses.ExportResponse;
import com.calrivia.ips001.client.responses.ImportResponse;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.ExportResponseImpl;
import com.calrivia.ips001.client.responses.impl.ImportResponseImpl;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;

/**
 * Client to invoke the import service of the IPS
 *
 */
public class ImportClient_2_1_0 extends ParentClient_2_1_0 implements ImportClient {
    /**
     * Version of the message
     */
    public static final String MESSAGE_VERSION = "2.1.0";

    /**
     * Default serialVersionUID value
     */
    private static final long serialVersionUID = -4917116980615425300L;

    /**
     * Send request to server to import an xml feed.
     *
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account identifier
     * @param xmlAsString the XML representation to import
     * @param clean <b>true</b> means all tables set to be dropped prior to feed
     * @param clear <b>true</b> means all outstanding transaction tables set to be dropped prior to feed
     * @return import response wrapping a result message
     */
    public ImportResponse importXML(String ipsEndpoint, String authenticationID, String authenticationCode, long participantAccountID,
                                    String xmlAsString, boolean clean, boolean clear){
        // Delegates with a null report level. When both clean and clear are true, getImportMode
        // makes clean win.
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, getImportMode(clean, clear), null);
    }

    /**
     * Send request to server to import an xml feed.
     *
     * @param mcServiceLocationBean description of the service the request is directed at
     * @param mcAuthenticationBean the authentication object
     * @param xmlAsString the XML representation to import
     * @param cleanProvision <b>true</b> means all tables set to be dropped prior to feed
     * @param clearTransactions <b>true</b> means all outstanding transaction tables set to be dropped prior to feed
     * @param reportLevel can be null or the report level
     * @return import response wrapping a result message
     */
    public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
                                    String xmlAsString, boolean cleanProvision, boolean clearTransactions, String reportLevel){
        // cleanProvision takes precedence over clearTransactions, the same as in getImportMode.
        return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, getImportMode(cleanProvision, clearTransactions), reportLevel);
    }

    /**
     * Send request to server to import an xml feed.
     *
     * @param mcServiceLocationBean description of the service the request is directed at
     * @param mcAuthenticationBean the authentication object
     * @param xmlAsString the XML representation to import
     * @param cleanProvision <b>true</b> means all tables set to be dropped prior to feed
     * @param clearTransactions <b>true</b> means all outstanding transaction tables set to be dropped prior to feed
     * @return import response wrapping a result message
     */
    public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
                                    String xmlAsString, boolean cleanProvision, boolean clearTransactions){
        return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, getImportMode(cleanProvision, clearTransactions), null);
    }

    /**
     * Send request to server to import an xml feed.
     *
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account identifier
     * @param xmlAsString the XML representation to import
     * @param clean <b>true</b> means all tables set to be dropped prior to feed
     * @param clear <b>true</b> means all outstanding transaction tables set to be dropped prior to feed
     * @param reportLevel can be null or the report level
     * @return import response wrapping a result message
     */
    public ImportResponse importXML(String ipsEndpoint, String authenticationID, String authenticationCode, long participantAccountID,
                                    String xmlAsString, boolean clean, boolean clear, String reportLevel){
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        // clean is checked before clear, so clean=true with clear=true gives
        // DELETE_EVERYTHING_FIRST, matching getImportMode.
        if (clean){
            return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, ImportFeedConstants.DELETE_EVERYTHING_FIRST, reportLevel);
        }
        if (clear){
            return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, ImportFeedConstants.CLEAR_TRANSACTIONS, reportLevel);
        }
        return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, ImportFeedConstants.ADDITIVE, reportLevel);
    }

    /**
     * Base code for importing XML
     * @param mcServiceLocationBean description of the service the request is directed at
     * @param mcAuthenticationBean the authentication object
     * @param xmlAsString the xml string to feed to IPS
     * @param importMode how to set about the import
     * @param reportLevel can be null or the report level
     * @return response indicating success/failure
     */
    public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
                                    String xmlAsString, String importMode, String reportLevel) {
        // Exceptions raised while building or sending the request come back through this object
        // rather than being thrown.
        ImportResponseImpl importResponseImpl = new ImportResponseImpl();
        // Whitespace-only XML counts as empty. It is rejected before any URL is built or any
        // connection is opened.
        if ((xmlAsString == null) || (xmlAsString.trim().length() == 0)){
            importResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
            importResponseImpl.setResponseMessage("XML string is empty or null");
            return importResponseImpl;
        } else {
            OutputStreamWriter outputStreamWriter = null;
            BufferedReader bufferedReader = null;
            try{
                // Establish the basics
                StringBuilder sb = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
                // The path becomes the common part followed by import/<accountID>, e.g. import/42
                // for account 42.
                sb.append(getImportVerb()).append("/");
                sb.append(mcAuthenticationBean.getParticipantAccountID());
                // The first query parameter takes "?" and later ones take "&". Example:
                // CLEAR_TRANSACTIONS with report level "full" gives import/42?clear=y&report=full,
                // and ADDITIVE with the same level gives import/42?report=full.
                String addCharacter="?";
                // Mode names match case-insensitively, and at most one mode flag is ever added. A
                // null mode is treated as ADDITIVE.
                if (ImportFeedConstants.DELETE_EVERYTHING_FIRST.equalsIgnoreCase(importMode)){
                    sb.append(addCharacter + "clean=y");
                    addCharacter = "&";
                } else if (ImportFeedConstants.CLEAR_TRANSACTIONS.equalsIgnoreCase(importMode)){
                    sb.append(addCharacter + "clear=y");
                    addCharacter = "&";
                } else if (ImportFeedConstants.CONFIG_REPLACE.equalsIgnoreCase(importMode)){
                    sb.append(addCharacter + "configreplace=y");
                    addCharacter = "&";
                } else if (ImportFeedConstants.ADDITIVE.equalsIgnoreCase(importMode) || (importMode == null)) {
                    // Nothing... sequence for completeness
                } else {
                    // An unrecognised mode is returned as an error without contacting the server.
                    // The finally block still runs, with both streams null.
                    importResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
                    importResponseImpl.setResponseMessage("Import mode not understood: " + importMode);
                    return importResponseImpl;
                }
                // Only null skips this parameter. An empty string still produces "report=" with no
                // value.
                if (reportLevel != null){
                    sb.append(addCharacter + "report=");
                    sb.append(reportLevel);
                }

                // Then the perpetrator
                MessageHelper.addPerpetrator(mcAuthenticationBean, sb);

                // Create connection
                URL url = new URL(sb.toString());
                URLConnection urlConnection = url.openConnection();
                // Zero means no read timeout, so a slow import blocks until the server replies or
                // the connection drops.
                urlConnection.setReadTimeout(0);
                urlConnection.setRequestProperty("Content-Type", "text/xml;charset=UTF8");
                // This must be set before getOutputStream, which otherwise throws. For HTTP it
                // also turns the request into a POST.
                urlConnection.setDoOutput(true);

                // Feed XML to the connection
                outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF8");
                outputStreamWriter.write(xmlAsString);
                // The body must be complete and the writer closed before the headers are read,
                // because asking for the response sends the request.
                outputStreamWriter.close();

                // Read reply from server
                loadResponseFromHeaders(importResponseImpl, urlConnection.getHeaderFields());
                // client could look for more headers

                InputStream inputStream = urlConnection.getInputStream();
                // The reply is decoded as UTF-8 whatever charset the server declares.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line = null;
                // Each reply line becomes a separate error report. An empty body adds none.
                while (null != (line = bufferedReader.readLine())) {
                    importResponseImpl.addErrorReport(line);
                }

            } catch (ManagementClientException mce){
                // This catch keeps the server's own message instead of the generic text, so it has
                // to stay ahead of the catch for Exception.
                importResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
                importResponseImpl.setResponseMessage(mce.getResponseMessage());
                return importResponseImpl;
            }
            catch (Exception exception){
                // Any other failure, such as a malformed URL or an I/O error, is folded into an
                // EXCEPTION response.
                importResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
                importResponseImpl.setResponseMessage("General exception detected when communicating with IPS. " +
                        "Message is: " + exception.getMessage() + ". Stack trace is: " + Arrays.toString(exception.getStackTrace()));
                exception.printStackTrace();
                return importResponseImpl;
            } finally {
                // This runs on every return from inside the try, including the unknown-mode
                // return, so either stream may still be null here.
                closeURLConnection(importResponseImpl, outputStreamWriter, bufferedReader);

            }
        }
        // Reached only when the exchange completed. The response code is whatever
        // loadResponseFromHeaders set.
        return importResponseImpl;
    }

    /**
     * Get import mode based on boolean inputs
     * @param clean True if we want to drop other data
     * @param clear True if we want to clear out transactions
     * @return import mode
     */
    protected String getImportMode(boolean clean, boolean clear){
        // clean takes precedence: clean=true with clear=true yields DELETE_EVERYTHING_FIRST.
        // CONFIG_REPLACE is never produced here and can only be requested through the string-mode
        // importXML.
        if (clean){
            return ImportFeedConstants.DELETE_EVERYTHING_FIRST;
        } else if (clear) {
            return ImportFeedConstants.CLEAR_TRANSACTIONS;
        } else {
            return ImportFeedConstants.ADDITIVE;
        }
    }

    /**
     * Get the verb used in the import URL
     * @return import verb
     */
    protected String getImportVerb(){
        // Overriding this changes the path segment used by both importXML request builders.
        return "import";
    }

    /**
     * Send request to server to import an xml feed.
     *
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account identifier
     * @param xmlAsString the XML representation to import
     * @param suggestionConfigurationName import for a different suggestion configuration name
     * @return import response wrapping a result message
     */
    public ImportResponse importXML(String ipsEndpoint, String authenticationID, String authenticationCode,
                                    long participantAccountID, String xmlAsString, String suggestionConfigurationName){
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        return importXML(mcServiceLocationBean, mcAuthenticationBean, xmlAsString, suggestionConfigurationName);
    }

    /**
     * Send request to server to import an xml feed.
     *
     * @param mcServiceLocationBean description of the service the request is directed at
     * @param mcAuthenticationBean the authentication object
     * @param xmlAsString the XML representation to import
     * @param suggestionConfigurationName import for a different suggestion configuration name
     * @return import response wrapping a result message
     */
    public ImportResponse importXML(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean,
                                    String xmlAsString, String suggestionConfigurationName) {
        ImportResponseImpl importResponseImpl = new ImportResponseImpl();
        if ((xmlAsString == null) || (xmlAsString.trim().length() == 0)){
            importResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
            importResponseImpl.setResponseMessage("XML string is empty or null");
            return importResponseImpl;
        } else {
            OutputStreamWriter outputStreamWriter = null;
            BufferedReader bufferedReader = null;
            try{
                // Establish the basics
                StringBuilder sb = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);
                sb.append(getImportVerb()).append("/");
                sb.append(mcAuthenticationBean.getParticipantAccountID());
                // This variant never adds a mode or report level. sconfig is always the only query
                // parameter, so it always takes "?".
                sb.append("?sconfig=");
                // Encoding keeps reserved characters from breaking the query; e.g. "a b&c" becomes
                // "a+b%26c". A null name makes encode throw NullPointerException, which ends up as
                // an EXCEPTION response.
                sb.append(URLEncoder.encode(suggestionConfigurationName, "UTF-8"));

                // Then the perpetrator
                MessageHelper.addPerpetrator(mcAuthenticationBean, sb);

                // Create connection
                URL url = new URL(sb.toString());
                URLConnection urlConnection = url.openConnection();
                // No read timeout is set here, so the URLConnection default applies.
                urlConnection.setRequestProperty("Content-Type", "text/xml;charset=UTF8");
                urlConnection.setDoOutput(true);

                // Feed XML to the connection
                outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF8");
                outputStreamWriter.write(xmlAsString);
                outputStreamWriter.close();

                // Read reply from server
                loadResponseFromHeaders(importResponseImpl, urlConnection.getHeaderFields());
                // client could look for more headers

            } catch (Exception exception){
                importResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
                importResponseImpl.setResponseMessage("General exception detected when communicating with IPS. " +
                        "Message is: " + exception.getMessage() + ". Stack trace is: " + Arrays.toString(exception.getStackTrace()));
                return importResponseImpl;
            } finally {
                closeURLConnection(importResponseImpl, outputStreamWriter, bufferedReader);

            }
        }
        // Reached on success. The result reflects only the reply headers: the body is never read,
        // no error reports are added, and bufferedReader stays null.
        return importResponseImpl;
    }

    /**
     * Takes a backup of the server configuration
     * @param mcServiceLocationBean object containing information to connect to the service
     * @param mcAuthenticationBean object containing the authentication details
     * @return xml stored in an export response
     */
    public ExportResponse exportConfig(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean){
        // exportConfig and exportConfig3 differ only in the path segment, and neither sends list
        // controls.
        return doExportXml(mcServiceLocationBean, mcAuthenticationBean, "export/", null);
    }

    /**
     * Takes a backup of the server configuration
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account of the participant
     * @return xml stored in an export response
     */
    public ExportResponse exportConfig(String ipsEndpoint, String authenticationID, String authenticationCode,
                                       long participantAccountID){
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        return doExportXml(mcServiceLocationBean, mcAuthenticationBean, "export/", null);
    }

    /**
     * Takes a backup of the server configuration
     * @param mcServiceLocationBean object containing information to connect to the service
     * @param mcAuthenticationBean object containing the authentication details
     * @return xml stored in an export response
     */
    public ExportResponse exportConfig3(MCServiceLocationBean mcServiceLocationBean, MCAuthenticationBean mcAuthenticationBean){
        return doExportXml(mcServiceLocationBean, mcAuthenticationBean, "export3/", null);
    }

    /**
     * Export a list of behaviours
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account of the participant
     * @param lmb list manipulation bean controlling the export list
     * @return xml in the export response
     */
    public ExportResponse exportBehaviours(String ipsEndpoint, String authenticationID, String authenticationCode,
                                           long participantAccountID, MCListManipulationBean lmb){
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        return doExportXml(mcServiceLocationBean, mcAuthenticationBean, "exportBehaviours/", lmb);
    }

    /**
     * Export one or more user records from the IPS database
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account of the participant
     * @param lmb list manipulation bean controlling the export list
     * @return xml in the export response
     */
    public ExportResponse exportUsers(String ipsEndpoint, String authenticationID, String authenticationCode,
                                      long participantAccountID, MCListManipulationBean lmb){
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        return doExportXml(mcServiceLocationBean, mcAuthenticationBean, "exportUsers/", lmb);
    }

    /**
     * Export one or more item records from the IPS database
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account of the participant
     * @param lmb list manipulation bean controlling the export list
     * @return xml in the export response
     */
    public ExportResponse exportItems(String ipsEndpoint, String authenticationID, String authenticationCode,
                                      long participantAccountID, MCListManipulationBean lmb){
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        return doExportXml(mcServiceLocationBean, mcAuthenticationBean, "exportItems/", lmb);
    }

    /**
     * Export one or more suggestion histories as XML
     * @param ipsEndpoint the endpoint for where this method is directed at
     * @param authenticationID the authentication identifier
     * @param authenticationCode the authentication code
     * @param participantAccountID the account of the participant
     * @param lmb list manipulation bean controlling the export list
     * @return xml in the export response
     */
    public ExportResponse exportSuggestionHistories(String ipsEndpoint, String authenticationID, String authenticationCode,
                                                    long participantAccountID, MCListManipulationBean lmb){
        MCServiceLocationBean mcServiceLocationBean = new MCServiceLocationBean(ipsEndpoint);
        MCAuthenticationBean mcAuthenticationBean = new MCAuthenticationBean(authenticationID, authenticationCode, participantAccountID);
        return doExportXml(mcServiceLocationBean, mcAuthenticationBean, "exportSuggestionHistories/", lmb);
    }

    /**
     * Exports XML from the server for the given operation
     * @param mcServiceLocationBean object containing information to connect to the service
     * @param mcAuthenticationBean object containing the authentication details
     * @param operationBit the bit of the URL that controls the specific request
     * @param lmb list manipulation bean controlling the export list
     * @return xml stored in an export response
     */
    public ExportResponse doExportXml(MCServiceLocationBean mcServiceLocationBean,
                                      MCAuthenticationBean mcAuthenticationBean,
                                      String operationBit,
                                      MCListManipulationBean lmb){
        ExportResponseImpl exportResponseImpl = new ExportResponseImpl();
        try{
            // Establish the basics
            StringBuilder requestSB = MessageHelper.buildCommonMessagePart(mcServiceLocationBean, mcAuthenticationBean, MESSAGE_VERSION);

            // operationBit must end with "/" because the account ID follows directly:
            // "exportUsers/" and 42 give exportUsers/42.
            requestSB.append(operationBit);
            requestSB.append(mcAuthenticationBean.getParticipantAccountID());

            // Add list manipulation params if needed
            if (lmb != null){
                // Without a bean, no query string is added at all.
                requestSB.append("?");
                requestSB.append(MessageHelper.getInstance().buildListManipulationControls(lmb));
            }

            // Then the perpetrator
            MessageHelper.addPerpetrator(mcAuthenticationBean, requestSB);

            // Retrieve the requested string
            URL url = new URL(requestSB.toString());
            URLConnection urlConnection = url.openConnection();
            // With no read timeout, large exports can take as long as the server needs.
            urlConnection.setReadTimeout(0);
            // No request body is sent, so for HTTP the request stays a GET.
            urlConnection.setDoOutput(false);

            // Read reply from server
            loadResponseFromHeaders(exportResponseImpl, urlConnection.getHeaderFields());
            // client could look for more headers

            String exportedXML = null;

            // The headers above were read first. Reading them sent the request, and the body read
            // here belongs to the same response.
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while (null != (line = reader.readLine())) {
                    // Every line gets "\n", so the result always ends with a newline and CRLF
                    // endings become LF; e.g. lines "<a>" and "</a>" give "<a>\n</a>\n".
                    sb.append(line);
                    sb.append("\n");
                }
                exportedXML = sb.toString();
            } catch (IOException e) {
                // A read failure after a successful reply becomes EXCEPTION in the catch below; a
                // failure the headers already reported keeps its code, with null XML.
                e.printStackTrace();
                if (exportResponseImpl.isSuccessfull()) throw e;
            } finally {
                try {
                    // Closes the stream the reader wraps. If getInputStream failed above, this
                    // call can throw again and is only logged.
                    urlConnection.getInputStream().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            exportResponseImpl.setResponseXML(exportedXML);

        } catch (Exception exception){
            exportResponseImpl.setResponseCode(OperationResponse.OPERATION_RESPONSE_CODES.EXCEPTION);
            exportResponseImpl.setResponseMessage("General exception detected when communicating with IPS. " +
                    "Message is: " + exception.getMessage() + ". Stack trace is: " + Arrays.toString(exception.getStackTrace()));
        }

        return exportResponseImpl;
    }
}
