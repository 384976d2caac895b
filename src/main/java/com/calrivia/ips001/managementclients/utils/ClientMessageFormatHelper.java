/*
 * Builds and caches XStream formatters that map the management-client data model classes to and
 * from XML, with one formatter per kind of response and usually a summaries and a details variant.
 * Each public getter checks its own static field, builds a new formatter through createFormatter
 * only when that field is still null, registers element names, attribute names and field renames
 * on it, stores it and returns it, so every later call shares that one configured instance.
 * Summary formatters mostly bind a list element name and put a few identifying fields on
 * attributes. Detail formatters add the object version and the names of nested collections and
 * their elements. Formatters are independent of each other, so the same class can appear with
 * different names depending on which getter's formatter reads or writes it.
 */
package com.calrivia.ips001.managementclients.utils;

import com.calrivia.ips001.client.responses.impl.ParticipantAccountResponseImpl;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttribute;
import com.calrivia.ips001.managementclients.responses.datamodel.MCAttributeDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCBehaviour;
import com.calrivia.ips001.managementclients.responses.datamodel.MCConfiguration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCCredentials;
import com.calrivia.ips001.managementclients.responses.datamodel.MCDomain;
import com.calrivia.ips001.managementclients.responses.datamodel.MCEnvironment;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterGroup;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCFilterSetConstituent;
import com.calrivia.ips001.managementclients.responses.datamodel.MCItem;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSAccount;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSPersonalisationHistoricalRun;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSchedule;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSScheduleRule;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSegmentationMerge;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSuggestionArgument;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLPSSuggestionMerge;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLicense;
import com.calrivia.ips001.managementclients.responses.datamodel.MCLicenseConstituent;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMerchandisingRule;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMerchandisingRuleDetail;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMerchandisingSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCMetaData;
import com.calrivia.ips001.managementclients.responses.datamodel.MCParticipant;
import com.calrivia.ips001.managementclients.responses.datamodel.MCProcess;
import com.calrivia.ips001.managementclients.responses.datamodel.MCProcessConfiguration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCRequestPoint;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestion;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionConfiguration;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionDefinition;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionList;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSet;
import com.calrivia.ips001.managementclients.responses.datamodel.MCSuggestionSetConstituent;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;
import com.thoughtworks.xstream.XStream;

import java.util.List;

/**
 * Holds only static state and static getters. Callers pick the getter that matches the message
 * they are reading or writing, because aliases registered on one formatter have no effect on any
 * other.
 */
public class ClientMessageFormatHelper {
    /**
     * Each static XStream field below caches exactly one formatter; it stays null until its getter
     * is first called, after which the getter returns the stored instance without rebuilding it.
     */
    private static XStream itemSummariesFormatter;
    private static XStream itemDetailsFormatter;

    private static XStream userSummariesFormatter;
    private static XStream userDetailsFormatter;

    private static XStream authenticationFormatter;

    private static XStream behaviourSummariesFormatter;
    private static XStream behaviourDetailsFormatter;

    private static XStream attributeDefinitionSummariesFormatter;
    private static XStream attributeDefinitionDetailsFormatter;

    private static XStream suggestionDefinitionSummariesFormatter;

    private static XStream filterDefinitionSummariesFormatter;
    private static XStream filterDefinitionDetailsFormatter;

    private static XStream filterGroupSummariesXMLFormatter;

    private static XStream requestPointSummariesFormatter;
    private static XStream requestPointDetailsFormatter;

    private static XStream processSummariesFormatter;
    private static XStream processDetailsFormatter;

    private static XStream suggestionSetSummariesFormatter;
    private static XStream suggestionSetDetailsFormatter;

    private static XStream filterSetSummariesFormatter;
    private static XStream filterSetDetailsFormatter;

    private static XStream suggestionListSummariesFormatter;
    private static XStream suggestionListDetailsFormatter;

    private static XStream suggestionConfigurationSummariesFormatter;
    private static XStream suggestionConfigurationDetailsFormatter;

    private static XStream configurationSummariesFormatter;
    private static XStream configurationDetailsFormatter;

    private static XStream merchandisingSetSummariesFormatter;
    private static XStream merchandisingSetDetailsFormatter;

    /**
     * The participant account formatters map ParticipantAccountResponseImpl rather than an MC data
     * model class; it still lies under com.calrivia.ips001, so createFormatter's wildcard
     * permission covers it.
     */
    private static XStream participantAccountSummariesFormatter;
    private static XStream participantAccountDetailsFormatter;

    private static XStream credentialsFormatter;

    /**
     * Backs getStringListXMLFormatter, which is not tied to any data model class and only names a
     * list and its string elements.
     */
    private static XStream stringListFormatter;

    private static XStream licenseFormatter;

    private static XStream domainDetailsFormatter;
    private static XStream environmentDetailsFormatter;

    private static XStream participantDetailsFormatter;

    /**
     * The three LPS fields cache formatters for the account with its list and merge settings, for
     * the history of personalisation runs, and for schedules with their rules.
     */
    private static XStream lpsAccountFormatter;
    private static XStream lpsRunHistoryFormatter;
    private static XStream lpsScheduleFormatter;

