package org.lanrovo.components.alfresco.utils;

import java.util.HashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A flat map from attribute names to values. Adding an existing key replaces its value.
 */
public class ContentDescription {
	
	private HashMap<String , String> attributes= new HashMap<String, String>();
	
	public HashMap<String, String> geAttributes() {
		return attributes;
	}

	public void addAttribute(String key, String value) {
		attributes.put(key, value);
	}
	
	/**
	 * 
	 * @param key
	 * @return as object null if not available
	 */
	public Object getAttribute(String key) {
		return attributes.get(key);
	}
	
	/**
	 * transforms the attribute set in a dom4j document and retuns the string of the XML
	 * @return An xml string
	 */
	public String toXML() {
		return toDOM4J().getRootElement().asXML();
	}
	
	/**
	 * Converts the information set a DOM Document
	 * @return The DOM document
	 */
	public Document toDOM4J() {
		// Each attribute becomes an XML attribute of one CONTENT element. Order follows the
		// HashMap, so it is not stable between runs.
		Document doc=DocumentHelper.createDocument();
		Element el=doc.addElement("CONTENT");
		for (String key : attributes.keySet()){
			el.addAttribute(key,attributes.get(key));
		}
		return doc;
	}
}
