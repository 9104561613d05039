package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * a store, named by its scheme and address.
 */
public class Store {

	/**
	 * No getScheme here, unlike Alfresco.
	 */
	private String scheme;
	private String address;

	public Store(String scheme, String address) {
		this.scheme = scheme;
		this.address = address;
	}

	public String getAddress() {
		return address;
	}
}
