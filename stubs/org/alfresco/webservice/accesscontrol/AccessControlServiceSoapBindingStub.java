/*
 * In this stub, authorities and ACEs live in the shared in-memory store, whereas Alfresco's client
 * sends each call to the repository over SOAP.
 */
package org.alfresco.webservice.accesscontrol;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.util.InMemoryRepository;
import org.alfresco.webservice.util.InMemoryRepository.Node;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the access-control service (authorities, ACEs, inheritance), on the shared in-memory store.
 */
public class AccessControlServiceSoapBindingStub {

	private final InMemoryRepository repository = InMemoryRepository.get();

	public String[] getAllAuthorities(AuthorityFilter filter) throws AccessControlFault, RemoteException {
		repository.user(AccessControlFault::new);
		List<String> names = new ArrayList<String>();
		for (String name : repository.authorities.keySet()) {
			if (name.startsWith(filter.authorityType + "_")) {
				names.add(name);
			}
		}
		return names.toArray(new String[0]);
	}

	public void createAuthorities(String parentAuthority, NewAuthority[] newAuthorities)
			throws AccessControlFault, RemoteException {
		repository.user(AccessControlFault::new);
		Set<String> parent = parentAuthority == null ? null : group(parentAuthority);
		for (NewAuthority authority : newAuthorities) {
			String name = authority.authorityType + "_" + authority.name;
			if (repository.authorities.containsKey(name)) {
				throw new AccessControlFault("The authority exists already: " + name);
			}
			repository.authorities.put(name, new LinkedHashSet<String>());
			if (parent != null) {
				parent.add(name);
			}
		}
	}

	public void addChildAuthorities(String parentAuthority, String[] children) throws AccessControlFault, RemoteException {
		repository.user(AccessControlFault::new);
		Set<String> members = group(parentAuthority);
		for (String child : children) {
			if (!repository.users.containsKey(child) && !repository.authorities.containsKey(child)) {
				throw new AccessControlFault("No user or group named " + child);
			}
			members.add(child);
		}
	}

	/**
	 * Unlike the three calls above, and unlike Alfresco, which needs a session ticket for every
	 * call, addACEs and setInheritPermission never check for a logged-in user here.
	 */
	public void addACEs(Predicate predicate, ACE[] aces) throws AccessControlFault, RemoteException {
		for (Node node : repository.nodes(predicate, AccessControlFault::new)) {
			node.aces.addAll(Arrays.asList(aces));
		}
	}

	public void setInheritPermission(Predicate predicate, boolean inheritPermission) throws AccessControlFault, RemoteException {
		for (Node node : repository.nodes(predicate, AccessControlFault::new)) {
			node.inheritPermission = inheritPermission;
		}
	}

	private Set<String> group(String name) throws AccessControlFault {
		Set<String> members = repository.authorities.get(name);
		if (members == null) {
			throw new AccessControlFault("No group named " + name);
		}
		return members;
	}
}
