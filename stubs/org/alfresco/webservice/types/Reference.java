package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * a node reference, by uuid or by path within a store.
 */
public class Reference {

	private Store store;
	private String uuid;
	private String path;

	public Reference() {
	}

	public Reference(Store store, String uuid, String path) {
		this.store = store;
		this.uuid = uuid;
		this.path = path;
	}

	public Store getStore() {
		return store;
	}

	public void setStore(Store store) {
		this.store = store;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