    /**
     * Describes a schedule and its rules entirely in attributes. A schedule with objectVersion 3
     * is written with objVer="3" on the lpsschedule element, and its other simple fields appear as
     * attributes under their own names.
     */
    public static XStream getLPSScheduleFormatter() {
        if (lpsScheduleFormatter == null) {
            XStream formatter = createFormatter();

            // The element name lpsschedule is bound to MCLPSSchedule for both writing and reading,
            // so incoming XML must use this name for XStream to pick the class.
            formatter.alias("lpsschedule", MCLPSSchedule.class);
            // Each useAttributeFor moves a field from a child element to an attribute; the
            // aliasField that follows keeps the attribute name equal to the field name, except
            // where objectVersion is written as objVer.
            formatter.useAttributeFor(MCLPSSchedule.class, "listName");
            formatter.aliasField("listName", MCLPSSchedule.class, "listName");
            formatter.useAttributeFor(MCLPSSchedule.class, "startDate");
            formatter.aliasField("startDate", MCLPSSchedule.class, "startDate");
            formatter.useAttributeFor(MCLPSSchedule.class, "endDate");
            formatter.aliasField("endDate", MCLPSSchedule.class, "endDate");
            formatter.useAttributeFor(MCLPSSchedule.class, "objectVersion");
            formatter.aliasField("objVer", MCLPSSchedule.class, "objectVersion");

            // MCLPSScheduleRule is configured on the same formatter as the schedule, so rule
            // objects reached while writing a schedule also get the lpsschedulerule element and
            // attribute form.
            formatter.alias("lpsschedulerule", MCLPSScheduleRule.class);
            formatter.useAttributeFor(MCLPSScheduleRule.class, "name");
            formatter.aliasField("name", MCLPSScheduleRule.class, "name");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "runFrequency");
            formatter.aliasField("runFrequency", MCLPSScheduleRule.class, "runFrequency");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "oneOffScheduleDate");
            formatter.aliasField("oneOffScheduleDate", MCLPSScheduleRule.class, "oneOffScheduleDate");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "nextRunTimestamp");
            formatter.aliasField("nextRunTimestamp", MCLPSScheduleRule.class, "nextRunTimestamp");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "lastRunTimestamp");
            formatter.aliasField("lastRunTimestamp", MCLPSScheduleRule.class, "lastRunTimestamp");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "scheduleHour");
            formatter.aliasField("scheduleHour", MCLPSScheduleRule.class, "scheduleHour");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "scheduleMin");
            formatter.aliasField("scheduleMin", MCLPSScheduleRule.class, "scheduleMin");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "weekdays");
            formatter.aliasField("weekdays", MCLPSScheduleRule.class, "weekdays");
            formatter.useAttributeFor(MCLPSScheduleRule.class, "objectVersion");
            formatter.aliasField("objVer", MCLPSScheduleRule.class, "objectVersion");
            // remaining is handled like the other rule fields: written as an attribute under its
            // own name. Renaming the field on the class requires changing both calls here.
            formatter.useAttributeFor(MCLPSScheduleRule.class, "remaining");
            formatter.aliasField("remaining", MCLPSScheduleRule.class, "remaining");

            // The formatter is only stored after every alias is registered, so the field never
            // holds a half-configured instance within a single call sequence.
            lpsScheduleFormatter = formatter;
        }
        return lpsScheduleFormatter;
    }

    /**
     * Writes a run history record as one lpsrunhistory element. All listed fields, including
     * status and message, are written as attributes under their own names.
     */
    public static XStream getLPSRunHistoryFormatter() {
        if (lpsRunHistoryFormatter == null) {
            XStream formatter = createFormatter();

            // The element name lpsrunhistory selects MCLPSPersonalisationHistoricalRun when
            // reading, and it is written in place of the class name when writing.
            formatter.alias("lpsrunhistory", MCLPSPersonalisationHistoricalRun.class);
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "runSource");
            formatter.aliasField("runSource", MCLPSPersonalisationHistoricalRun.class, "runSource");
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "configurationListName");
            formatter.aliasField("configurationListName", MCLPSPersonalisationHistoricalRun.class, "configurationListName");
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "startTime");
            formatter.aliasField("startTime", MCLPSPersonalisationHistoricalRun.class, "startTime");
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "endTime");
            formatter.aliasField("endTime", MCLPSPersonalisationHistoricalRun.class, "endTime");
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "runDuration");
            formatter.aliasField("runDuration", MCLPSPersonalisationHistoricalRun.class, "runDuration");
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "visitorsProcessed");
            formatter.aliasField("visitorsProcessed", MCLPSPersonalisationHistoricalRun.class, "visitorsProcessed");
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "status");
            formatter.aliasField("status", MCLPSPersonalisationHistoricalRun.class, "status");
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "message");
            formatter.aliasField("message", MCLPSPersonalisationHistoricalRun.class, "message");
            // This class carries its version in rowVersion rather than objectVersion, but it is
            // still written as objVer, so clients see the same attribute name as on other objects;
            // a rowVersion of 7 appears as objVer="7".
            formatter.useAttributeFor(MCLPSPersonalisationHistoricalRun.class, "rowVersion");
            formatter.aliasField("objVer", MCLPSPersonalisationHistoricalRun.class, "rowVersion");

            lpsRunHistoryFormatter = formatter;
        }
        return lpsRunHistoryFormatter;
    }

    /**
     * Configures one formatter for the LPS account together with its list, suggestion argument,
     * suggestion merge and segmentation merge classes, so an object graph that mixes these types
     * is read and written with a single instance.
     */
    public static XStream getLPSAccountFormater() {
        if (lpsAccountFormatter == null) {
            XStream formatter = createFormatter();

            // Account fields, including the service and execution credentials and both endpoints,
            // become attributes of lpsaccount; only objectVersion is renamed, to objVer.
            formatter.alias("lpsaccount", MCLPSAccount.class);
            formatter.useAttributeFor(MCLPSAccount.class, "ipsServiceEndpoint");
            formatter.aliasField("ipsServiceEndpoint", MCLPSAccount.class, "ipsServiceEndpoint");
            formatter.useAttributeFor(MCLPSAccount.class, "ipsServiceUser");
            formatter.aliasField("ipsServiceUser", MCLPSAccount.class, "ipsServiceUser");
            formatter.useAttributeFor(MCLPSAccount.class, "ipsServicePass");
            formatter.aliasField("ipsServicePass", MCLPSAccount.class, "ipsServicePass");
            formatter.useAttributeFor(MCLPSAccount.class, "ipsExecutionUser");
            formatter.aliasField("ipsExecutionUser", MCLPSAccount.class, "ipsExecutionUser");
            formatter.useAttributeFor(MCLPSAccount.class, "ipsExecutionPass");
            formatter.aliasField("ipsExecutionPass", MCLPSAccount.class, "ipsExecutionPass");
            formatter.useAttributeFor(MCLPSAccount.class, "listCode");
            formatter.aliasField("listCode", MCLPSAccount.class, "listCode");
            formatter.useAttributeFor(MCLPSAccount.class, "objectVersion");
            formatter.aliasField("objVer", MCLPSAccount.class, "objectVersion");
            formatter.useAttributeFor(MCLPSAccount.class, "lpsServiceEndpoint");
            formatter.aliasField("lpsServiceEndpoint", MCLPSAccount.class, "lpsServiceEndpoint");


            // MCLPSList settings such as batch size and personalisations per minute are written as
            // attributes under their own names. For example, a batch size of 500 appears as
            // personalisationBatchSize="500".
            formatter.alias("lpslist", MCLPSList.class);
            formatter.useAttributeFor(MCLPSList.class, "configurationlistName");
            formatter.aliasField("configurationlistName", MCLPSList.class, "configurationlistName");
            formatter.useAttributeFor(MCLPSList.class, "emailServiceProvider");
            formatter.aliasField("emailServiceProvider", MCLPSList.class, "emailServiceProvider");
            formatter.useAttributeFor(MCLPSList.class, "emailServiceSegment");
            formatter.aliasField("emailServiceSegment", MCLPSList.class, "emailServiceSegment");
            formatter.useAttributeFor(MCLPSList.class, "emailServiceEndpoint");
            formatter.aliasField("emailServiceEndpoint", MCLPSList.class, "emailServiceEndpoint");
            formatter.useAttributeFor(MCLPSList.class, "emailServiceTicket");
            formatter.aliasField("emailServiceTicket", MCLPSList.class, "emailServiceTicket");
            formatter.useAttributeFor(MCLPSList.class, "personaliseOnSubscription");
            formatter.aliasField("personaliseOnSubscription", MCLPSList.class, "personaliseOnSubscription");
            formatter.useAttributeFor(MCLPSList.class, "specificSubscribesOnly");
            formatter.aliasField("specificSubscribesOnly", MCLPSList.class, "specificSubscribesOnly");
            formatter.useAttributeFor(MCLPSList.class, "personalisationBatchSize");
            formatter.aliasField("personalisationBatchSize", MCLPSList.class, "personalisationBatchSize");
            formatter.useAttributeFor(MCLPSList.class, "personalisationsPerMinute");
            formatter.aliasField("personalisationsPerMinute", MCLPSList.class, "personalisationsPerMinute");
            formatter.useAttributeFor(MCLPSList.class, "ipsRequestCode");
            formatter.aliasField("ipsRequestCode", MCLPSList.class, "ipsRequestCode");
            // omitField stops runStatus from being written, and XStream also ignores it when
            // reading, so a runStatus element in incoming XML does not set the field.
            formatter.omitField(MCLPSList.class, "runStatus");

            // Suggestion arguments carry argumentKey, argumentValue and argumentOrder as
            // attributes of lpssuggarg; nothing here sorts them, so argumentOrder is just passed
            // through as data.
            formatter.alias("lpssuggarg", MCLPSSuggestionArgument.class);
            formatter.useAttributeFor(MCLPSSuggestionArgument.class, "argumentKey");
            formatter.aliasField("argumentKey", MCLPSSuggestionArgument.class, "argumentKey");
            formatter.useAttributeFor(MCLPSSuggestionArgument.class, "argumentValue");
            formatter.aliasField("argumentValue", MCLPSSuggestionArgument.class, "argumentValue");
            formatter.useAttributeFor(MCLPSSuggestionArgument.class, "argumentOrder");
            formatter.aliasField("argumentOrder", MCLPSSuggestionArgument.class, "argumentOrder");

            // Suggestion merge entries pair an IPS response key with a column prefix and an order
            // value, all written as attributes of lpssuggmerge.
            formatter.alias("lpssuggmerge", MCLPSSuggestionMerge.class);
            formatter.useAttributeFor(MCLPSSuggestionMerge.class, "ipsSuggestionResponseKey");
            formatter.aliasField("ipsSuggestionResponseKey", MCLPSSuggestionMerge.class, "ipsSuggestionResponseKey");
            formatter.useAttributeFor(MCLPSSuggestionMerge.class, "emailServiceColumnPrefix");
            formatter.aliasField("emailServiceColumnPrefix", MCLPSSuggestionMerge.class, "emailServiceColumnPrefix");
            formatter.useAttributeFor(MCLPSSuggestionMerge.class, "mergeOrder");
            formatter.aliasField("mergeOrder", MCLPSSuggestionMerge.class, "mergeOrder");

            // Segmentation merges use emailServiceColumnName where suggestion merges use
            // emailServiceColumnPrefix; both keep mergeOrder as an attribute with the same name.
            formatter.alias("lpssegmerge", MCLPSSegmentationMerge.class);
            formatter.useAttributeFor(MCLPSSegmentationMerge.class, "ipsSegmentationResponseKey");
            formatter.aliasField("ipsSegmentationResponseKey", MCLPSSegmentationMerge.class, "ipsSegmentationResponseKey");
            formatter.useAttributeFor(MCLPSSegmentationMerge.class, "emailServiceColumnName");
            formatter.aliasField("emailServiceColumnName", MCLPSSegmentationMerge.class, "emailServiceColumnName");
            formatter.useAttributeFor(MCLPSSegmentationMerge.class, "mergeOrder");
            formatter.aliasField("mergeOrder", MCLPSSegmentationMerge.class, "mergeOrder");

            // The getter name is spelled getLPSAccountFormater; callers must use that exact
            // spelling.
            lpsAccountFormatter = formatter;
        }
        return lpsAccountFormatter;
    }

    /**
     * Summary form of merchandising sets: each mset element carries only attributes, so a set
     * coded M1 at level 2 becomes mset code="M1" with name, desc, level="2" and objVer attributes.
     * Rules are not given names here.
     */
    public static XStream getMerchandisingSummariesXMLFormatter() {
        if (merchandisingSetSummariesFormatter == null) {

            XStream formatter = createFormatter();

            // Binds the element name msets to List, so a collection of sets read or written
            // through this formatter is carried under msets.
            formatter.alias("msets", List.class);

            formatter.alias("mset", MCMerchandisingSet.class);
            formatter.useAttributeFor(MCMerchandisingSet.class, "merchandisingSetCode");
            formatter.aliasField("code", MCMerchandisingSet.class, "merchandisingSetCode");
            // name becomes an attribute under its own name, while the fields before and after it
            // are renamed (merchandisingSetCode to code, description to desc).
            formatter.useAttributeFor(MCMerchandisingSet.class, "name");

            formatter.useAttributeFor(MCMerchandisingSet.class, "description");
            formatter.aliasField("desc", MCMerchandisingSet.class, "description");
            formatter.useAttributeFor(MCMerchandisingSet.class, "merchandisingLevel");
            formatter.aliasField("level", MCMerchandisingSet.class, "merchandisingLevel");
            formatter.useAttributeFor(MCMerchandisingSet.class, "objectVersion");
            formatter.aliasField("objVer", MCMerchandisingSet.class, "objectVersion");

            merchandisingSetSummariesFormatter = formatter;
        }

        return merchandisingSetSummariesFormatter;
    }


    /**
     * Detail form of a merchandising set, which names the nested rules and details. Only the code
     * and objVer are attributes here; description and level become child elements named desc and
     * level, unlike the summary form.
     */
    public static XStream getMerchandisingDetailsXMLFormatter() {
        if (merchandisingSetDetailsFormatter == null) {

            XStream formatter = createFormatter();

            formatter.alias("mset", MCMerchandisingSet.class);
            // Only merchandisingSetCode and objectVersion are made attributes, so the other
            // renamed set fields are written as child elements.
            formatter.useAttributeFor(MCMerchandisingSet.class, "merchandisingSetCode");

            formatter.aliasField("code", MCMerchandisingSet.class, "merchandisingSetCode");
            formatter.useAttributeFor(MCMerchandisingSet.class, "objectVersion");
            formatter.aliasField("objVer", MCMerchandisingSet.class, "objectVersion");
            formatter.aliasField("desc", MCMerchandisingSet.class, "description");
            formatter.aliasField("level", MCMerchandisingSet.class, "merchandisingLevel");
            // The merchandisingRules collection is written as a rules element, and each entry
            // inside it is named rule by the alias registered just below.
            formatter.aliasField("rules", MCMerchandisingSet.class, "merchandisingRules");

            // A rule's code is an attribute, and its other fields become child elements such as
            // srcKey and undefSrcValAction. Its details collection is named details.
            formatter.alias("rule", MCMerchandisingRule.class);
            formatter.useAttributeFor(MCMerchandisingRule.class, "merchandisingRuleCode");
            formatter.aliasField("code", MCMerchandisingRule.class, "merchandisingRuleCode");
            formatter.aliasField("desc", MCMerchandisingRule.class, "description");
            formatter.aliasField("srcKey", MCMerchandisingRule.class, "sourceKey");
            formatter.aliasField("undefSrcValAction", MCMerchandisingRule.class, "undefinedSourceValueAction");
            formatter.aliasField("details", MCMerchandisingRule.class, "merchandisingRuleDetails");


            // Each rule detail is a detail element whose seq is an attribute. Source and target
            // values are child elements named srcVal, tgtKey and tgtVal; for example seq 1 is
            // written as detail seq="1".
            formatter.alias("detail", MCMerchandisingRuleDetail.class);
            formatter.useAttributeFor(MCMerchandisingRuleDetail.class, "seq");
            formatter.aliasField("srcVal", MCMerchandisingRuleDetail.class, "sourceValue");
            formatter.aliasField("tgtKey", MCMerchandisingRuleDetail.class, "targetKey");
            formatter.aliasField("tgtVal", MCMerchandisingRuleDetail.class, "targetValue");

            merchandisingSetDetailsFormatter = formatter;
        }

        return merchandisingSetDetailsFormatter;
    }

    /**
     * Maps configuration entries with key, seq, value and objVer as attributes of a config
     * element, so one entry reads as config key="k" seq="1" value="v" objVer="2".
     */
    public static XStream getConfigurationSummariesFormatter(){
        if(configurationSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("configs",List.class);
            formatter.alias("config",MCConfiguration.class);
            formatter.useAttributeFor(MCConfiguration.class, "key");
            formatter.useAttributeFor(MCConfiguration.class, "seq");
            formatter.useAttributeFor(MCConfiguration.class, "value");
            formatter.useAttributeFor(MCConfiguration.class, "objectVersion");
            formatter.aliasAttribute(MCConfiguration.class, "objectVersion", "objVer");

            configurationSummariesFormatter = formatter;
        }

        return configurationSummariesFormatter;
    }

    /**
     * Registers the same configs, config and attribute mapping as the summaries formatter, but
     * builds and caches a separate instance in configurationDetailsFormatter.
     */
    public static XStream getConfigurationDetailsFormatter(){
        if(configurationDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("configs",List.class);
            formatter.alias("config",MCConfiguration.class);
            formatter.useAttributeFor(MCConfiguration.class, "key");
            formatter.useAttributeFor(MCConfiguration.class, "seq");
            formatter.useAttributeFor(MCConfiguration.class, "value");
            formatter.useAttributeFor(MCConfiguration.class, "objectVersion");
            formatter.aliasAttribute(MCConfiguration.class, "objectVersion", "objVer");


            configurationDetailsFormatter = formatter;
        }

        return configurationDetailsFormatter;
    }

    /**
     * Suggestion configurations are written as sConfig elements whose name field appears as a code
     * attribute and objectVersion as objVer; the list element is named sConfigs.
     */
    public static XStream getSuggestionConfigurationSummariesFormatter(){
        if(suggestionConfigurationSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("sConfigs",List.class);
            formatter.alias("sConfig",MCSuggestionConfiguration.class);
            formatter.useAttributeFor(MCSuggestionConfiguration.class, "name");
            formatter.aliasAttribute(MCSuggestionConfiguration.class, "name", "code");
            formatter.useAttributeFor(MCSuggestionConfiguration.class, "objectVersion");
            formatter.aliasAttribute(MCSuggestionConfiguration.class, "objectVersion", "objVer");

            suggestionConfigurationSummariesFormatter = formatter;
        }

        return suggestionConfigurationSummariesFormatter;
    }

    /**
     * Same registrations as the summaries variant; changing one of these two formatters does not
     * change the other, so both must be edited to keep the formats identical.
     */
    public static XStream getSuggestionConfigurationDetailsFormatter(){
        if(suggestionConfigurationDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("sConfigs",List.class);
            formatter.alias("sConfig",MCSuggestionConfiguration.class);
            formatter.useAttributeFor(MCSuggestionConfiguration.class, "name");
            formatter.aliasAttribute(MCSuggestionConfiguration.class, "name", "code");
            formatter.useAttributeFor(MCSuggestionConfiguration.class, "objectVersion");
            formatter.aliasAttribute(MCSuggestionConfiguration.class, "objectVersion", "objVer");


            suggestionConfigurationDetailsFormatter = formatter;
        }

        return suggestionConfigurationDetailsFormatter;
    }

    /**
     * The summary of a suggestion list exposes only suggestionConfigurationCode, renamed to the
     * attribute code; no object version attribute is configured here.
     */
    public static XStream getSuggestionListSummariesFormatter(){
        if(suggestionListSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("slists",List.class);
            formatter.alias("slist",MCSuggestionList.class);
            formatter.useAttributeFor(MCSuggestionList.class, "suggestionConfigurationCode");
            formatter.aliasAttribute(MCSuggestionList.class, "suggestionConfigurationCode", "code");

            suggestionListSummariesFormatter = formatter;
        }

        return suggestionListSummariesFormatter;
    }

    /**
     * Detail form of a suggestion list: code and objVer are attributes, and the suggestions
     * collection is a child element whose entries are named suggestion.
     */
    public static XStream getSuggestionListDetailsFormatter(){
        if(suggestionListDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("slist",MCSuggestionList.class);
            formatter.useAttributeFor(MCSuggestionList.class, "suggestionConfigurationCode");
            formatter.aliasAttribute(MCSuggestionList.class, "suggestionConfigurationCode", "code");
            formatter.useAttributeFor(MCSuggestionList.class, "objectVersion");
            formatter.aliasAttribute(MCSuggestionList.class, "objectVersion", "objVer");
            // Aliases the field suggestions to the same name it already has, so the element name
            // stays suggestions.
            formatter.aliasField("suggestions",MCSuggestionList.class,"suggestions");

            // Without this alias each MCSuggestion inside the collection would be written under
            // its fully qualified class name.
            formatter.alias("suggestion",MCSuggestion.class);

            suggestionListDetailsFormatter = formatter;
        }

        return suggestionListDetailsFormatter;
    }

    /**
     * Filter set summaries write each fset with its name field as the code attribute, under an
     * fsets list element.
     */
    public static XStream getFilterSetSummariesFormatter() {
        if(filterSetSummariesFormatter == null){
            XStream formatter = createFormatter();
            formatter.alias("fsets", List.class);
            formatter.alias("fset", MCFilterSet.class);
            formatter.useAttributeFor(MCFilterSet.class, "name");
            formatter.aliasAttribute(MCFilterSet.class, "name","code");


            filterSetSummariesFormatter = formatter;
        }

        return filterSetSummariesFormatter;
    }

    /**
     * Detail form of a filter set: name becomes the code attribute, objectVersion becomes objVer,
     * and the constituents collection holds constituent elements.
     */
    public static XStream getFilterSetDetailsFormatter() {
        if(filterSetDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("fset", MCFilterSet.class);
            formatter.useAttributeFor(MCFilterSet.class, "name");
            formatter.aliasAttribute(MCFilterSet.class, "name","code");
            formatter.useAttributeFor(MCFilterSet.class, "objectVersion");
            formatter.aliasAttribute(MCFilterSet.class, "objectVersion","objVer");
            // The constituents field keeps its own name as an element, and its entries are named
            // by the MCFilterSetConstituent alias that follows.
            formatter.aliasField("constituents",MCFilterSet.class,"constituents");
            formatter.alias("constituent",MCFilterSetConstituent.class);


            filterSetDetailsFormatter = formatter;
        }

        return filterSetDetailsFormatter;
    }

    /**
     * Suggestion set summaries put code directly on the sset element; the field is already named
     * code, so no rename is needed, and ssets names the list.
     */
    public static XStream getSuggestionSetSummariesFormatter() {
        if(suggestionSetSummariesFormatter == null){
            XStream formatter = createFormatter();
            formatter.alias("ssets", List.class);
            formatter.alias("sset", MCSuggestionSet.class);
            formatter.useAttributeFor(MCSuggestionSet.class, "code");

            suggestionSetSummariesFormatter = formatter;
        }

        return suggestionSetSummariesFormatter;
    }

    /**
     * Detail form of a suggestion set, with code and objVer as attributes and a constituents
     * collection of constituent elements.
     */
    public static XStream getSuggestionSetDetailsFormatter() {
        if(suggestionSetDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("sset", MCSuggestionSet.class);
            formatter.useAttributeFor(MCSuggestionSet.class, "code");
            formatter.useAttributeFor(MCSuggestionSet.class, "objectVersion");
            formatter.aliasAttribute(MCSuggestionSet.class, "objectVersion","objVer");
            formatter.aliasField("constituents",MCSuggestionSet.class,"constituents");
            formatter.alias("constituent",MCSuggestionSetConstituent.class);
            // The constituent field mvtc is written under the longer element name
            // multivariateTestCode; a value X1 therefore appears as a multivariateTestCode child
            // containing X1.
            formatter.aliasField("multivariateTestCode",MCSuggestionSetConstituent.class,"mvtc");

            suggestionSetDetailsFormatter = formatter;
        }

        return suggestionSetDetailsFormatter;
    }

    /**
     * Process summaries name the list processes and write each process's name field as the code
     * attribute.
     */
    public static XStream getProcessSummariesFormatter() {
        if(processSummariesFormatter == null){
            XStream formatter = createFormatter();
            formatter.alias("processes", List.class);
            formatter.alias("process", MCProcess.class);
            formatter.useAttributeFor(MCProcess.class, "name");

            formatter.aliasAttribute(MCProcess.class, "name","code");


            processSummariesFormatter = formatter;
        }

        return processSummariesFormatter;
    }

    /**
     * Detail form of a process, with objVer and code attributes and the processConfigurations
     * field registered under the attribute alias configs.
     */
    public static XStream getProcessDetailsFormatter() {
        if(processDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("process", MCProcess.class);
            formatter.useAttributeFor(MCProcess.class, "objectVersion");
            formatter.aliasAttribute(MCProcess.class, "objectVersion","objVer");
            formatter.useAttributeFor(MCProcess.class, "name");
            formatter.aliasAttribute(MCProcess.class, "name","code");
            // aliasAttribute is used here for a field whose entries are configuration objects, and
            // the element name config for those entries is bound just below.
            formatter.aliasAttribute(MCProcess.class, "processConfigurations","configs");

            // The process configuration fields key, value, mask and use are aliased to their own
            // names, so their names are unchanged in the XML.
            formatter.alias("config",MCProcessConfiguration.class);
            formatter.aliasAttribute(MCProcessConfiguration.class,"key","key");
            formatter.aliasAttribute(MCProcessConfiguration.class,"value","value");
            formatter.aliasAttribute(MCProcessConfiguration.class,"mask","mask");
            formatter.aliasAttribute(MCProcessConfiguration.class,"use","use");

            processDetailsFormatter = formatter;
        }

        return processDetailsFormatter;
    }

    /**
     * Request point summaries carry only requestCode, written as a code attribute on each
     * requestPoint under a requestPoints list element.
     */
    public static XStream getRequestPointSummariesFormatter(){
        if(requestPointSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("requestPoints",List.class);
            formatter.alias("requestPoint",MCRequestPoint.class);
            formatter.useAttributeFor(MCRequestPoint.class, "requestCode");
            formatter.aliasAttribute(MCRequestPoint.class, "requestCode","code");


            requestPointSummariesFormatter = formatter;
        }

        return requestPointSummariesFormatter;
    }

    /**
     * Detail form of a request point: objectVersion and requestCode become the objVer and code
     * attributes, and any other fields are written as child elements named after the fields.
     */
    public static XStream getRequestPointDetailsFormatter(){
        if(requestPointDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("requestPoint",MCRequestPoint.class);
            formatter.useAttributeFor(MCRequestPoint.class, "objectVersion");
            formatter.aliasAttribute(MCRequestPoint.class, "objectVersion","objVer");
            formatter.useAttributeFor(MCRequestPoint.class, "requestCode");
            formatter.aliasAttribute(MCRequestPoint.class, "requestCode","code");



            requestPointDetailsFormatter = formatter;
        }

        return requestPointDetailsFormatter;
    }


    /**
     * Item summaries write each item with its itemCode as the code attribute, under an items list
     * element.
     */
    public static XStream getItemSummariesFormatter() {
        if(itemSummariesFormatter == null){
            XStream formatter = createFormatter();
            formatter.alias("items",List.class);
            formatter.alias("item",MCItem.class);
            formatter.useAttributeFor(MCItem.class, "itemCode");
            formatter.aliasAttribute(MCItem.class, "itemCode", "code");

            itemSummariesFormatter = formatter;
        }

        return itemSummariesFormatter;
    }

    /**
     * Detail form of an item: objVer and code attributes, nested attribute elements for
     * MCAttribute, and data elements for MCMetaData.
     */
    public static XStream getItemDetailsFormatter() {
        if(itemDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("item",MCItem.class);
            formatter.useAttributeFor(MCItem.class, "objectVersion");
            formatter.aliasAttribute(MCItem.class, "objectVersion","objVer");
            formatter.useAttributeFor(MCItem.class, "itemCode");
            formatter.aliasAttribute(MCItem.class, "itemCode", "code");

            // MCAttribute is bound to attribute here and again in the user details formatter; each
            // binding only affects its own formatter.
            formatter.alias("attribute",MCAttribute.class);
            // Meta data entries are data elements whose dataItem field is written as a code child
            // and language as lang; text keeps its name. For example, language "en" appears as a
            // lang child containing en.
            formatter.alias("data", MCMetaData.class);
            formatter.aliasField("code",MCMetaData.class,"dataItem");
            formatter.aliasField("lang",MCMetaData.class,"language");
            formatter.aliasField("text",MCMetaData.class,"text");

            itemDetailsFormatter = formatter;
        }

        return itemDetailsFormatter;
    }


    /**
     * Binds privileges to List and privilege to String, so each string entry written as a
     * standalone element in this formatter is named privilege instead of string.
     */
    public static XStream getAuthenticationFormatter() {
        if(authenticationFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("privileges", List.class);
            formatter.alias("privilege",String.class);

            authenticationFormatter = formatter;
        }

        return authenticationFormatter;
    }

    /**
     * User summaries put userCode (as code), permanentID and emailAddress1 on the user element,
     * and the list element is named users; other user fields stay child elements.
     */
    public static XStream getUserSummariesXMLFormatter() {
        if(userSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("users", List.class);
            formatter.alias("user",MCUser.class);
            formatter.useAttributeFor(MCUser.class, "userCode");
            formatter.aliasAttribute(MCUser.class, "userCode", "code");
            formatter.useAttributeFor(MCUser.class, "permanentID");
            formatter.useAttributeFor(MCUser.class, "emailAddress1");

            userSummariesFormatter = formatter;
        }

        return userSummariesFormatter;
    }

    /**
     * Detail form of a user: objVer, code and permanentID are attributes, and nested MCAttribute
     * objects are written as attribute elements. emailAddress1 is not made an attribute here.
     */
    public static XStream getUserDetailsFormatter() {
        if(userDetailsFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("user",MCUser.class);
            formatter.useAttributeFor(MCUser.class, "objectVersion");
            formatter.aliasAttribute(MCUser.class, "objectVersion","objVer");
            formatter.useAttributeFor(MCUser.class, "userCode");
            formatter.aliasAttribute(MCUser.class, "userCode", "code");
            formatter.useAttributeFor(MCUser.class, "permanentID");
            formatter.alias("attribute",MCAttribute.class);

            userDetailsFormatter = formatter;
        }

        return userDetailsFormatter;
    }

    /**
     * Behaviour summaries rename each listed field with aliasAttribute: behaviourSeq becomes seq,
     * behaviourType becomes type, addedTimestamp becomes timestamp, and so on, down to permanentID
     * as permid.
     */
    public static XStream getBehaviourSummariesXMLFormatter() {
        if(behaviourSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("behaviours", List.class);

            formatter.alias("behaviour", MCBehaviour.class);
            formatter.aliasAttribute(MCBehaviour.class,"behaviourSeq","seq");
            formatter.aliasAttribute(MCBehaviour.class,"behaviourType","type");
            formatter.aliasAttribute(MCBehaviour.class,"addedTimestamp","timestamp");
            formatter.aliasAttribute(MCBehaviour.class,"behaviourData","data");
            formatter.aliasAttribute(MCBehaviour.class,"language","lang");
            formatter.aliasAttribute(MCBehaviour.class,"sessionID","sessid");
            formatter.aliasAttribute(MCBehaviour.class,"permanentID","permid");

            behaviourSummariesFormatter = formatter;
        }

        return behaviourSummariesFormatter;
    }

    /**
     * Uses the same renames as the summaries variant, and also drops objectVersion and registers
     * userCode and itemCode under their own names.
     */
    public static XStream getBehaviourDetailsXMLFormatter() {
        if (behaviourDetailsFormatter == null) {
            XStream formatter = createFormatter();

            formatter.alias("behaviour", MCBehaviour.class);
            formatter.aliasAttribute(MCBehaviour.class,"behaviourSeq","seq");
            formatter.aliasAttribute(MCBehaviour.class,"behaviourType","type");
            formatter.aliasAttribute(MCBehaviour.class,"addedTimestamp","timestamp");
            formatter.aliasAttribute(MCBehaviour.class,"behaviourData","data");
            formatter.aliasAttribute(MCBehaviour.class,"language","lang");
            formatter.aliasAttribute(MCBehaviour.class,"sessionID","sessid");
            formatter.aliasAttribute(MCBehaviour.class,"permanentID","permid");

            // omitField keeps objectVersion out of the written behaviour and ignores it on
            // reading, so behaviour detail XML carries no version.
            formatter.omitField(MCBehaviour.class,"objectVersion");
            formatter.aliasAttribute(MCBehaviour.class, "userCode", "userCode");
            formatter.aliasAttribute(MCBehaviour.class, "itemCode", "itemCode");

            behaviourDetailsFormatter = formatter;
        }

        return behaviourDetailsFormatter;
    }

    /**
     * Attribute definition summaries put every listed field on the attDef element, most of them
     * shortened: attributeDefinitionID becomes id, appliesToItem becomes item, autoDerived becomes
     * auto, and so on; attDefs names the list.
     */
    public static XStream getAttributeDefinitionSummariesXMLFormatter() {
        if(attributeDefinitionSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("attDefs", List.class);
            formatter.alias("attDef", MCAttributeDefinition.class);
            formatter.useAttributeFor(MCAttributeDefinition.class, "objectVersion");
            formatter.aliasAttribute(MCAttributeDefinition.class, "objectVersion", "objVer");
            formatter.useAttributeFor(MCAttributeDefinition.class, "attributeDefinitionID");
            formatter.aliasAttribute(MCAttributeDefinition.class, "attributeDefinitionID", "id");
            formatter.useAttributeFor(MCAttributeDefinition.class, "code");
            formatter.aliasAttribute(MCAttributeDefinition.class, "code", "code");
            formatter.useAttributeFor(MCAttributeDefinition.class, "name");
            formatter.aliasAttribute(MCAttributeDefinition.class, "name", "name");
            formatter.useAttributeFor(MCAttributeDefinition.class, "description");
            formatter.aliasAttribute(MCAttributeDefinition.class, "description", "desc");
            formatter.useAttributeFor(MCAttributeDefinition.class, "objectType");
            formatter.aliasAttribute(MCAttributeDefinition.class, "objectType", "type");
            formatter.useAttributeFor(MCAttributeDefinition.class, "appliesToItem");
            formatter.aliasAttribute(MCAttributeDefinition.class, "appliesToItem", "item");
            formatter.useAttributeFor(MCAttributeDefinition.class, "appliesToUser");
            formatter.aliasAttribute(MCAttributeDefinition.class, "appliesToUser", "user");
            formatter.useAttributeFor(MCAttributeDefinition.class, "autoDerived");
            formatter.aliasAttribute(MCAttributeDefinition.class, "autoDerived", "auto");
            formatter.useAttributeFor(MCAttributeDefinition.class, "supplier");
            formatter.aliasAttribute(MCAttributeDefinition.class, "supplier", "supplier");
            formatter.useAttributeFor(MCAttributeDefinition.class, "configurationUse");
            formatter.aliasAttribute(MCAttributeDefinition.class, "configurationUse", "use");

            attributeDefinitionSummariesFormatter = formatter;
        }

        return attributeDefinitionSummariesFormatter;
    }

    /**
     * Detail form of an attribute definition: only objVer is an attribute, and the remaining
     * fields use the same short names as the summary but as child elements, because aliasField
     * renames without moving them to attributes.
     */
    public static XStream getAttributeDefinitionDetailsXMLFormatter() {
        if (attributeDefinitionDetailsFormatter == null) {
            XStream formatter = createFormatter();

            formatter.alias("attDef", MCAttributeDefinition.class);
            formatter.useAttributeFor(MCAttributeDefinition.class, "objectVersion");
            formatter.aliasAttribute(MCAttributeDefinition.class, "objectVersion", "objVer");
            // aliasField renames attributeDefinitionID to an id child element, where the summaries
            // formatter writes the same value as an id attribute.
            formatter.aliasField("id", MCAttributeDefinition.class, "attributeDefinitionID");
            formatter.aliasField("code", MCAttributeDefinition.class, "code");
            formatter.aliasField("name", MCAttributeDefinition.class, "name");
            formatter.aliasField("desc", MCAttributeDefinition.class, "description");
            formatter.aliasField("type", MCAttributeDefinition.class, "objectType");
            formatter.aliasField("item", MCAttributeDefinition.class, "appliesToItem");
            formatter.aliasField("user", MCAttributeDefinition.class, "appliesToUser");
            formatter.aliasField("auto", MCAttributeDefinition.class, "autoDerived");
            formatter.aliasField("use", MCAttributeDefinition.class, "configurationUse");
            attributeDefinitionDetailsFormatter = formatter;
        }

        return attributeDefinitionDetailsFormatter;
    }

    /**
     * Suggestion definition summaries bind sugDefs to the list and sugDef to the class, and only
     * objectVersion is moved to the attribute objVer.
     */
    public static XStream getSuggestionDefinitionSummariesXMLFormatter() {
        if(suggestionDefinitionSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("sugDefs", List.class);
            formatter.alias("sugDef", MCSuggestionDefinition.class);
            formatter.useAttributeFor(MCSuggestionDefinition.class, "objectVersion");
            formatter.aliasAttribute(MCSuggestionDefinition.class, "objectVersion", "objVer");

            suggestionDefinitionSummariesFormatter = formatter;
        }

        return suggestionDefinitionSummariesFormatter;
    }

    /**
     * Filter group summaries write groupCode, filterType, objectType and supplier as attributes of
     * fGroup under an fGroups list element.
     */
    public static XStream getFilterGroupSummariesXMLFormatter() {
        if(filterGroupSummariesXMLFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("fGroups",List.class);
            formatter.alias("fGroup",MCFilterGroup.class);
            // This two-argument aliasAttribute is not tied to a class: it renames any attribute
            // called groupCode in this formatter to group.
            formatter.aliasAttribute("group","groupCode");
            formatter.useAttributeFor(MCFilterGroup.class, "groupCode");
            formatter.useAttributeFor(MCFilterGroup.class, "filterType");
            formatter.useAttributeFor(MCFilterGroup.class, "objectType");
            formatter.useAttributeFor(MCFilterGroup.class, "supplier");

            filterGroupSummariesXMLFormatter = formatter;
        }

        return filterGroupSummariesXMLFormatter;
    }

    /**
     * Filter definition summaries write every listed field as an attribute under its field name,
     * except objectVersion, which becomes objVer, on fDef elements inside fDefs.
     */
    public static XStream getFilterDefinitionSummariesXMLFormatter() {
        if(filterDefinitionSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("fDefs", List.class);
            formatter.alias("fDef", MCFilterDefinition.class);
            formatter.useAttributeFor(MCFilterDefinition.class, "objectVersion");
            formatter.aliasAttribute(MCFilterDefinition.class, "objectVersion", "objVer");
            formatter.useAttributeFor(MCFilterDefinition.class, "filterType");
            formatter.useAttributeFor(MCFilterDefinition.class, "filterDefinitionID");
            formatter.useAttributeFor(MCFilterDefinition.class, "name");
            formatter.useAttributeFor(MCFilterDefinition.class, "description");
            formatter.useAttributeFor(MCFilterDefinition.class, "groupName");
            formatter.useAttributeFor(MCFilterDefinition.class, "objectType");
            formatter.useAttributeFor(MCFilterDefinition.class, "leftHandEntityType");
            formatter.useAttributeFor(MCFilterDefinition.class, "leftHandAttribute");
            formatter.useAttributeFor(MCFilterDefinition.class, "rightHandAttribute");
            formatter.useAttributeFor(MCFilterDefinition.class, "rightHandEntityType");
            formatter.useAttributeFor(MCFilterDefinition.class, "comparisonOperator");
            formatter.useAttributeFor(MCFilterDefinition.class, "priority");
            formatter.useAttributeFor(MCFilterDefinition.class, "suppress");
            formatter.useAttributeFor(MCFilterDefinition.class, "supplier");

            filterDefinitionSummariesFormatter = formatter;
        }

        return filterDefinitionSummariesFormatter;
    }

    /**
     * The filter definition detail formatter binds only fDef and the objVer attribute, so all
     * other fields are written as child elements named after the fields.
     */
    public static XStream getFilterDefinitionDetailsXMLFormatter() {
        if(filterDefinitionDetailsFormatter == null){
            XStream formatter = createFormatter();
            formatter.alias("fDef", MCFilterDefinition.class);
            formatter.useAttributeFor(MCFilterDefinition.class, "objectVersion");
            formatter.aliasAttribute(MCFilterDefinition.class, "objectVersion", "objVer");


            filterDefinitionDetailsFormatter = formatter;
        }

        return filterDefinitionDetailsFormatter;
    }

    /**
     * Participant account details write participantAccountID and objVer as attributes of
     * participantAccount; the class is ParticipantAccountResponseImpl from the client response
     * package.
     */
    public static XStream getParticipantAccountDetailsXMLFormatter() {
        if(participantAccountDetailsFormatter == null){
            XStream formatter = createFormatter();
            formatter.alias("participantAccount", ParticipantAccountResponseImpl.class);
            formatter.useAttributeFor(ParticipantAccountResponseImpl.class, "objectVersion");
            formatter.aliasAttribute(ParticipantAccountResponseImpl.class, "objectVersion", "objVer");
            formatter.useAttributeFor(ParticipantAccountResponseImpl.class, "participantAccountID");


            participantAccountDetailsFormatter = formatter;
        }

        return participantAccountDetailsFormatter;
    }


    /**
     * Participant account summaries add name as an attribute next to the ID and objVer, under a
     * participantAccounts list element.
     */
    public static XStream getParticipantAccountSummariesXMLFormatter() {
        if(participantAccountSummariesFormatter == null){
            XStream formatter = createFormatter();

            formatter.alias("participantAccounts", List.class);
            formatter.alias("participantAccount", ParticipantAccountResponseImpl.class);
            formatter.useAttributeFor(ParticipantAccountResponseImpl.class, "participantAccountID");
            formatter.useAttributeFor(ParticipantAccountResponseImpl.class, "name");
            formatter.useAttributeFor(ParticipantAccountResponseImpl.class, "objectVersion");
            formatter.aliasAttribute(ParticipantAccountResponseImpl.class, "objectVersion", "objVer");

            participantAccountSummariesFormatter = formatter;
        }

        return participantAccountSummariesFormatter;
    }

    /**
     * Binds credentials to List and credential to MCCredentials; no field renames are registered,
     * so the credential fields keep their own names as child elements.
     */
    public static XStream getCredentialsXMLFormatter() {
        if (credentialsFormatter == null) {
            XStream formatter = createFormatter();
            formatter.alias("credentials", List.class);
            formatter.alias("credential", MCCredentials.class);

            credentialsFormatter = formatter;
        }
        return credentialsFormatter;
    }

    public static XStream getStringListXMLFormatter() {
        if (stringListFormatter == null) {
            XStream formatter = createFormatter();
            formatter.alias("list", List.class);
            formatter.alias("element", String.class);

            stringListFormatter = formatter;
        }
        return stringListFormatter;
    }


    /**
     * Licences are license elements with channelFeature entries, and the mcLicenseConstituents
     * field is registered under the alias featureSet.
     */
    public static XStream getLicenseFormatter() {
        if (licenseFormatter == null) {
            XStream formatter = createFormatter();
            formatter.alias("license", MCLicense.class);
            formatter.alias("channelFeature", MCLicenseConstituent.class);

            formatter.aliasAttribute(MCLicense.class,"mcLicenseConstituents","featureSet");

            licenseFormatter = formatter;
        }
        return licenseFormatter;
    }

    /**
     * Environment details rename only objectVersion, to a rowVersion child element, which is the
     * reverse of the run history formatter that writes rowVersion as objVer.
     */
    public static XStream getEnvironmentDetailsFormatter() {
        if (environmentDetailsFormatter == null) {
            XStream formatter = createFormatter();
            formatter.alias("environment", MCEnvironment.class);
            // aliasField leaves objectVersion as an element, so a version of 4 is written as a
            // rowVersion child containing 4 rather than as an attribute.
            formatter.aliasField("rowVersion", MCEnvironment.class,"objectVersion");

            environmentDetailsFormatter = formatter;
        }
        return environmentDetailsFormatter;
    }

    /**
     * Domain details use the same pattern as environments: a domain element with objectVersion
     * written as a rowVersion child element.
     */
    public static XStream getDomainDetailsFormatter() {
        if (domainDetailsFormatter == null) {
            XStream formatter = createFormatter();
            formatter.alias("domain", MCDomain.class);
            formatter.aliasField("rowVersion", MCDomain.class,"objectVersion");

            domainDetailsFormatter = formatter;
        }
        return domainDetailsFormatter;
    }

    /**
     * Participant details follow the same pattern: a participant element with objectVersion
     * written as a rowVersion child element.
     */
    public static XStream getParticipantDetailsFormatter() {
        if (participantDetailsFormatter == null) {
            XStream formatter = createFormatter();
            formatter.alias("participant", MCParticipant.class);
            formatter.aliasField("rowVersion", MCParticipant.class,"objectVersion");

            participantDetailsFormatter = formatter;
        }
        return participantDetailsFormatter;
    }

    /**
     * Common starting point for every getter above, so each formatter starts with the same
     * security permissions before any aliases are registered.
     */
    private static XStream createFormatter() {
        XStream formatter = new XStream();
        // setupDefaultSecurity resets the instance to XStream's default permission set, so it has
        // to run before the wildcard below; running it afterwards would drop the added permission.
        XStream.setupDefaultSecurity(formatter);
        // The pattern with ** matches com.calrivia.ips001 and all its subpackages, which covers
        // the MC data model classes and ParticipantAccountResponseImpl bound by the getters.
        formatter.allowTypesByWildcard(new String[] {"com.calrivia.ips001.**"});
        return formatter;
    }

}
