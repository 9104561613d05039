package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * one version of a node; its id is a reference into the version store.
 */
public class Version {

	private Reference id;

	public Version(Reference id) {
		this.id = id;
	}

	public Reference getId() {
		return id;
	}
}
