package org.alfresco.webservice.content;

import org.alfresco.webservice.types.ContentFormat;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the content of a node as read, with its format. The stand-in carries the bytes, which
 * ContentUtils hands back.
 */
public class Content {

	private ContentFormat format;
	private byte[] bytes;

	public Content(ContentFormat format, byte[] bytes) {
		this.format = format;
		this.bytes = bytes;
	}

	public ContentFormat getFormat() {
		return format;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
