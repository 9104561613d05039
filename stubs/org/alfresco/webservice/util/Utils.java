package org.alfresco.webservice.util;

import org.alfresco.webservice.types.NamedValue;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * helpers.
 */
public class Utils {

	public static NamedValue createNamedValue(String name, String value) {
		return new NamedValue(name, false, value, null);
	}
}
