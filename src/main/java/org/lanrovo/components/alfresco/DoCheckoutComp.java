/*
 * Checks out the document at destination plus name and reports the outcome as a CODE attribute.
 * run validates both path parts, opens a session, resolves the document and checks it out. It then
 * reads the client's state to choose one of three responses, and only the 016 response carries a
 * working copy UUID. Invalid input and exceptions produce error responses, and the session is
 * closed in finally.
 */
package org.lanrovo.components.alfresco;

import java.util.HashMap;
import java.util.Map;

import org.alfresco.webservice.types.Reference;
import org.dom4j.Document;
import org.eclipse.ebpm.messaging.api.Exchange;
import org.eclipse.ebpm.messaging.api.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.lanrovo.components.alfresco.utils.AlfrescoClient;
import org.lanrovo.components.alfresco.utils.AlfrescoToken;
import org.lanrovo.components.alfresco.utils.ExceptionResponseBean;
import org.lanrovo.components.alfresco.utils.ResponseBean;

public class DoCheckoutComp extends GenericDocumentManagementService { 
	Logger log = LoggerFactory.getLogger(DoCheckoutComp.class);

	private String destinationXPath = null;
	private String docNameXPath = null;

	private AlfrescoClient client = null;

	public DoCheckoutComp() {
		super();
	}

	@Override
	public void init() {
		try {
			super.init();
			this.destinationXPath = propertyConfigurator.getString("destinationPath", "/REQUEST/DESTINATION");
			this.docNameXPath = propertyConfigurator.getString("docNamePath", "/REQUEST/DOC_NAME");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

	}

	private String docName = null;
	private String destination = null;

	public boolean run(Exchange exchange, Message in, Message out)
			throws Exception {

		try {
			log.debug("MyComponent Input message "+in.getBodyText());
			Document doc = getBodyDoc(in);
			AlfrescoToken alfrescoToken = initAlfrescoToken(doc);
			this.destination = xPath(doc, this.destinationXPath);
			this.docName = xPath(doc, this.docNameXPath);
			
			// Each missing part returns its own error before any client is created.
			if (!isValidStr(this.destination)) {
				createResponse(new ExceptionResponseBean("ERROR Doing CheckOut - Destination is Null", null), out);
				return true;
			}
			
			if (!isValidStr(this.docName)) {
				createResponse(new ExceptionResponseBean("ERROR Doing CheckOut - Doc Name is Null", null), out);
				return true;
			}

			client = new AlfrescoClient(alfrescoToken);

			client.startSession();
			log.info(" effettuo il checkout su "+docName);
			// Example: destination "/A/B" with name "doc.txt" resolves "/A/B/doc.txt".
			Reference reference = client.getReferenceByPath(this.destination+"/"+this.docName);
			client.doCheckOut(reference);
			log.info(" checkout effettuato su "+docName);
			Reference workingCopy = null;
			Map<String, String> responseBeanAttributes = new HashMap<String, String>();
			
			// The state is read from the client after doCheckOut. CODE 014 means another user
			// holds the document, so it is read-only and no working copy is returned. CODE 015
			// means this user already holds it; no working copy is returned either.
			if ( client.isCheckedOutByOtherUser() ){
				responseBeanAttributes.put("CODE", "014");
				createResponse(new ResponseBean("Document CheckedOut by another user -> Checked out as ReadOnly",responseBeanAttributes), out);
			}
			else if ( client.isCheckedOutByThisUser() ) {
				responseBeanAttributes.put("CODE", "015");
				createResponse(new ResponseBean("Document Already Checked Out by this user -> Checked out as Read/Write",responseBeanAttributes), out);
			}
			else {
				workingCopy = client.getWorkingCopy();
				String wcUuid = workingCopy.getUuid();
				responseBeanAttributes.put("CODE", "016");
				responseBeanAttributes.put("WC_UUID", wcUuid);
				createResponse(new ResponseBean("Document Checked Out Correcly -> Checked out as Read/Write",responseBeanAttributes), out);
			}
			
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			createResponse(new ExceptionResponseBean(
					"ERROR Checking Out Document", ex), out);
			return true;
		} finally {
			 if (client!=null) client.endSession();
		}

		// Every branch above has already written a response into out, so only true remains to
		// return.
		return true;
	}

}
