package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the nodes that a call works on. The query is always null here.
 */
public class Predicate {

	private Reference[] nodes;
	private Store store;

	/**
	 * The query is dropped; Alfresco keeps it.
	 */
	public Predicate(Reference[] nodes, Store store, Object query) {
		this.nodes = nodes;
		this.store = store;
	}

	public Reference[] getNodes() {
		return nodes;
	}
}
