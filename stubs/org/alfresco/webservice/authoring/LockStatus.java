package org.alfresco.webservice.authoring;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the lock on a node; the owner is null when nobody has checked it out.
 */
public class LockStatus {

	private String lockOwner;

	public LockStatus(String lockOwner) {
		this.lockOwner = lockOwner;
	}

	public String getLockOwner() {
		return lockOwner;
	}
}
