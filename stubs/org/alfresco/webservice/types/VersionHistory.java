package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the versions of a node, oldest first.
 */
public class VersionHistory {

	private Version[] versions;

	public VersionHistory(Version[] versions) {
		this.versions = versions;
	}

	public Version[] getVersions() {
		return versions;
	}
}
