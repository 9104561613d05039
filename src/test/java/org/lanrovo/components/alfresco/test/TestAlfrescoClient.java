/*
 * Integration test that signs in as admin at the endpoint given by the "alfresco.endpoint" system
 * property, builds a nested tree of spaces under the company home and ends the session in finally
 * even when a step fails.
 */
package org.lanrovo.components.alfresco.test;

import junit.framework.TestCase;

import org.alfresco.webservice.types.Reference;
import org.lanrovo.components.alfresco.utils.AlfrescoClient;

public class TestAlfrescoClient extends TestCase {

	
	public TestAlfrescoClient(String name) {
		super(name);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public static void testProva() throws Exception {
		AlfrescoClient client=new AlfrescoClient(System.getProperty("alfresco.endpoint"),"admin","admin");
		client.startSession();
		try {
			// getReferenceByPath("") points at the company home, so the inner call makes Legge28
			// there and the outer call makes enti inside it; existing spaces are left as they are,
			// so a rerun does not fail.
			client.createSpace(client.createSpace(client.getReferenceByPath(""), "Legge28"), "enti");
			Reference ref=client.getReferenceByPath("/Legge28/enti");
			// Uses the path reference built just above as the parent, so the new space's path is
			// derived from "/app:company_home/cm:Legge28/cm:enti".
			Reference refParent=client.createSpace(ref, "L28-"+"01949450405");
			client.createSpace(refParent, "persone");
			client.createSpace(refParent, "allegati");
		} finally {
			client.endSession();
		}
		
	}

}
