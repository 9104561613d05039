package org.alfresco.webservice.util;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the content-model QNames that the client uses.
 */
public class Constants {

	public static final String NAMESPACE_CONTENT_MODEL = "http://www.alfresco.org/model/content/1.0";

	public static final String TYPE_FOLDER = createQNameString(NAMESPACE_CONTENT_MODEL, "folder");
	public static final String TYPE_CONTENT = createQNameString(NAMESPACE_CONTENT_MODEL, "content");
	public static final String ASSOC_CONTAINS = createQNameString(NAMESPACE_CONTENT_MODEL, "contains");
	public static final String ASPECT_VERSIONABLE = createQNameString(NAMESPACE_CONTENT_MODEL, "versionable");
	public static final String PROP_NAME = createQNameString(NAMESPACE_CONTENT_MODEL, "name");
	public static final String PROP_TITLE = createQNameString(NAMESPACE_CONTENT_MODEL, "title");
	public static final String PROP_DESCRIPTION = createQNameString(NAMESPACE_CONTENT_MODEL, "description");
	public static final String PROP_CONTENT = createQNameString(NAMESPACE_CONTENT_MODEL, "content");
	public static final String PROP_USER_HOMEFOLDER = createQNameString(NAMESPACE_CONTENT_MODEL, "homeFolder");
	public static final String PROP_USER_FIRSTNAME = createQNameString(NAMESPACE_CONTENT_MODEL, "firstName");
	public static final String PROP_USER_MIDDLENAME = createQNameString(NAMESPACE_CONTENT_MODEL, "middleName");
	public static final String PROP_USER_LASTNAME = createQNameString(NAMESPACE_CONTENT_MODEL, "lastName");
	public static final String PROP_USER_EMAIL = createQNameString(NAMESPACE_CONTENT_MODEL, "email");
	public static final String PROP_USER_ORGID = createQNameString(NAMESPACE_CONTENT_MODEL, "organizationId");

	public static String createQNameString(String namespace, String name) {
		return "{" + namespace + "}" + name;
	}
}
