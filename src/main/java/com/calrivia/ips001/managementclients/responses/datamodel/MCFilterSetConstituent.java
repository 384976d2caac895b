/*
 * One member of a filter set. It refers to a filter definition by name (a String, not an
 * MCFilterDefinition object), gives that member's position through filterOrder, and holds an
 * unappliableBehaviour char drawn from the two constants.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCFilterSetConstituent implements ManagementResponseDataModel {
	private static final long serialVersionUID = 8924623654348982156L;
	public static final char 	UNAPPLICABLE_BEHAVIOUR_INCLUDE = 'I',
			UNAPPLICABLE_BEHAVIOUR_EXCLUDE = 'X';
	private String filterDefinitionName;
	private int filterOrder;
	private char unappliableBehaviour;

	public MCFilterSetConstituent(){
		
	}
	public MCFilterSetConstituent(String filterDefinitionName, int filterOrder,
			char unappliableBehaviour) {
		this.filterDefinitionName = filterDefinitionName;
		this.filterOrder = filterOrder;
		this.unappliableBehaviour = unappliableBehaviour;
	}
	
	public String getFilterDefinitionName() {
		return filterDefinitionName;
	}

	public void setFilterDefinitionName(String filterDefinitionName) {
		this.filterDefinitionName = filterDefinitionName;
	}

	public int getFilterOrder() {
		return filterOrder;
	}

	public void setFilterOrder(int filterOrder) {
		this.filterOrder = filterOrder;
	}

	public char getUnappliableBehaviour() {
		return unappliableBehaviour;
	}

	public void setUnappliableBehaviour(char unappliableBehaviour) {
		this.unappliableBehaviour = unappliableBehaviour;
	}

	@Override
	public String toString() {
		// Only the definition name is printed; order and behaviour are left out.
		return "MCFilterSetConstituent [filterDefinitionName="
				+ filterDefinitionName + "]";
	}

}
