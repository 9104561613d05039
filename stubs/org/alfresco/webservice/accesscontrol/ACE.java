package org.alfresco.webservice.accesscontrol;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * an access-control entry: an authority, a permission and whether it is allowed.
 */
public class ACE {

	private String authority;
	private String permission;
	private AccessStatus accessStatus;

	public ACE(String authority, String permission, AccessStatus accessStatus) {
		this.authority = authority;
		this.permission = permission;
		this.accessStatus = accessStatus;
	}
}
