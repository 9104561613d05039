/*
 * In this stub, everything works on the shared in-memory store, whereas Alfresco's client calls
 * over SOAP. Of these calls, only checkout checks for a logged-in user.
 */
package org.alfresco.webservice.authoring;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.alfresco.webservice.types.NamedValue;
import org.alfresco.webservice.types.ParentReference;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.types.Version;
import org.alfresco.webservice.types.VersionHistory;
import org.alfresco.webservice.util.Constants;
import org.alfresco.webservice.util.InMemoryRepository;
import org.alfresco.webservice.util.InMemoryRepository.Node;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the authoring service (checkout, check-in, versions), on the shared in-memory store.
 */
public class AuthoringServiceSoapBindingStub {

	private final InMemoryRepository repository = InMemoryRepository.get();

	public LockStatus[] getLockStatus(Predicate nodes) throws AuthoringFault, RemoteException {
		List<LockStatus> statuses = new ArrayList<LockStatus>();
		for (Node node : repository.nodes(nodes, AuthoringFault::new)) {
			statuses.add(new LockStatus(node.lockOwner));
		}
		return statuses.toArray(new LockStatus[0]);
	}

	/**
	 * Makes a working copy of each node, in its own space unless a destination is given, and locks
	 * the node.
	 */
	public CheckoutResult checkout(Predicate items, ParentReference destination) throws AuthoringFault, RemoteException {
		String user = repository.user(AuthoringFault::new);
		List<Reference> workingCopies = new ArrayList<Reference>();
		for (Node node : repository.nodes(items, AuthoringFault::new)) {
			if (node.lockOwner != null || node.original != null) {
				throw new AuthoringFault("Checked out already: " + node.path);
			}
			Node space = destination == null ? node.parent : repository.node(destination, AuthoringFault::new);
			String localName = node.path.substring(node.path.lastIndexOf("/cm:") + 4);
			Node copy = repository.create(space, localName + "_(Working_Copy)", node.type, AuthoringFault::new);
			copy.properties.putAll(node.properties);
			copy.properties.put(Constants.PROP_NAME, node.properties.get(Constants.PROP_NAME) + " (Working Copy)");
			copy.content = node.content;
			copy.format = node.format;
			copy.original = node;
			node.lockOwner = user;
			workingCopies.add(copy.reference());
		}
		return new CheckoutResult(workingCopies.toArray(new Reference[0]));
	}

	/**
	 * comments is ignored in this stub, whereas Alfresco stores check-in comments on the version
	 * it records.
	 */
	public void checkin(Predicate items, NamedValue[] comments, boolean keepCheckedOut) throws AuthoringFault, RemoteException {
		for (Node copy : workingCopies(items)) {
			Node original = copy.original;
			original.content = copy.content;
			original.format = copy.format;
			if (original.aspects.contains(Constants.ASPECT_VERSIONABLE)) {
				recordVersion(original);
			}
			if (!keepCheckedOut) {
				release(copy);
			}
		}
	}

	public CancelCheckoutResult cancelCheckout(Predicate items) throws AuthoringFault, RemoteException {
		List<Reference> originals = new ArrayList<Reference>();
		for (Node copy : workingCopies(items)) {
			release(copy);
			originals.add(copy.original.reference());
		}
		return new CancelCheckoutResult(originals.toArray(new Reference[0]));
	}

	/**
	 * comments and versionChildren are ignored here, so child nodes never get a version, unlike in
	 * Alfresco.
	 */
	public void createVersion(Predicate items, NamedValue[] comments, boolean versionChildren)
			throws AuthoringFault, RemoteException {
		for (Node node : repository.nodes(items, AuthoringFault::new)) {
			node.aspects.add(Constants.ASPECT_VERSIONABLE);
			recordVersion(node);
		}
	}

	public VersionHistory getVersionHistory(Reference node) throws AuthoringFault, RemoteException {
		List<Version> versions = new ArrayList<Version>();
		for (Node version : repository.node(node, AuthoringFault::new).versions) {
			versions.add(new Version(version.reference()));
		}
		return new VersionHistory(versions.toArray(new Version[0]));
	}

	private List<Node> workingCopies(Predicate items) throws AuthoringFault {
		List<Node> copies = repository.nodes(items, AuthoringFault::new);
		for (Node copy : copies) {
			if (copy.original == null) {
				throw new AuthoringFault("Not a working copy: " + copy.path);
			}
		}
		return copies;
	}

	private void release(Node copy) {
		repository.delete(copy);
		copy.original.lockOwner = null;
	}

	/** A frozen copy of the node's properties and content, in the version store. */
	private void recordVersion(Node node) {
		Node version = new Node();
		version.store = InMemoryRepository.VERSION_STORE;
		version.type = node.type;
		version.properties.putAll(node.properties);
		version.content = node.content;
		version.format = node.format;
		repository.versions.put(version.uuid, version);
		node.versions.add(version);
	}
}
