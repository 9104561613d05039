package org.alfresco.webservice.authoring;

import org.alfresco.webservice.types.Reference;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the working copies that a checkout made.
 */
public class CheckoutResult {

	private Reference[] workingCopies;

	public CheckoutResult(Reference[] workingCopies) {
		this.workingCopies = workingCopies;
	}

	public Reference[] getWorkingCopies() {
		return workingCopies;
	}
}
