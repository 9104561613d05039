package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the rows of a query.
 */
public class ResultSet {

	private ResultSetRow[] rows;

	public ResultSet(ResultSetRow[] rows) {
		this.rows = rows;
	}

	public ResultSetRow[] getRows() {
		return rows;
	}
}
