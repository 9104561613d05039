/*
 * Holder filled by initAlfrescoToken; its fields are set only in the constructor and read through
 * the getters.
 */
package org.lanrovo.components.alfresco.utils;

/**
 * The endpoint and credentials that a request names.
 */
public class AlfrescoToken {

	private String endpoint;
	private String user;
	private String password;

	public AlfrescoToken(String endpoint, String user, String password) {
		this.endpoint = endpoint;
		this.user = user;
		this.password = password;
	}

	public String getEnpoint() {
		return endpoint;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
