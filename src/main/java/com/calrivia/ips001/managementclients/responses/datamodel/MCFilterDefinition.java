/*
 * Carries one filter definition between the management layer and its clients as a mutable bean. It
 * holds identity (filterDefinitionID, name, groupName), the comparison it describes (left-hand
 * entity type and attribute, comparisonOperator, right-hand entity type and attribute), and
 * priority, suppress flag, supplier, licensed channels and object version. The public constants
 * list the codes these fields are meant to hold, but no setter checks a value against them, so any
 * char or String is stored as given. The three constructors fill different subsets of the fields,
 * the setters supply the rest, and no field is derived from another.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCFilterDefinition  implements ManagementResponseDataModel {
	public static final char FILTERABLE_TYPE_ALL = 'A',
			FILTERABLE_TYPE_SUGGESTION = 'R',
			FILTERABLE_TYPE_SUGGESTION_POINT_CONSTITUENT = 'P',
			FILTERABLE_TYPE_EXECUTION = 'X';
	public static final char	SUPPRESS_YES = 'Y', 
								SUPPRESS_NO = 'N';
	/**
	 * Entity type codes for leftHandEntityType and rightHandEntityType. These are Strings rather
	 * than chars because some codes, such as "RU" and "UC", are two characters long.
	 */
	public static final String ENTITY_TYPE_FILTERABLE = "F",
			ENTITY_TYPE_CONSTANT = "K",
			ENTITY_TYPE_CONTENT = "I",
			ENTITY_TYPE_GENERAL = "G",
			ENTITY_TYPE_REQUEST = "R",
			ENTITY_TYPE_VISITOR = "U",
			ENTITY_TYPE_REQUEST_VISITOR = "RU",
			ENTITY_TYPE_VISITOR_REQUEST = "UR",
			ENTITY_TYPE_CROWD = "C",
			ENTITY_TYPE_USER_CROWD = "UC",
			ENTITY_TYPE_SITE = "S",
			ENTITY_TYPE_USER_SITE = "US";
	/**
	 * Filter type names. No field of this class is typed to hold them directly, since filterType
	 * is a char.
	 */
	public static final String FILTER_TYPE_RANDOM = "RANDOM",
			FILTER_TYPE_PROFILE = "PROFILE",
			FILTER_TYPE_NO_OP = "NO-OP",
			FILTER_TYPE_UNIQUE = "UNIQUE",
			FILTER_TYPE_COMPOSITE = "COMPOSITE";
	/**
	 * Codes for comparisonOperator, which accepts any String. Comparing against these constants
	 * rather than retyped literals keeps the spelling exact.
	 */
	public static final String COMPARISON_OPERATOR_LT = "LT",
			COMPARISON_OPERATOR_LE = "LE",
			COMPARISON_OPERATOR_EQ = "EQ",
			COMPARISON_OPERATOR_NE = "NE",
			COMPARISON_OPERATOR_GE = "GE",
			COMPARISON_OPERATOR_GT = "GT",
			COMPARISON_OPERATOR_CONTAINS = "CONTAINS",
			COMPARISON_OPERATOR_RCONTAINS = "RCONTAINS",
			COMPARISON_OPERATOR_STARTSWITH = "STARTSWITH",
			COMPARISON_OPERATOR_ENDSWITH = "ENDSWITH",
			COMPARISON_OPERATOR_REGEX = "REGEX",
			COMPARISON_OPERATOR_HASONE = "HASONE",
			COMPARISON_OPERATOR_HASALL = "HASALL",
			COMPARISON_OPERATOR_HASNONE = "HASNONE",
			COMPARISON_OPERATOR_PROFILE = "PROFILE";
	private char filterType;
	private long filterDefinitionID;
	private String name, description, groupName, objectType, 
			leftHandEntityType, leftHandAttribute,
			rightHandEntityType, rightHandAttribute, comparisonOperator, extraFilterConfiguration, 
			supplier;
	private char suppress;
	private int priority;
	/**
	 * Starts as "xx" rather than null, so getLicensedChannels returns that value until
	 * setLicensedChannels replaces it, including after either short constructor.
	 */
	private String licensedChannels = "xx";
	private int objectVersion;
		
	/**
	 * rowVersion is stored as objectVersion, filterConfig as the extra filter configuration, and
	 * priority as given. Every field not assigned here keeps its Java default.
	 */
	public MCFilterDefinition(char filterType, long filterDefinitionID, String name,
			String description, String groupName,
			String filterStrategy, String filterConfig, int priority, int rowVersion) {
		this.filterType = filterType;
		this.filterDefinitionID = filterDefinitionID;
		this.name =  name;
		this.description = description;
		this.groupName = groupName;
		this.extraFilterConfiguration = filterConfig;
		this.priority = priority;
		this.objectVersion = rowVersion;
	}
	public MCFilterDefinition(){
		
	}
	/**
	 * Sets only name, which is one of the two fields that toString shows.
	 */
	public MCFilterDefinition(String name){
		this.name = name;
	}
	
	
	
	@Override
	public String toString() {
		// Only groupName and name are printed, so two definitions with the same pair print
		// identically even when their IDs or operators differ.
		return "MCFilterDefinition [groupName=" + groupName + ", name=" + name
				+ "]"; 
	}

	public char getFilterType() {
		return filterType;
	}
	public void setFilterType(char filterType) {
		this.filterType = filterType;
	}
	public long getFilterDefinitionID() {
		return filterDefinitionID;
	}
	public void setFilterDefinitionID(long filterDefinitionID) {
		this.filterDefinitionID = filterDefinitionID;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public int getObjectVersion() {
		return objectVersion;
	}
	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
		
	public char getSuppress() {
		return suppress;
	}
	public void setSuppress(char suppress) {
		this.suppress = suppress;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public String getObjectType() {
		return objectType;
	}
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
	public String getLeftHandEntityType() {
		return leftHandEntityType;
	}
	public void setLeftHandEntityType(String leftHandEntityType) {
		this.leftHandEntityType = leftHandEntityType;
	}
	public String getLeftHandAttribute() {
		return leftHandAttribute;
	}
	public void setLeftHandAttribute(String leftHandAttribute) {
		this.leftHandAttribute = leftHandAttribute;
	}
	public String getRightHandEntityType() {
		return rightHandEntityType;
	}
	public void setRightHandEntityType(String rightHandEntityType) {
		this.rightHandEntityType = rightHandEntityType;
	}
	public String getRightHandAttribute() {
		return rightHandAttribute;
	}
	public void setRightHandAttribute(String rightHandAttribute) {
		this.rightHandAttribute = rightHandAttribute;
	}
	public String getComparisonOperator() {
		return comparisonOperator;
	}
	public void setComparisonOperator(String comparisonOperator) {
		this.comparisonOperator = comparisonOperator;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setLicensedChannels(String licensedChannels) {
		this.licensedChannels = licensedChannels;
	}
	public String getLicensedChannels() {
		return licensedChannels;
	}
	public String getExtraFilterConfiguration() {
		return extraFilterConfiguration;
	}
	public void setExtraFilterConfiguration(String extraFilterConfiguration) {
		this.extraFilterConfiguration = extraFilterConfiguration;
		
	}
	
		
}
