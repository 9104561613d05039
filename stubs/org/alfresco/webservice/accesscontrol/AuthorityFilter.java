package org.alfresco.webservice.accesscontrol;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * selects the authorities of one type.
 */
public class AuthorityFilter {

	String authorityType;

	/**
	 * rootOnly is dropped in this stub, so getAllAuthorities lists every authority of the type
	 * rather than only the root ones.
	 */
	public AuthorityFilter(String authorityType, boolean rootOnly) {
		this.authorityType = authorityType;
	}
}
