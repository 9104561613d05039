package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the creation of a node of a type, with its properties, under a parent.
 */
public class CMLCreate {

	private String id;
	private ParentReference parent;
	private String type;
	private NamedValue[] property;

	/**
	 * Drops parent_id, associationType and childName, which the Alfresco class keeps.
	 */
	public CMLCreate(String id, ParentReference parent, String parent_id, String associationType, String childName,
			String type, NamedValue[] property) {
		this.id = id;
		this.parent = parent;
		this.type = type;
		this.property = property;
	}

	public ParentReference getParent() {
		return parent;
	}

	public String getType() {
		return type;
	}

	public NamedValue[] getProperty() {
		return property;
	}
}
