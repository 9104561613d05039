package org.alfresco.webservice.administration;

import org.alfresco.webservice.types.NamedValue;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * a user to create, with its password and properties.
 */
public class NewUserDetails {

	String userName;
	String password;
	NamedValue[] properties;

	public NewUserDetails(String userName, String password, NamedValue[] properties) {
		this.userName = userName;
		this.password = password;
		this.properties = properties;
	}
}
