package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * adding an aspect to nodes.
 */
public class CMLAddAspect {

	private String aspect;
	private Predicate where;

	/**
	 * Drops property and where_id, which Alfresco keeps.
	 */
	public CMLAddAspect(String aspect, NamedValue[] property, Predicate where, String where_id) {
		this.aspect = aspect;
		this.where = where;
	}

	public String getAspect() {
		return aspect;
	}

	public Predicate getWhere() {
		return where;
	}
}
