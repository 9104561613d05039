/*
 * Creates a group, a user, or both, and adds the user to the group, using fields read by
 * configurable XPath expressions. run opens a session before reading the fields. Each call is then
 * made only if its required fields are present, so a request with none of them succeeds without
 * changes. Any exception produces an error response, and the session is closed in finally.
 */
package org.lanrovo.components.alfresco;

import org.dom4j.Document;
import org.eclipse.ebpm.messaging.api.Exchange;
import org.eclipse.ebpm.messaging.api.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.lanrovo.components.alfresco.utils.AlfrescoClient;
import org.lanrovo.components.alfresco.utils.AlfrescoToken;
import org.lanrovo.components.alfresco.utils.ExceptionResponseBean;
import org.lanrovo.components.alfresco.utils.ResponseBean;

public class CreateUserGroupComp extends GenericDocumentManagementService { 
	Logger log = LoggerFactory.getLogger(CreateUserGroupComp.class);

	private String groupNameXPath = null;
	private String userIdXPath = null;
	private String userPasswordXPath = null; 
	private String userFirstNameXPath = null;
	private String userSurNameXPath = null;
	private String userIdOrgXPath = null;

	private AlfrescoClient client = null;

	public CreateUserGroupComp() {
		super();
	}

	/**
	 * Reads six XPath settings, each with a /REQUEST default; if one fails, the error is logged
	 * and the settings after it keep null.
	 */
	@Override
	public void init() {
		try {
			this.groupNameXPath = propertyConfigurator.getString("groupNamePath", "/REQUEST/GROUP_NAME");
			this.userIdXPath = propertyConfigurator.getString("userIdPath", "/REQUEST/USER_ID");
			this.userPasswordXPath = propertyConfigurator.getString("userPasswordPath", "/REQUEST/USER_PASSWORD");
			this.userFirstNameXPath = propertyConfigurator.getString("userFirstNamePath", "/REQUEST/USER_FIRSTNAME");
			this.userSurNameXPath = propertyConfigurator.getString("userSurNamePath", "/REQUEST/USER_SURNAME");
			this.userIdOrgXPath = propertyConfigurator.getString("userIdOrgPath", "/REQUEST/USER_ID_ORG");

		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

	}

	public boolean run(Exchange exchange, Message in, Message out)
			throws Exception {

		try {
			Document doc = getBodyDoc(in);
			AlfrescoToken alfrescoToken = initAlfrescoToken(doc);
			client = new AlfrescoClient(alfrescoToken);
			client.startSession();

			String groupName = xPath(doc, this.groupNameXPath);
			String userId = xPath(doc, this.userIdXPath);
			String userPassword = xPath(doc, this.userPasswordXPath);
			String userFirstName = xPath(doc, this.userFirstNameXPath);
			String userSurName = xPath(doc, this.userSurNameXPath);
			String userIdOrg = xPath(doc, this.userIdOrgXPath);

			// The group and the user are created before the membership call that needs both.
			if (isValidStr(groupName)) {
				client.createGroup(groupName);
			}

			// Only the user id is checked; password, names and organisation id are passed as read,
			// possibly empty.
			if (isValidStr(userId)) {
				client.createUser(userId, userPassword, userFirstName,
						userSurName, userIdOrg);
			}

			// Membership is added only when both values are present; with only one, just that
			// group or user is created.
			if (isValidStr(userId) && isValidStr(groupName)) {
				client.addUsersToGroup(groupName, userId);
			}

		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			createResponse(new ExceptionResponseBean(
					"ERROR Creating User/Groups", ex), out);
			return true;
		} finally {
			 if (client!=null) client.endSession();
		}

		createResponse(new ResponseBean("OK Users/Groups Created"), out);
		return true;

	}

}
