/*
 * Helpers that a component's run uses in turn. getBodyDoc parses the in message's body into a
 * dom4j document, and initAlfrescoToken reads the endpoint and credentials out of that document.
 * createResponse then writes a ResponseBean's XML into the out message.
 */
package org.lanrovo.components.alfresco;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.SystemConfiguration;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.eclipse.ebpm.messaging.api.Exchange;
import org.eclipse.ebpm.messaging.api.Message;
import org.lanrovo.components.alfresco.utils.AlfrescoToken;
import org.lanrovo.components.alfresco.utils.ResponseBean;

/**
 * Base of the components: the engine creates one, calls init(), then run() for each message. Each
 * property (an XPath into the request) can be set as a Java system property; otherwise its default
 * applies.
 */
public abstract class GenericDocumentManagementService {

	/**
	 * Backed by the JVM's system properties, so a -DuserPath style setting changes the XPath for
	 * every component.
	 */
	protected Configuration propertyConfigurator = new SystemConfiguration();

	public void init() {
	}

	public abstract boolean run(Exchange exchange, Message in, Message out) throws Exception;

	protected Document getBodyDoc(Message in) throws DocumentException {
		// A body that is not well-formed XML throws DocumentException to the caller.
		return DocumentHelper.parseText(in.getBodyText());
	}

	protected AlfrescoToken initAlfrescoToken(Document doc) {
		// A request that leaves an element out gives an empty string here, not null, so the
		// token's fields are never null from this path.
		String endpoint = xPath(doc, propertyConfigurator.getString("endpointPath", "/REQUEST/ENDPOINT"));
		String user = xPath(doc, propertyConfigurator.getString("userPath", "/REQUEST/USER"));
		String password = xPath(doc, propertyConfigurator.getString("passwordPath", "/REQUEST/PASSWORD"));
		return new AlfrescoToken(endpoint, user, password);
	}

	/**
	 * The text that the XPath selects, evaluated against the given node; empty when it selects
	 * nothing.
	 */
	protected String xPath(Node node, String path) {
		return node.valueOf(path);
	}

	protected boolean isValidStr(String str) {
		// For example null, "" and "   " fail, while " a " passes.
		return str != null && str.trim().length() > 0;
	}

	protected void createResponse(ResponseBean response, Message out) {
		out.setBodyText(response.toXML());
	}
}
