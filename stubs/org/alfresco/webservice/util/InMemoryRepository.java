package org.alfresco.webservice.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import org.alfresco.webservice.accesscontrol.ACE;
import org.alfresco.webservice.administration.UserDetails;
import org.alfresco.webservice.types.ContentFormat;
import org.alfresco.webservice.types.NamedValue;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.types.Store;

/**
 * Stand-in for the Alfresco server, which cannot be had here: the one in-memory store that the
 * stand-in services share, process-wide. It starts as a new repository does, with the root space
 * and the user admin, password admin.
 */
public class InMemoryRepository {

	public static final String SPACES_STORE = "SpacesStore";
	public static final String VERSION_STORE = "version2Store";
	public static final String PROP_NODE_UUID = "{http://www.alfresco.org/model/system/1.0}node-uuid";

	/** A space, a document, a working copy, or a frozen version in the version store. */
	public static class Node {
		public final String uuid = UUID.randomUUID().toString();
		public String store = SPACES_STORE;
		public String path;
		public Node parent;
		public String type;
		public final Map<String, String> properties = new LinkedHashMap<String, String>();
		public final Set<String> aspects = new HashSet<String>();
		public byte[] content;
		public ContentFormat format;
		public String lockOwner;
		/** Set on a working copy only. */
		public Node original;
		public final List<Node> versions = new ArrayList<Node>();
		public final List<ACE> aces = new ArrayList<ACE>();
		public boolean inheritPermission = true;

		public Reference reference() {
			return new Reference(new Store("workspace", store), uuid, path);
		}
	}

	private static final InMemoryRepository INSTANCE = new InMemoryRepository();

	public final Map<String, Node> nodes = new LinkedHashMap<String, Node>();
	public final Map<String, Node> versions = new HashMap<String, Node>();
	public final Map<String, String> passwords = new HashMap<String, String>();
	public final Map<String, UserDetails> users = new HashMap<String, UserDetails>();
	/** Authority name (TYPE_name) to the names of its members. */
	public final Map<String, Set<String>> authorities = new HashMap<String, Set<String>>();
	public String sessionUser;

	private InMemoryRepository() {
		Node root = new Node();
		root.path = "/app:company_home";
		root.type = Constants.TYPE_FOLDER;
		nodes.put(root.uuid, root);
		passwords.put("admin", "admin");
		users.put("admin", new UserDetails("admin", new NamedValue[0]));
	}

	public static InMemoryRepository get() {
		return INSTANCE;
	}

	/** The session's user; without a session the call fails with the service's fault. */
	public <E extends Exception> String user(Function<String, E> fault) throws E {
		if (sessionUser == null) {
			throw fault.apply("No session started");
		}
		return sessionUser;
	}

	/**
	 * Resolves by uuid where the reference has one, else by path; a version store reference
	 * resolves among versions only.
	 */
	public <E extends Exception> Node node(Reference ref, Function<String, E> fault) throws E {
		user(fault);
		boolean version = ref.getStore() != null && VERSION_STORE.equals(ref.getStore().getAddress());
		Map<String, Node> store = version ? versions : nodes;
		Node found = null;
		if (ref.getUuid() != null) {
			found = store.get(ref.getUuid());
		} else {
			for (Node node : store.values()) {
				// A path matches only as an exact string, unlike Alfresco, which evaluates it as
				// an XPath query; with several matches the last one wins.
				if (node.path != null && node.path.equals(ref.getPath())) {
					found = node;
				}
			}
		}
		if (found == null) {
			throw fault.apply("No node at " + (ref.getUuid() != null ? ref.getUuid() : ref.getPath()));
		}
		return found;
	}

	public <E extends Exception> List<Node> nodes(Predicate where, Function<String, E> fault) throws E {
		List<Node> found = new ArrayList<Node>();
		for (Reference ref : where.getNodes()) {
			found.add(node(ref, fault));
		}
		return found;
	}

	public List<Node> children(Node parent) {
		List<Node> children = new ArrayList<Node>();
		for (Node node : nodes.values()) {
			if (node.parent == parent) {
				children.add(node);
			}
		}
		return children;
	}

	/** A new node under the parent, its path the parent's, then cm: and the local name. */
	public <E extends Exception> Node create(Node parent, String localName, String type, Function<String, E> fault) throws E {
		String path = parent.path + "/cm:" + localName;
		for (Node node : children(parent)) {
			if (path.equals(node.path)) {
				throw fault.apply("A child named " + localName + " exists already in " + parent.path);
			}
		}
		Node node = new Node();
		node.path = path;
		node.parent = parent;
		node.type = type;
		nodes.put(node.uuid, node);
		return node;
	}

	/** Removes the node and everything below it. */
	public void delete(Node node) {
		nodes.values().removeIf(n -> n.path.equals(node.path) || n.path.startsWith(node.path + "/"));
	}
}
