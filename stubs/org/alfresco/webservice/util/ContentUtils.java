package org.alfresco.webservice.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.alfresco.webservice.content.Content;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * reads a content back; the stand-in's content carries its bytes.
 */
public class ContentUtils {

	public static InputStream getContentAsInputStream(Content content) {
		// Alfresco downloads from the content URL instead.
		return new ByteArrayInputStream(content.getBytes());
	}
}
