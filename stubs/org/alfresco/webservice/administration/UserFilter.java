package org.alfresco.webservice.administration;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * selects a user by name.
 */
public class UserFilter {

	String userName;

	public UserFilter(String userName) {
		this.userName = userName;
	}
}
