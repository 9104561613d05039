package org.alfresco.webservice.repository;

import org.alfresco.webservice.types.ResultSet;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the result of a query.
 */
public class QueryResult {

	private ResultSet resultSet;

	public QueryResult(ResultSet resultSet) {
		this.resultSet = resultSet;
	}

	public ResultSet getResultSet() {
		return resultSet;
	}
}
