/*
 * Declares the user operations a management client offers: listing, fetching, storing and deleting
 * user records on a remote service. Every operation takes a service-location bean and an
 * authentication bean, and reports failure as a ManagementClientException. Users can be selected
 * by user code, by cookie code, by a representation key and value, or by the value of an attribute
 * definition. Deletions likewise come in plain, representation and cookie forms.
 */
package com.calrivia.ips001.managementclients.clients;

import com.calrivia.ips001.managementclients.exception.ManagementClientException;
import com.calrivia.ips001.managementclients.requests.MCAuthenticationBean;
import com.calrivia.ips001.managementclients.requests.MCListManipulationBean;
import com.calrivia.ips001.managementclients.requests.MCServiceLocationBean;
import com.calrivia.ips001.managementclients.responses.datamodel.MCUser;

import java.util.List;

public interface UserManagementClient extends ManagementClient
{
	List<MCUser> listUsers(MCServiceLocationBean mcServiceLocationBean, 
						MCAuthenticationBean mcAuthenticationBean,
						MCListManipulationBean mcListManipulationBean)
	throws ManagementClientException;

	List<MCUser> listUsersByCookie(MCServiceLocationBean mcServiceLocationBean, 
			MCAuthenticationBean mcAuthenticationBean,
			MCListManipulationBean mcListManipulationBean)
throws ManagementClientException;

	/**
	 * Lists the users under the given representation key, shaped by the same kind of list bean
	 * that listUsers takes.
	 */
	List<MCUser> listUsersForRepresentation(MCServiceLocationBean mcServiceLocationBean, 
        MCAuthenticationBean mcAuthenticationBean,
        String representationKey,
        MCListManipulationBean mcListManipulationBean)
throws ManagementClientException;

	MCUser getUser(MCServiceLocationBean mcServiceLocationBean, 
						MCAuthenticationBean mcAuthenticationBean,
						String userCode)
	throws ManagementClientException;

	MCUser getUserForCookie(MCServiceLocationBean mcServiceLocationBean, 
			MCAuthenticationBean mcAuthenticationBean,
			String cookieCode)
throws ManagementClientException;

	/**
	 * Looks up a single user by a representation key together with its value, rather than by the
	 * user's own code.
	 */
	MCUser getUserForRepresentation(MCServiceLocationBean mcServiceLocationBean, 
	        MCAuthenticationBean mcAuthenticationBean,
	        String representationKey,
	        String representationValue)
	throws ManagementClientException;

	void storeUser(MCServiceLocationBean mcServiceLocationBean, 
				MCAuthenticationBean mcAuthenticationBean,
				MCUser mcUser
	)
throws ManagementClientException;

	void deleteUser(MCServiceLocationBean mcServiceLocationBean, 
					MCAuthenticationBean mcAuthenticationBean,
					MCUser mcUser
	)
throws ManagementClientException;

	void deleteUserForRepresentation(MCServiceLocationBean mcServiceLocationBean, 
						MCAuthenticationBean mcAuthenticationBean,
						String representationKey,
						MCUser mcUser
		)
	throws ManagementClientException;	
	
	void deleteUserForCookie(MCServiceLocationBean mcServiceLocationBean, 
			MCAuthenticationBean mcAuthenticationBean,
			MCUser mcUser
)
throws ManagementClientException;
	
	/**
	 * Takes no list bean, so the result is not shaped by list controls. The attribute is named by
	 * its numeric definition ID rather than by a code.
	 */
	List<MCUser> listUserForAttributeValue(MCServiceLocationBean mcServiceLocationBean, 
            MCAuthenticationBean mcAuthenticationBean,
            long attributeDefinitionID,
            String attributeValue)
throws ManagementClientException;
}
