/*
 * Carries a result code and a description, with "000" as the code after construction, and renders
 * them, with any extra attributes, as the attributes of a single SERVICE_RESPONSE XML element.
 */
package org.lanrovo.components.alfresco.utils;

import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ResponseBean {
 
	public String code=null;
	public String description=null;
	/**
	 * Stays null when the one-argument constructor is used; toXML then writes only CODE and DESCR.
	 */
	private Map <String,String> attributes=null;
		
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ResponseBean(String description)   {
		this.code="000"; // operation finished with succes
		this.description=description;
	}
	
	public ResponseBean (String description,Map<String,String> attributes) {
		this.code="000"; // operation finished with succes
		this.description=description;
		this.attributes=attributes;
	}
	
	/**
	 * Each map entry becomes an attribute next to CODE and DESCR, and the whole document is
	 * returned as a string.
	 */
	public String toXML() {
		Document newpayload=DocumentHelper.createDocument();
		Element el=newpayload.addElement("SERVICE_RESPONSE");
		el.addAttribute("CODE", getCode());
		el.addAttribute("DESCR", getDescription());
		if (attributes!=null) {
			for (String key: attributes.keySet()) {
				el.addAttribute(key,attributes.get(key));
			}
		}
		return newpayload.asXML();
	}
}
