package org.alfresco.webservice.accesscontrol;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * whether an ACE allows or denies its permission.
 */
public enum AccessStatus {
	acepted, declined
}
