package org.alfresco.webservice.util;

import org.alfresco.webservice.authentication.AuthenticationFault;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the session, process-wide. A user name and password that the store does not hold start no
 * session.
 */
public class AuthenticationUtils {

	public static void startSession(String username, String password) throws AuthenticationFault {
		InMemoryRepository repository = InMemoryRepository.get();
		if (password == null || !password.equals(repository.passwords.get(username))) {
			throw new AuthenticationFault("Wrong user name or password for " + username);
		}
		repository.sessionUser = username;
	}

	public static void endSession() {
		InMemoryRepository.get().sessionUser = null;
	}
}
