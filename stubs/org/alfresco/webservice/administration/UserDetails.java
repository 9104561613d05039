package org.alfresco.webservice.administration;

import org.alfresco.webservice.types.NamedValue;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * a user and its properties.
 */
public class UserDetails {

	private String userName;
	private NamedValue[] properties;

	public UserDetails(String userName, NamedValue[] properties) {
		this.userName = userName;
		this.properties = properties;
	}
}
