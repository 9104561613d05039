package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * one row of a query, a column a property.
 */
public class ResultSetRow {

	private NamedValue[] columns;

	public ResultSetRow(NamedValue[] columns) {
		this.columns = columns;
	}

	public NamedValue[] getColumns() {
		return columns;
	}
}
