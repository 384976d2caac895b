package com.calrivia.ips001.client.clients.impl;

import com.calrivia.ips001.client.clients.JournalClient;
import com.calrivia.ips001.client.responses.ExportResponse;
import com.calrivia.ips001.client.responses.OperationResponse;
import com.calrivia.ips001.client.responses.impl.ExportResponseImpl;
import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.utils.MessageHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Client for journal 2.1.0 client calls
 *
 */
public class JournalClient_2_1_0 extends ParentClient_2_1_0 implements JournalClient {


    /**
     * Journal client message version
     */
    public static final String MESSAGE_VERSION = "2.1.0";


    /**
     * Obtain highest journal token for a participant account
     * @param ipsEndpoint the end point of an IPS server
     * @param authenticationCode the authentication code
     * @param authenticationCred the authentication cred
     * @param participantAccountID the participant account id
     * @return the highest journal token, or 0 if the request failed
     */
    public long getHighestJournalToken(String ipsEndpoint, String authenticationCode,
                                       String authenticationCred, long participantAccountID){
        // The token stays 0 when a ManagementClientException occurs, so 0 also signals failure.
        long highestToken = 0;
        try{
            MessageHelper messageHelper = MessageHelper.getInstance();
            // Arguments go to the bean in the order given: authenticationCode first,
            // authenticationCred second.
            StringBuilder requestSB = MessageHelper.buildCommonMessagePart
                    (new MCServiceLocationBean(ipsEndpoint),
                    new MCAuthenticationBean(authenticationCode, authenticationCred, participantAccountID), MESSAGE_VERSION);
            // The path ends with a slash after the account, e.g. journalEnd/42/.
            requestSB.append("journalEnd/");
            requestSB.append(participantAccountID);
            requestSB.append("/");

            // Retrieve the requested string
            String responseString = messageHelper.sendAndReceiveHTTPMessage
                    (requestSB.toString(), null,
                            MessageHelper.HTTP_METHOD.GET, MessageHelper.getTimeout());
            // A reply that is null or not a plain decimal long makes parseLong throw
            // NumberFormatException. That exception is not caught here and reaches the caller.
            highestToken = Long.parseLong(responseString);
        } catch (ManagementClientException mce){
            mce.printStackTrace();
        }
        return highestToken;
    }

    /**
     * Pull journal information starting from a given position
     * @param ipsEndpoint the end point of an IPS server
     * @param authenticationCode the authentication code
     * @param authenticationCred the authentication cred
     * @param participantAccountID the participant account id
     * @param lmb generic list manipulation bean that defines what is to be export
     * @return the journal information
     */
    public ExportResponse getJournalData(String ipsEndpoint, String authenticationCode, String authenticationCred,
                                         long participantAccountID, MCListManipulationBean lmb) {
        ExportResponseImpl exportResponseImpl = new ExportResponseImpl();
        try{
            // Establish the basics
            StringBuilder requestSB = new StringBuilder(ipsEndpoint);
            requestSB.append("/");
            requestSB.append("cred");
            requestSB.append("/");
            requestSB.append(authenticationCode);
            requestSB.append("/");
            requestSB.append(authenticationCred);
            requestSB.append("/");
            requestSB.append(MESSAGE_VERSION);
            requestSB.append("/");
            requestSB.append("journal");
            requestSB.append("/");
            requestSB.append(participantAccountID);

            // Add list manipulation params if needed
            if (lmb != null){
                // Without a bean, the URL has no query string.
                requestSB.append("?");
                requestSB.append(MessageHelper.getInstance().buildListManipulationControls(lmb));
            }

            // Retrieve the requested string
            URL url = new URL(requestSB.toString());
            URLConnection urlConnection = url.openConnection();
            // Zero means no read timeout.
            urlConnection.setReadTimeout(0);
            urlConnection.setDoOutput(false);

            // Read reply from server
            loadResponseFromHeaders(exportResponseImpl, urlConnection.getHeaderFields());
            // client could look for more headers

            String exportedXML = null;

            try {
                // This reads the same way as ImportClient_2_1_0.doExportXml. Each line ends with
                // "\n", and a read failure after a successful reply becomes EXCEPTION.
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while (null != (line = reader.readLine())) {
                    sb.append(line);
                    sb.append("\n");
                }
                exportedXML = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
                if (exportResponseImpl.isSuccessfull()) throw e;
            } finally {
                try {
                    // If getInputStream failed above, this call can throw again and is only
                    // logged.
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
