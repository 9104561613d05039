package org.alfresco.webservice.authentication;

import java.rmi.RemoteException;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the fault that the authentication service throws.
 */
public class AuthenticationFault extends RemoteException {

	public AuthenticationFault(String message) {
		super(message);
	}
}
