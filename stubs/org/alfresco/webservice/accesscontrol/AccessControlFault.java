package org.alfresco.webservice.accesscontrol;

import java.rmi.RemoteException;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the fault that the access-control service throws.
 */
public class AccessControlFault extends RemoteException {

	public AccessControlFault(String message) {
		super(message);
	}
}
