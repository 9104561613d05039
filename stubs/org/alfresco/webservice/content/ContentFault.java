package org.alfresco.webservice.content;

import java.rmi.RemoteException;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the fault that the content service throws.
 */
public class ContentFault extends RemoteException {

	public ContentFault(String message) {
		super(message);
	}
}
