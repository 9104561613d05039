/*
 * Each test builds a request with request(), drives one component through run(), checks CODE and
 * DESCR on the answer, and then inspects the repository as admin. The checkout tests chain
 * components: the WC_UUID from a checkout answer goes into later requests as UUID_DOC.
 */
package org.lanrovo.components.alfresco;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import junit.framework.TestCase;

import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.types.Version;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.eclipse.ebpm.messaging.api.Exchange;
import org.eclipse.ebpm.messaging.api.Message;
import org.lanrovo.components.alfresco.utils.AlfrescoClient;
import org.lanrovo.components.alfresco.utils.ContentDescription;

/**
 * Runs the components as the engine does, then looks at the repository through AlfrescoClient.
 * The repository lives for the whole test run, so each test uses spaces of its own.
 */
public class TestComponents extends TestCase {

	/**
	 * Set with -Dalfresco.endpoint; the admin client and every request both use it, so the
	 * components and the checks reach the same repository.
	 */
	private static final String ENDPOINT = System.getProperty("alfresco.endpoint");

	private AlfrescoClient client;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Each test opens an admin session first, because the helpers create spaces and read
		// content both before and after a component runs.
		client = new AlfrescoClient(ENDPOINT, "admin", "admin");
		client.startSession();
	}

	@Override
	protected void tearDown() throws Exception {
		client.endSession();
		super.tearDown();
	}

	private static String request(String user, String password, String body) {
		// Values go in unescaped, so each must already be valid XML text. For example, the body
		// <DOC_NAME>a</DOC_NAME> lands between </PASSWORD> and </REQUEST>.
		return "<REQUEST><ENDPOINT>" + ENDPOINT + "</ENDPOINT><USER>" + user + "</USER><PASSWORD>" + password
				+ "</PASSWORD>" + body + "</REQUEST>";
	}

	/**
	 * init(), then run() with the request and attachments given as id and text pairs; answers the
	 * out message's SERVICE_RESPONSE. The component ends the session, so the client starts it again.
	 */
	private Element run(GenericDocumentManagementService comp, String request, String... attachments) throws Exception {
		comp.init();
		Message in = new Message();
		in.setBodyText(request);
		// attachments alternates id and text, so an odd count throws
		// ArrayIndexOutOfBoundsException. For example, "att", "v2" stores v2 as UTF-8 text/plain
		// under the id att.
		for (int i = 0; i < attachments.length; i += 2) {
			byte[] bytes = attachments[i + 1].getBytes(StandardCharsets.UTF_8);
			in.getAttachments().put(attachments[i], new DataHandler(new ByteArrayDataSource(bytes, "text/plain")));
		}
		Message out = new Message();
		// run must return true even when the answer carries CODE ERR; testFailures relies on this.
		assertTrue(comp.run(new Exchange(), in, out));
		client.startSession();
		return DocumentHelper.parseText(out.getBodyText()).getRootElement();
	}

	private static void assertAnswer(String code, String descr, Element answer) {
		assertEquals(code, answer.attributeValue("CODE"));
		assertEquals(descr, answer.attributeValue("DESCR"));
	}

	private String text(Reference node) throws Exception {
		return new String(client.getContentBytes(client.getContent(node)), StandardCharsets.UTF_8);
	}

	private Reference newDocument(String space, String text) throws Exception {
		// The root is reached through the empty path. The document's title and description are
		// left null.
		Reference parent = client.createSpace(client.getReferenceByPath(""), space);
		return client.createDocument(parent, "doc.txt", null, null, text.getBytes(StandardCharsets.UTF_8), "text/plain");
	}

	private Element checkout(String user, String password, String space) throws Exception {
		// A space named "cancel" gives DESTINATION /cancel; DOC_NAME is always doc.txt, the name
		// that newDocument uses.
		return run(new DoCheckoutComp(), request(user, password,
				"<DESTINATION>/" + space + "</DESTINATION><DOC_NAME>doc.txt</DOC_NAME>"));
	}

	private static String names(List<ContentDescription> contents) {
		StringBuilder names = new StringBuilder();
		for (ContentDescription content : contents) {
			// Each name is followed by ';'. An empty folder gives "", and children a.txt and sub
			// give "a.txt;sub;" in the order the client returns them.
			names.append(content.getAttribute("name")).append(';');
		}
		return names.toString();
	}

	public void testCreateFolderTree() throws Exception {
		// A FOLDER nests its PERMISSION, DOCUMENT and child FOLDER elements. The document's bytes
		// come from the attachment named by ATTACHMENT_ID_DOC, here att.
		Element answer = run(new CreateFolderComp(), request("admin", "admin", "<DESTINATION></DESTINATION>"
				+ "<FOLDER NAME=\"tree\" EREDIT=\"false\"><PERMISSION GROUP=\"staff\" TYPE=\"Consumer\"/>"
				+ "<DOCUMENT><DOC_NAME>a.txt</DOC_NAME><DOC_MIME_TYPE>text/plain</DOC_MIME_TYPE>"
				+ "<ATTACHMENT_ID_DOC>att</ATTACHMENT_ID_DOC></DOCUMENT><FOLDER NAME=\"sub\"/></FOLDER>"), "att", "in the tree");
		assertAnswer("000", "OK Folder an Tree Created", answer);
		assertEquals("a.txt;sub;", names(client.getContentsByFolder(client.getReferenceByPath("/tree"), null)));
		assertEquals("in the tree", text(client.getReferenceByPath("/tree/a.txt")));
	}

	public void testCreateDocument() throws Exception {
		client.createSpace(client.getReferenceByPath(""), "docs");
		Element answer = run(new CreateDocumentComp(), request("admin", "admin", "<DESTINATION>/docs</DESTINATION>"
				+ "<DOC_NAME>b.txt</DOC_NAME><DOC_MIME_TYPE>text/csv</DOC_MIME_TYPE><ATTACHMENT_ID_DOC>att</ATTACHMENT_ID_DOC>"),
				"att", "1,2");
		assertAnswer("000", "OK Document Created", answer);
		// UUID_DOC in the answer is the new node's id; getReferenceById turns it back into a
		// Reference.
		Reference doc = client.getReferenceById(answer.attributeValue("UUID_DOC"));
		assertEquals("1,2", text(doc));
		assertEquals("text/csv", client.getContentDataHandler(client.getContent(doc)).getContentType());
	}

	public void testDoCheckout() throws Exception {
		newDocument("checkout", "v1");
		client.createUser("reader", "pw", "Ann", "Reader", null);
		Element answer = checkout("admin", "admin", "checkout");
		// Order matters. 016 is expected only for the first checkout; after that admin gets 015
		// and reader gets 014.
		assertEquals("016", answer.attributeValue("CODE"));
		assertNotNull(answer.attributeValue("WC_UUID"));
		assertEquals("015", checkout("admin", "admin", "checkout").attributeValue("CODE"));
		assertEquals("014", checkout("reader", "pw", "checkout").attributeValue("CODE"));
	}

	public void testCancelCheckout() throws Exception {
		newDocument("cancel", "v1");
		String workingCopy = checkout("admin", "admin", "cancel").attributeValue("WC_UUID");
		// UUID_DOC names the working copy, not the original; once the checkout is cancelled, a new
		// checkout must give 016 again.
		Element answer = run(new CancelCheckoutComp(), request("admin", "admin", "<UUID_DOC>" + workingCopy + "</UUID_DOC>"));
		assertAnswer("000", "OK Ckeckout Removed", answer);
		assertEquals("016", checkout("admin", "admin", "cancel").attributeValue("CODE"));
	}

	public void testCheckInThroughCreateDocument() throws Exception {
		Reference doc = newDocument("checkin", "v1");
		String workingCopy = checkout("admin", "admin", "checkin").attributeValue("WC_UUID");
		// With UUID_DOC set and no DESTINATION or DOC_NAME, CreateDocumentComp must check the
		// working copy in, so the original node ends up holding v2.
		Element answer = run(new CreateDocumentComp(), request("admin", "admin", "<UUID_DOC>" + workingCopy
				+ "</UUID_DOC><DOC_MIME_TYPE>text/plain</DOC_MIME_TYPE><ATTACHMENT_ID_DOC>att</ATTACHMENT_ID_DOC>"), "att", "v2");
		assertAnswer("000", "OK Document Created", answer);
		assertEquals("v2", text(doc));
	}

	public void testDeleteFolder() throws Exception {
		client.createSpace(client.createSpace(client.getReferenceByPath(""), "trash"), "old");
		// DOC_NAME is the child space to delete inside DESTINATION; afterwards /trash must be
		// empty.
		Element answer = run(new DeleteFolderComp(), request("admin", "admin",
				"<DESTINATION>/trash</DESTINATION><DOC_NAME>old</DOC_NAME>"));
		assertAnswer("000", "Document Deleted", answer);
		assertEquals("", names(client.getContentsByFolder(client.getReferenceByPath("/trash"), null)));
	}

	public void testCreateUserGroup() throws Exception {
		Element answer = run(new CreateUserGroupComp(), request("admin", "admin", "<GROUP_NAME>writers</GROUP_NAME>"
				+ "<USER_ID>writer</USER_ID><USER_PASSWORD>secret</USER_PASSWORD><USER_FIRSTNAME>Wes</USER_FIRSTNAME>"));
		assertAnswer("000", "OK Users/Groups Created", answer);
		// Opening a session as writer with password secret is the check that the user exists.
		new AlfrescoClient(ENDPOINT, "writer", "secret").startSession();
	}

	public void testContentDescriptionXml() throws Exception {
		Reference space = client.createSpace(client.getReferenceByPath(""), "described");
		// The title and description are given so the test can see toXML carry them as attributes
		// of CONTENT.
		client.createDocument(space, "c.txt", "A title", "A description", new byte[] { 1 }, "text/plain");
		List<ContentDescription> contents = client.getContentsByFolder(space, null);
		assertEquals(1, contents.size());
		Element content = DocumentHelper.parseText(contents.get(0).toXML()).getRootElement();
		assertEquals("CONTENT", content.getName());
		assertEquals("c.txt", content.attributeValue("name"));
		assertEquals("A title", content.attributeValue("title"));
		assertEquals("A description", content.attributeValue("description"));
	}

	public void testVersioning() throws Exception {
		client.createSpace(client.getReferenceByPath(""), "versions");
		Element answer = run(new CreateDocumentComp(), request("admin", "admin", "<DESTINATION>/versions</DESTINATION>"
				+ "<DOC_NAME>v.txt</DOC_NAME><DOC_MIME_TYPE>text/plain</DOC_MIME_TYPE><VERSIONABLE>true</VERSIONABLE>"
				+ "<ATTACHMENT_ID_DOC>att</ATTACHMENT_ID_DOC>"), "att", "first");
		// Creating with VERSIONABLE true must leave exactly one version, holding "first".
		Version[] versions = client.getVersionHistory(client.getReferenceById(answer.attributeValue("UUID_DOC")));
		assertEquals(1, versions.length);
		Reference version = client.getReferenceVersionById(versions[0].getId().getUuid());
		assertEquals("first", new String(client.getContentBytes(client.getVersionContent(version)), StandardCharsets.UTF_8));

		Reference doc = newDocument("checkins", "v1");
		AlfrescoClient.makeVersionable(client.getRepositoryService(), doc);
		client.doCheckOut(doc);
		// Only a check-in while the versionable aspect is set adds to the history, so the count is
		// 1 here and still 1 after the check-in made once the aspect is removed.
		client.doCheckIn(client.getWorkingCopy(), true);
		assertEquals(1, client.getVersionHistory(doc).length);
		AlfrescoClient.removeVersionable(client.getRepositoryService(), doc);
		client.doCheckIn(client.getWorkingCopy(), true);
		assertEquals(1, client.getVersionHistory(doc).length);
	}

	public void testMissingRequestValues() throws Exception {
		// Each case leaves out one element. CancelCheckoutComp's message also quotes the XPath it
		// read, /REQUEST/UUID_DOC by default.
		assertAnswer("ERR", "ERROR Doing CheckOut - Destination is Null",
				run(new DoCheckoutComp(), request("admin", "admin", "<DOC_NAME>doc.txt</DOC_NAME>")));
		assertAnswer("ERR", "ERROR Doing CheckOut - Doc Name is Null",
				run(new DoCheckoutComp(), request("admin", "admin", "<DESTINATION>/docs</DESTINATION>")));
		assertAnswer("ERR", "ERROR Deleting Document - Destination is Null",
				run(new DeleteFolderComp(), request("admin", "admin", "<DOC_NAME>old</DOC_NAME>")));
		assertAnswer("ERR", "ERROR While removing CheckOut -> UUIDOC retrieved with [/REQUEST/UUID_DOC] is Not Valid",
				run(new CancelCheckoutComp(), request("admin", "admin", "")));
	}

	public void testFailures() throws Exception {
		// Failures must not escape run; each one comes back as CODE ERR with a fixed DESCR.
		assertAnswer("ERR", "ERROR Deleting Document - Path Not Found", run(new DeleteFolderComp(),
				request("admin", "admin", "<DESTINATION>/nowhere</DESTINATION>")));
		client.createSpace(client.getReferenceByPath(""), "failures");
		// ATTACHMENT_ID_DOC names other, but only att is attached, so no body can be found.
		assertAnswer("ERR", "ERROR Creating Document", run(new CreateDocumentComp(), request("admin", "admin",
				"<DESTINATION>/failures</DESTINATION><DOC_NAME>x.txt</DOC_NAME><ATTACHMENT_ID_DOC>other</ATTACHMENT_ID_DOC>"),
				"att", "x"));
		// This call uses the wrong password. The empty-folder check that follows shows that
		// neither this call nor the one above left anything in /failures.
		assertAnswer("ERR", "ERROR Creating Folder", run(new CreateFolderComp(), request("admin", "wrong",
				"<DESTINATION>/failures</DESTINATION><FOLDER NAME=\"locked\"/>")));
		assertEquals("", names(client.getContentsByFolder(client.getReferenceByPath("/failures"), null)));
		assertAnswer("ERR", "ERROR Creating User/Groups", run(new CreateUserGroupComp(),
				request("admin", "admin", "<USER_ID>nopassword</USER_ID>")));
	}
}
