package org.alfresco.webservice.administration;

import java.rmi.RemoteException;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the fault that the administration service throws.
 */
public class AdministrationFault extends RemoteException {

	public AdministrationFault(String message) {
		super(message);
	}
}
