package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the deletion of nodes.
 */
public class CMLDelete {

	private Predicate where;

	public CMLDelete(Predicate where) {
		this.where = where;
	}

	public Predicate getWhere() {
		return where;
	}
}
