/*
 * Deletes a space at a path built from the request. run reads the destination and an optional name
 * and appends the name as the last path segment. It then resolves the path to a reference and
 * deletes it. A missing destination, a false result from deleteSpace and an exception each yield
 * an error response; only a successful delete reaches the "Document Deleted" response.
 */
package org.lanrovo.components.alfresco;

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

public class DeleteFolderComp extends GenericDocumentManagementService { 
	Logger log = LoggerFactory.getLogger(DeleteFolderComp.class);

	private String destinationXPath = null;
	private String docNameXPath = null;

	private AlfrescoClient client = null;

	public DeleteFolderComp() {
		super();
	}

	@Override
	public void init() {
		try {
			this.destinationXPath = propertyConfigurator.getString("destinationPath", "/REQUEST/DESTINATION");
			this.docNameXPath = propertyConfigurator.getString("docNamePath", "/REQUEST/DOC_NAME");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

	}

	/**
	 * These fields hold the latest request's values; the destination is rewritten in place when
	 * the name is appended.
	 */
	private String destination = null;
	private String docName = null;

	public boolean run(Exchange exchange, Message in, Message out)
			throws Exception {
		try {
			log.debug("MyComponent Input message "+in.getBodyText());
			Document doc = getBodyDoc(in);
			AlfrescoToken alfrescoToken = initAlfrescoToken(doc);
			log.debug("LEGGO "+this.destinationXPath);
			log.debug("LEGGO "+this.docNameXPath);
			this.destination = xPath(doc, this.destinationXPath);
			this.docName = xPath(doc, this.docNameXPath);
			
			// This check runs before a session is opened, so a request without a destination makes
			// no repository call.
			if (!isValidStr(this.destination)) {
				createResponse(new ExceptionResponseBean("ERROR Deleting Document - Destination is Null", null), out);
				return true;
			}
			log.debug("DESTINATION "+this.destination);
			log.debug("DOC_NAME "+this.docName);
			// Example: destination "/A/B" with name "c" gives "/A/B/c"; an empty name deletes the
			// destination itself.
			if (isValidStr(this.docName)) this.destination += "/" + this.docName;

			client = new AlfrescoClient(alfrescoToken);
			client.startSession();

			Reference parDest = client.getReferenceByPath(this.destination);

			boolean ret = client.deleteSpace(parDest);
			// A false result from deleteSpace is reported as a missing path; the session still
			// closes in finally despite the early return.
			if (!ret) {
				createResponse(new ExceptionResponseBean("ERROR Deleting Document - Path Not Found", null), out);
				return true;
			}
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			createResponse(new ExceptionResponseBean(
					"ERROR Deleting Document", ex), out);
			return true;
		} finally {
			 if (client!=null) client.endSession();
		}

		createResponse(new ResponseBean("Document Deleted"), out);
		return true;

	}

}
