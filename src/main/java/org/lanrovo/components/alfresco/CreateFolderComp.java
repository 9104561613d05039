/*
 * Builds a folder tree in the repository from a nested XML description. run reads the destination
 * path and the top FOLDER node, opens a session and hands the node to createCompleteFolder. That
 * method creates the space, optionally sets permission inheritance, grants group permissions and
 * stores DOCUMENT entries from the message attachments. It then recurses into child FOLDER nodes
 * with the new space as parent, sharing the client and destination fields with run. An exception
 * anywhere stops the rest of the tree and produces an error response; spaces created before it are
 * not removed here.
 */
package org.lanrovo.components.alfresco;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;

import org.alfresco.webservice.accesscontrol.ACE;
import org.alfresco.webservice.types.Reference;
import org.dom4j.Document;
import org.dom4j.Node;
import org.eclipse.ebpm.messaging.api.Exchange;
import org.eclipse.ebpm.messaging.api.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.lanrovo.components.alfresco.utils.AlfrescoClient;
import org.lanrovo.components.alfresco.utils.AlfrescoToken;
import org.lanrovo.components.alfresco.utils.ExceptionResponseBean;
import org.lanrovo.components.alfresco.utils.ResponseBean;

public class CreateFolderComp extends GenericDocumentManagementService {
	Logger log = LoggerFactory.getLogger(CreateFolderComp.class);

	private String destinationXPath = null;
	private String folderXPath = null;
	private String folderNameAttributeXPath =  null;

	public CreateFolderComp() {
		super();
	}

