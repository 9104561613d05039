package org.alfresco.webservice.administration;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the users that a query found, null when none.
 */
public class UserQueryResults {

	private UserDetails[] userDetails;

	public UserQueryResults(UserDetails[] userDetails) {
		this.userDetails = userDetails;
	}

	public UserDetails[] getUserDetails() {
		return userDetails;
	}
}
