package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * removing an aspect from nodes.
 */
public class CMLRemoveAspect {

	private String aspect;
	private Predicate where;

	/**
	 * Drops where_id, which the Alfresco class keeps.
	 */
	public CMLRemoveAspect(String aspect, Predicate where, String where_id) {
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
