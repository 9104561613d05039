package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the parent of a node to create, with the association type and the child's QName.
 */
public class ParentReference extends Reference {

	/**
	 * Stored with no getter, unlike in Alfresco.
	 */
	private String associationType;
	private String childName;

	public void setAssociationType(String associationType) {
		this.associationType = associationType;
	}

	public String getChildName() {
		return childName;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}
}
