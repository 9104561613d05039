package org.alfresco.webservice.authoring;

import org.alfresco.webservice.types.Reference;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the originals that a cancelled checkout unlocked.
 */
public class CancelCheckoutResult {

	private Reference[] originals;

	public CancelCheckoutResult(Reference[] originals) {
		this.originals = originals;
	}

	public Reference[] getOriginals() {
		return originals;
	}
}
