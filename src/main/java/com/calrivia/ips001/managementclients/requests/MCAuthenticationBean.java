/*
 * Holds one login attempt's credentials (ID, code, participant account number), an optional
 * perpetrator string, an authenticated flag and an array of privilege names. Both argument
 * constructors start the bean unauthenticated with null privileges, so setPrivileges must be
 * called before any of the is*Authorized checks. Those checks share one private case-insensitive
 * scan of the privilege array. equals and hashCode cover every field, privileges included by
 * content.
 */
package com.calrivia.ips001.managementclients.requests;

import java.io.Serializable;
import java.util.Arrays;

public class MCAuthenticationBean implements Serializable{

	private String authenticationID;
	private String authenticationCode;
	private long participantAccountID;
	private String perpetrator;
	private boolean authenticated;
	/**
	 * Privilege names, matched ignoring case by isAuthorized; null after either argument
	 * constructor until setPrivileges is called.
	 */
	private String[] privileges;
	public String getAuthenticationID() {
		return authenticationID;
	}
	public void setAuthenticationID(String authenticationID) {
		this.authenticationID = authenticationID;
	}
	public String getAuthenticationCode() {
		return authenticationCode;
	}
	public void setAuthenticationCode(String authenticationCode) {
		this.authenticationCode = authenticationCode;
	}
	public long getParticipantAccountID() {
		return participantAccountID;
	}
	public void setParticipantAccountID(long participantAccountID) {
		this.participantAccountID = participantAccountID;
	}
	public boolean isAuthenticated() {
		return authenticated;
	}
	public String[] getPrivileges() {
		return privileges;
	}
	public MCAuthenticationBean() {
	}
	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}
	public void setPrivileges(String[] privileges) {
		this.privileges = privileges;
	}
	/**
	 * Builds an unauthenticated bean with no privileges and no perpetrator; privileges and
	 * authenticated are assigned explicitly even though they already hold these defaults.
	 */
	public MCAuthenticationBean(String authenticationID, String authenticationCode,
			long participantAccountID) {
		super();
		this.authenticationID = authenticationID;
		this.authenticationCode = authenticationCode;
		this.participantAccountID = participantAccountID;
		this.privileges=null;
		this.authenticated=false;
	}
	/**
	 * Same starting state as the three-argument form, with the perpetrator stored through
	 * setPerpetrator.
	 */
	public MCAuthenticationBean(String perp,String authenticationID, String authenticationCode,
			long participantAccountID) {
		super();
		this.authenticationID = authenticationID;
		this.authenticationCode = authenticationCode;
		this.participantAccountID = participantAccountID;
		this.privileges=null;
		this.authenticated=false;
		setPerpetrator(perp);
	}
	
	/**
	 * Linear scan that returns true at the first match ignoring case, e.g. privileges
	 * {"view","EDIT"} authorize VIEW and EDIT but not ANALYSIS. It reads getPrivileges().length
	 * directly, so the array and each element must be non-null.
	 */
	private boolean isAuthorized(String privilege){
	
		for (int i=0;i<getPrivileges().length;i++){
			
			if (getPrivileges()[i].equalsIgnoreCase(privilege)){
				return true;
			}
		}
		
		return false;
	}
	public boolean isViewAuthorized(){
		return isAuthorized("VIEW");
	}
	public boolean isEditAuthorized(){
		return isAuthorized("EDIT");
	}
	public boolean isAnalyticsAuthorized(){
		return isAuthorized("ANALYSIS");
	}
	public void setAnalyticsAuthorized(boolean b){
		
	}
	public String getPerpetrator() {
		return perpetrator;
	}
	public void setPerpetrator(String perpetrator) {
		this.perpetrator = perpetrator;
	}
	
	/**
	 * Shows only account and user ID; the authentication code stays out of the text.
	 */
	public String toString(){
		return "Account: " + participantAccountID + "  User: " + authenticationID;
	}
	
	/**
	 * Mixes every field with multiplier 31; the boolean maps to 1231/1237 and the long ID folds
	 * its high and low 32 bits, as Boolean and Long hash codes do, so equal beans hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (authenticated ? 1231 : 1237);
		result = prime
				* result
				+ ((authenticationCode == null) ? 0 : authenticationCode
						.hashCode());
		result = prime * result
				+ ((authenticationID == null) ? 0 : authenticationID.hashCode());
		result = prime
				* result
				+ (int) (participantAccountID ^ (participantAccountID >>> 32));
		result = prime * result
				+ ((perpetrator == null) ? 0 : perpetrator.hashCode());
		result = prime * result + Arrays.hashCode(privileges);
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MCAuthenticationBean other = (MCAuthenticationBean) obj;
		if (authenticated != other.authenticated)
			return false;
		if (authenticationCode == null) {
			if (other.authenticationCode != null)
				return false;
		} else if (!authenticationCode.equals(other.authenticationCode))
			return false;
		if (authenticationID == null) {
			if (other.authenticationID != null)
				return false;
		} else if (!authenticationID.equals(other.authenticationID))
			return false;
		if (participantAccountID != other.participantAccountID)
			return false;
		if (perpetrator == null) {
			if (other.perpetrator != null)
				return false;
		} else if (!perpetrator.equals(other.perpetrator))
			return false;
		// Arrays.equals compares contents in order, so {"VIEW","EDIT"} and {"EDIT","VIEW"} make
		// two beans unequal even though they grant the same rights.
		if (!Arrays.equals(privileges, other.privileges))
			return false;
		return true;
	}
	
}
