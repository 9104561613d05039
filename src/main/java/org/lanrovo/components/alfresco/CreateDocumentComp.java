/*
 * Stores an attachment either as a new document in a destination folder or as new content for an
 * existing node. init loads eight configurable XPath expressions. run evaluates them against the
 * request body, copies the attachment named by the attachment-id path into a byte array, and picks
 * the path by whether a UUID is present. The resulting node's UUID goes back in a UUID_DOC
 * response attribute, and any failure becomes an error response. The output stream and the client
 * session are both released in finally.
 */
package org.lanrovo.components.alfresco;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.activation.DataHandler;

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

public class CreateDocumentComp extends GenericDocumentManagementService { 
	Logger log = LoggerFactory.getLogger(CreateDocumentComp.class);

	private String destinationXPath = null;
	private String docNameXPath = null;
	private String docTitleXPath = null;
	private String docDescrizioneXPath = null;
	private String docMimeTypeXPath = null;
	private String docVersionableXPath = null;
	private String idDocXPath = null;
	private String uuidXPath = null;

	private AlfrescoClient client = null;

	public CreateDocumentComp() {
		super();

	}

	@Override
	public void init() {
		try {
			super.init();
			this.destinationXPath = propertyConfigurator.getString("destinationPath", "/REQUEST/DESTINATION");
			this.docNameXPath = propertyConfigurator.getString("docNamePath", "/REQUEST/DOC_NAME");
			this.docTitleXPath = propertyConfigurator.getString("docTitlePath", "/REQUEST/DOC_TITLE");
			this.docDescrizioneXPath = propertyConfigurator.getString("docDescriptionPath", "/REQUEST/DOC_DESCRIPTION");
			this.docMimeTypeXPath = propertyConfigurator.getString("docMimeTypePath", "/REQUEST/DOC_MIME_TYPE");
			this.docVersionableXPath = propertyConfigurator.getString("docVersionablePath", "/REQUEST/VERSIONABLE");
			this.idDocXPath = propertyConfigurator.getString("attachmentIdDocPath", "/REQUEST/ATTACHMENT_ID_DOC");
			this.uuidXPath = propertyConfigurator.getString("uuidPath", "/REQUEST/UUID_DOC");

		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

	}

	/**
	 * Kept as a field and overwritten on every run with the destination read from the request.
	 */
	private String destination = null;

	public boolean run(Exchange exchange, Message in, Message out)
			throws Exception {

		ByteArrayOutputStream outStream = null;
		String uuidDoc = null;
		try {
			log.debug("MyComponent Input message "+in.getBodyText());
			Document doc = getBodyDoc(in);
			AlfrescoToken alfrescoToken = initAlfrescoToken(doc);
			this.destination = xPath(doc, this.destinationXPath);
			String name = xPath(doc, this.docNameXPath);
			String title = xPath(doc, this.docTitleXPath);
			String descr = xPath(doc, this.docDescrizioneXPath);
			String mimeType = xPath(doc, this.docMimeTypeXPath);
			String versionable = xPath(doc, this.docVersionableXPath);
			String idDoc = xPath(doc, this.idDocXPath);
			uuidDoc = xPath(doc, this.uuidXPath);

			client = new AlfrescoClient(alfrescoToken);

			client.startSession();

			outStream = new ByteArrayOutputStream();

			Map<String, Object> attachments = in.getAttachments();
			// The attachment id from the request is the key into the message's attachment map; an
			// absent key gives null here, the following writeTo throws, and the catch turns that
			// into the error response.
			DataHandler dh = (DataHandler) attachments.get(idDoc);
			dh.writeTo(outStream);
			byte[] content = outStream.toByteArray();
			outStream.flush();

			Reference workingCopy = null;

			// With a UUID, the existing node's content is overwritten and checked in; without one,
			// a new document is created under the node at the destination path, using name, title
			// and description.
			if (isValidStr(uuidDoc)) {

				workingCopy = client.getReferenceById(uuidDoc);
				client.writeContent(workingCopy, content, mimeType);
				client.doCheckIn(workingCopy, true);

			} else {

				Reference parDest = client.getReferenceByPath(this.destination);

				workingCopy = client.createDocument(parDest, name, title,
						descr, content, mimeType);

			}

			// Boolean.valueOf gives true only for a case-insensitive "true"; a missing or empty
			// value also gives false. Example: "TRUE" gives true, "yes" gives false.
			boolean flagVersionable = isValidStr(versionable) ? Boolean
					.valueOf(versionable) : false;

			if (flagVersionable) {
				// An explicit version is created only for newly created documents; updates by UUID
				// skip it even when versionable is true.
				if (!isValidStr(uuidDoc)) {
					client.createVersion(client.getAuthoringService(),
							workingCopy);
				}

			}

			// For a new document this is the UUID of the node just created; for an update it is
			// the UUID of the reference resolved from the input.
			uuidDoc = workingCopy.getUuid();

			Map<String, String> responseBeanAttributes = new HashMap<String, String>();
			responseBeanAttributes.put("UUID_DOC", uuidDoc);
			createResponse(new ResponseBean("OK Document Created",
					responseBeanAttributes), out);
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			createResponse(new ExceptionResponseBean(
					"ERROR Creating Document", ex), out);
			return true;
		} finally {
			if (outStream!=null) outStream.close();
			if (client!=null) client.endSession();
		}

		return true;
	}

}
