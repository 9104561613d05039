package org.alfresco.webservice.repository;

import java.rmi.RemoteException;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the fault that the repository service throws.
 */
public class RepositoryFault extends RemoteException {

	public RepositoryFault(String message) {
		super(message);
	}
}
