package org.alfresco.webservice.repository;

import org.alfresco.webservice.types.Reference;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the result of one CML statement; for a create, its destination is the new node.
 */
public class UpdateResult {

	private Reference destination;

	public UpdateResult(Reference destination) {
		this.destination = destination;
	}

	public Reference getDestination() {
		return destination;
	}
}
