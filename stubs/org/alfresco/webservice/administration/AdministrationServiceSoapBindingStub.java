/*
 * In this stub, users and passwords live in the shared in-memory store, whereas Alfresco's client
 * sends each call over SOAP.
 */
package org.alfresco.webservice.administration;

import java.rmi.RemoteException;

import org.alfresco.webservice.util.InMemoryRepository;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the administration service (users), on the shared in-memory store.
 */
public class AdministrationServiceSoapBindingStub {

	private final InMemoryRepository repository = InMemoryRepository.get();

	public UserQueryResults queryUsers(UserFilter filter) throws AdministrationFault, RemoteException {
		repository.user(AdministrationFault::new);
		UserDetails user = repository.users.get(filter.userName);
		return new UserQueryResults(user == null ? null : new UserDetails[] { user });
	}

	public void createUsers(NewUserDetails[] newUsers) throws AdministrationFault, RemoteException {
		repository.user(AdministrationFault::new);
		for (NewUserDetails user : newUsers) {
			if (repository.users.containsKey(user.userName)) {
				throw new AdministrationFault("The user exists already: " + user.userName);
			}
			repository.passwords.put(user.userName, user.password);
			repository.users.put(user.userName, new UserDetails(user.userName, user.properties));
		}
	}
}
