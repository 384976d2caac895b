/*
 * Groups an account's service endpoints, user and password fields, version data and list code with
 * the MCLPSList entries that belong to it. The lists live in a plain array that starts null and is
 * replaced by a new array on each addList or removeList. getListByName and removeList find entries
 * by configuration list name, ignoring case. setLists and getLists hand over the array itself, so
 * changes a caller makes to its elements are seen by the account.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.Arrays;
import java.util.Date;

public class MCLPSAccount implements ManagementResponseDataModel {


	private static final long serialVersionUID = 3352847281744999757L;
	private String ipsServiceEndpoint;
	private String ipsServiceUser;
	private String ipsServicePass;
	private String ipsExecutionUser;
	private String ipsExecutionPass;
	private int objectVersion;
	private Date lastUpdatedTimestamp;
	private String lpsServiceEndpoint; 
	private String listCode;
	private MCLPSList[] lists;

	public MCLPSAccount() {
		
	}

	public MCLPSAccount(long ipsAccountID) {
	}

	/**
	 * Requires lists to be non-null and every entry to have a name. The scan does not stop at a
	 * match, so with duplicate names the last match wins. With no match, a new empty MCLPSList is
	 * returned instead of null.
	 */
	public MCLPSList getListByName(String listName){
		MCLPSList mclpsList = new MCLPSList();
		for (MCLPSList list : lists){
			if (list.getConfigurationlistName().equalsIgnoreCase(listName)){
				mclpsList = list;
			}
		}
		return mclpsList;
	}
	
	public void addList(MCLPSList mcLPSList) {
		if (lists == null) { 
			lists = new MCLPSList[1];
			lists[0] = mcLPSList;
		} else {
			// Copies into an array one element longer and puts the new list at the end, so adding
			// to [a, b] gives [a, b, new]. Each add costs a full copy of the array.
			MCLPSList [] newLists = Arrays.copyOf(lists, lists.length + 1);
			newLists[newLists.length - 1] = mcLPSList;
			lists = newLists;
		}
	}

	/**
	 * Names are matched case-insensitively, and every matching entry is skipped. The new array
	 * holds exactly the lists that remain, so a name that matches none keeps them all.
	 */
	public void removeList(String listToRemove) {
		if (lists != null){
		MCLPSList [] newLists = new MCLPSList[lists.length];
		int j = 0;
		for (int i = 0; i < lists.length;i++){
			if (lists[i].getConfigurationlistName().equalsIgnoreCase(listToRemove) == false) 
			{ 
				if (j < newLists.length){ 
					newLists[j] = lists[i];
					j++;
				}
			}
		}
		// Trims the working array to the j lists that were kept. Removing "B" from [a, b, c]
		// leaves j = 2 and the result [a, c].
		this.lists = Arrays.copyOf(newLists, j);
		}
	}

	/**
	 * @return the lists
	 */
	public MCLPSList[] getLists() {
		return lists;
	}

	/**
	 * @param lists the lists to set
	 */
	public void setLists(MCLPSList[] lists) {
		this.lists = lists;
	}

	public String getIpsServiceEndpoint() {
		return ipsServiceEndpoint;
	}

	public void setIpsServiceEndpoint(String ipsServiceEndpoint) {
		this.ipsServiceEndpoint = ipsServiceEndpoint;
	}

	public String getIpsServiceUser() {
		return ipsServiceUser;
	}

	public void setIpsServiceUser(String ipsServiceUser) {
		this.ipsServiceUser = ipsServiceUser;
	}

	public String getIpsServicePass() {
		return ipsServicePass;
	}

	public void setIpsServicePass(String ipsServicePass) {
		this.ipsServicePass = ipsServicePass;
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}

	public Date getLastUpdatedTimestamp() {
		return lastUpdatedTimestamp;
	}

	public void setLastUpdatedTimestamp(Date lastUpdatedTimestamp) {
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getIpsExecutionUser() {
		return ipsExecutionUser;
	}

	public void setIpsExecutionUser(String ipsExecutionUser) {
		this.ipsExecutionUser = ipsExecutionUser;
	}

	public String getIpsExecutionPass() {
		return ipsExecutionPass;
	}

	public void setIpsExecutionPass(String ipsExecutionPass) {
		this.ipsExecutionPass = ipsExecutionPass;
	}
	public String getListCode() {
		return listCode;
	}
	public void setListCode(String listCode) {
		this.listCode = listCode;
	}
	public String getLpsServiceEndpoint() {
		return this.lpsServiceEndpoint;
	}
	public void setLpsServiceEndpoint(String lpsEndpoint) {
		this.lpsServiceEndpoint = lpsEndpoint;
		
	}
	
	
}
