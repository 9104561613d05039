package org.alfresco.webservice.accesscontrol;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * an authority to create, named TYPE_name.
 */
public class NewAuthority {

	String authorityType;
	String name;

	public NewAuthority(String authorityType, String name) {
		this.authorityType = authorityType;
		this.name = name;
	}
}
