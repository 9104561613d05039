/*
 * Response bean marked with code "ERR" that also keeps the exception behind the failure.
 */
package org.lanrovo.components.alfresco.utils;

public class ExceptionResponseBean extends ResponseBean {
	private Exception e;

	public ExceptionResponseBean(String description, Exception e)   {
		super(description);
		this.setCode("ERR");
		this.e = e;
	}
	
	
}