	@Override
	public void init() {
		try {
			super.init();
			this.destinationXPath = propertyConfigurator.getString("destinationPath", "/REQUEST/DESTINATION");
			this.folderXPath = propertyConfigurator.getString("folderPath", "/REQUEST/FOLDER");
			// This path is relative, so it is evaluated against each FOLDER node, not the document
			// root.
			this.folderNameAttributeXPath = propertyConfigurator.getString("folderNameAttributePath", "@NAME");

		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

	}

	private AlfrescoClient client = null;
	private String destination = null;

	public boolean run(Exchange exchange, Message in, Message out)
			throws Exception {
		log.info("Entrato in createFolder");

		log.info("Entrato bis bis in createFolder");
		
		long t1 = System.currentTimeMillis();
		try {

			Document doc = getBodyDoc(in);
			AlfrescoToken alfrescoToken = initAlfrescoToken(doc);
			this.destination = xPath(doc, this.destinationXPath);
			// selectSingleNode returns only the first match; any further nodes matching the folder
			// path are ignored.
			Node folder = doc.selectSingleNode(this.folderXPath);

			client = new AlfrescoClient(alfrescoToken);

			client.startSession();
			// Passing null makes the top-level call resolve the destination path itself.
			Reference refParent = null;
			
			log.info("Prima della chiamata");
			
			createCompleteFolder(folder, refParent, in);
			
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			createResponse(new ExceptionResponseBean(
					"ERROR Creating Folder", ex), out);
			return true;
		} finally {
			 if (client!=null) client.endSession();
		}
		
		createResponse(new ResponseBean("OK Folder an Tree Created"), out);
		long t2 = System.currentTimeMillis();
		log.info("Impiega "+(t2-t1));
		return true;
	}

	/**
	 * Recursion depth equals the nesting depth of FOLDER elements. Only the top call gets a null
	 * parent, so the destination path is resolved once per run. Example: FOLDER A containing
	 * FOLDER B creates A under the destination, then B under A.
	 */
	private void createCompleteFolder(Node node, Reference dest, Message in)
			throws Exception {

		String folderName = node.valueOf(this.folderNameAttributeXPath);

		log.info("folderName "+folderName);
		if (dest == null){
			dest = client.getReferenceByPath(this.destination);
		}

		long t1 = System.currentTimeMillis();
		Reference refParent = client.createSpace(dest, folderName);
		long t2 = System.currentTimeMillis();
		log.info("Creazione folder "+(t2-t1));

		long t4 = System.currentTimeMillis();
		String eredit = node.valueOf("@EREDIT");
		log.info("Eredit "+eredit);
		// A missing or empty EREDIT attribute leaves inheritance untouched. Any other value
		// enables it only when it equals "true" ignoring case, so "yes" disables it.
		if (eredit != null && !eredit.equals("")) {
			boolean ereditBool = eredit.toUpperCase().equals("TRUE");
			log.info("refParent "+refParent);
			log.info("ereditBool "+ereditBool);
			client.ereditPermission(refParent, ereditBool);
		}
		
		long t5 = System.currentTimeMillis();
		log.info("Eredit "+(t5-t4));

		long t9 = System.currentTimeMillis();
		List<Node> permissions = node.selectNodes("./PERMISSION");
		// All PERMISSION children are collected into one array and applied in a single call; each
		// entry is built from the GROUP and TYPE attributes.
		if (!permissions.isEmpty()) {
			int num = permissions.size();
			ACE[] aces = new ACE[num];
			int i = 0;
			for (Node permission : permissions) {

				String group = permission.valueOf("@GROUP");
				String typePermission = permission.valueOf("@TYPE");
				
				log.info("Permessi   group "+group+" type "+typePermission);
				
				ACE ace = client.getGroupACE(group, typePermission, true);
				aces[i] = ace;
				i++;
			}

			client.addPermissionToFolder(refParent, aces);
		}
		long t10 = System.currentTimeMillis();
		log.info("Perìmessi "+(t10-t9));

		long t19 = System.currentTimeMillis();
		List<Node> documents = node.selectNodes("./DOCUMENT");
		if (!documents.isEmpty()) {
			for (Node doc : documents) {
				String name = xPath(doc, "./DOC_NAME");
				String title = xPath(doc, "./DOC_TITLE");
				String descr = xPath(doc, "./DOC_DESCRIPTION");
				String mimeType = xPath(doc, "./DOC_MIME_TYPE");
				String versionable = xPath(doc, "./VERSIONABLE");
				// Each DOCUMENT element names its own attachment key; a key missing from the map
				// makes writeTo fail on null and aborts the whole tree.
				String idDoc = xPath(doc, "./ATTACHMENT_ID_DOC");
				String uuidDoc = xPath(doc, "./UUID_DOC");

				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				Map<String, Object> attachments = in.getAttachments();
				DataHandler dh = (DataHandler) attachments.get(idDoc);
				dh.writeTo(outStream);
				byte[] content = outStream.toByteArray();

				outStream.flush();
				outStream.close();

				Reference workingCopy = null;

				// The rule is the same as for single document creation: a UUID updates and checks
				// in that node, otherwise a new document is created inside the folder just made.
				if (isValidStr(uuidDoc)) {

					workingCopy = client.getReferenceById(uuidDoc);
					client.writeContent(workingCopy, content, mimeType);
					client.doCheckIn(workingCopy, true);

				} else {

					workingCopy = client.createDocument(refParent, name,
							title, descr, content, mimeType);

				}

				boolean flagVersionable = isValidStr(versionable) ? Boolean
						.valueOf(versionable) : false;

				if (flagVersionable) {
					// Explicit versioning applies only to new documents, never to updates by UUID.
					if (!isValidStr(uuidDoc)) {
						client.createVersion(client.getAuthoringService(),
								workingCopy);
					}

				}

			}
		}
		
		long t20 = System.currentTimeMillis();
		log.info("Creazione document "+(t20-t19));

		// Child folders are created after their parent's permissions and documents, in document
		// order.
		List<Node> nodes = node.selectNodes("./FOLDER");
		if (!nodes.isEmpty()) {
			for (Node n : nodes) {
				createCompleteFolder(n, refParent, in);
			}
		}

	}

}
