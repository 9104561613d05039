package org.alfresco.webservice.authoring;

import java.rmi.RemoteException;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the fault that the authoring service throws.
 */
public class AuthoringFault extends RemoteException {

	public AuthoringFault(String message) {
		super(message);
	}
}
