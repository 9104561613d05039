/*
 * Cancels the checkout of a document that the request names by UUID. init reads the UUID XPath
 * from configuration. run parses the message body, builds a token from it, evaluates that XPath,
 * opens a client session, resolves the UUID to a reference and cancels its checkout. Every
 * outcome, an invalid UUID or an exception included, is written as a response into the out
 * message, and run returns true. Once a client exists, the session is closed in the finally block.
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

public class CancelCheckoutComp extends GenericDocumentManagementService { 
	Logger log = LoggerFactory.getLogger(CancelCheckoutComp.class);

	private String uuidXPath = null;
	private AlfrescoClient client = null;

	public CancelCheckoutComp() {
		super();
	}

	@Override
	public void init() {
		try {
			super.init();
			// Without a "uuidPath" property the default /REQUEST/UUID_DOC is used; a failure here
			// is only logged, so the field can remain null.
			this.uuidXPath = propertyConfigurator.getString("uuidPath", "/REQUEST/UUID_DOC");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

	}

	public boolean run(Exchange exchange, Message in, Message out)
			throws Exception {

		try {
			String uuidDoc = null;
			log.debug("MyComponent Input message "+in.getBodyText());
			Document doc = getBodyDoc(in);
			AlfrescoToken alfrescoToken = initAlfrescoToken(doc);
			System.out.println("LEGGO "+this.uuidXPath);
			uuidDoc = xPath(doc, this.uuidXPath);
			// An invalid UUID is reported before any client is built, so no session is opened for
			// such a request.
			if (!isValidStr(uuidDoc)) {
				createResponse(new ExceptionResponseBean("ERROR While removing CheckOut -> UUIDOC retrieved with ["+this.uuidXPath+"] is Not Valid", null), out);
				return true;
			}
			
			System.out.println("UUID_DOC "+uuidDoc);
			
			client = new AlfrescoClient(alfrescoToken);
			client.startSession();
			log.info(" elimino il checkout su "+uuidDoc);
			Reference workingCopyOld = client.getReferenceById(uuidDoc);
			client.cancelCheckOut(workingCopyOld);
			log.info(" checkout eliminato su "+uuidDoc);
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			createResponse(new ExceptionResponseBean(
					"Error while removing CheckOut", ex), out);
			return true;
		} finally {
			 if (client!=null) client.endSession();
		}

		// Only reached when the UUID was valid and nothing threw, because both other paths return
		// from inside the try.
		createResponse(new ResponseBean("OK Ckeckout Removed"), out);
		return true;

	}

}
