package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * a property, by its full QName.
 */
public class NamedValue {

	private String name;
	private String value;

	/**
	 * Drops isMultiValue and values, which Alfresco keeps.
	 */
	public NamedValue(String name, boolean isMultiValue, String value, String[] values) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
