package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the mime type and encoding of a content.
 */
public class ContentFormat {

	private String mimetype;
	/**
	 * Alfresco also has getEncoding; not here.
	 */
	private String encoding;

	public ContentFormat(String mimetype, String encoding) {
		this.mimetype = mimetype;
		this.encoding = encoding;
	}

	public String getMimetype() {
		return mimetype;
	}
}
