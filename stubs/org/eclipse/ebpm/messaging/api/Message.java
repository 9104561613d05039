package org.eclipse.ebpm.messaging.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the eBPM engine's message, which cannot be had here: a body text and the
 * attachments, keyed by attachment id, each a javax.activation.DataHandler.
 */
public class Message {

	private String bodyText;
	private Map<String, Object> attachments = new HashMap<String, Object>();

	public String getBodyText() {
		return bodyText;
	}

	public void setBodyText(String bodyText) {
		this.bodyText = bodyText;
	}

	public Map<String, Object> getAttachments() {
		return attachments;
	}
}
