/*
 * Wraps the Alfresco SOAP stubs returned by WebServiceFactory to open a session, build node
 * references, create spaces and documents, handle versions and check-in/check-out, manage users,
 * groups and permissions, and read content back as bytes. startSession must run before any service
 * call, because it sets the factory endpoint and then authenticates; endSession closes the
 * session. References are built in STORE, or in VERSION_STORE for versions. createSpace and
 * createDocument first probe the node with a repository get and create it only when that call
 * throws. doCheckOut stores the lock status, the checkout result and two flags in fields, and
 * isCheckedOutByThisUser, isCheckedOutByOtherUser, getWorkingCopy and getStatus read back what the
 * latest doCheckOut call left there.
 */
package org.lanrovo.components.alfresco.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.alfresco.webservice.accesscontrol.ACE;
import org.alfresco.webservice.accesscontrol.AccessControlFault;
import org.alfresco.webservice.accesscontrol.AccessControlServiceSoapBindingStub;
import org.alfresco.webservice.accesscontrol.AccessStatus;
import org.alfresco.webservice.accesscontrol.AuthorityFilter;
import org.alfresco.webservice.accesscontrol.NewAuthority;
import org.alfresco.webservice.administration.AdministrationServiceSoapBindingStub;
import org.alfresco.webservice.administration.NewUserDetails;
import org.alfresco.webservice.administration.UserDetails;
import org.alfresco.webservice.administration.UserFilter;
import org.alfresco.webservice.administration.UserQueryResults;
import org.alfresco.webservice.authentication.AuthenticationFault;
import org.alfresco.webservice.authoring.AuthoringFault;
import org.alfresco.webservice.authoring.AuthoringServiceSoapBindingStub;
import org.alfresco.webservice.authoring.CancelCheckoutResult;
import org.alfresco.webservice.authoring.CheckoutResult;
import org.alfresco.webservice.authoring.LockStatus;
import org.alfresco.webservice.content.Content;
import org.alfresco.webservice.content.ContentFault;
import org.alfresco.webservice.content.ContentServiceSoapBindingStub;
import org.alfresco.webservice.repository.QueryResult;
import org.alfresco.webservice.repository.RepositoryFault;
import org.alfresco.webservice.repository.RepositoryServiceSoapBindingStub;
import org.alfresco.webservice.repository.UpdateResult;
import org.alfresco.webservice.types.CML;
import org.alfresco.webservice.types.CMLAddAspect;
import org.alfresco.webservice.types.CMLCreate;
import org.alfresco.webservice.types.CMLDelete;
import org.alfresco.webservice.types.CMLRemoveAspect;
import org.alfresco.webservice.types.ContentFormat;
import org.alfresco.webservice.types.NamedValue;
import org.alfresco.webservice.types.ParentReference;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.types.ResultSet;
import org.alfresco.webservice.types.ResultSetRow;
import org.alfresco.webservice.types.Store;
import org.alfresco.webservice.types.Version;
import org.alfresco.webservice.types.VersionHistory;
import org.alfresco.webservice.util.AuthenticationUtils;
import org.alfresco.webservice.util.Constants;
import org.alfresco.webservice.util.ContentUtils;
import org.alfresco.webservice.util.Utils;
import org.alfresco.webservice.util.WebServiceFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlfrescoClient {

	/**
	 * Created in the main constructor; createSpace, createDocument and deleteSpace log through it.
	 */
	private Logger logger;

	private String endPoint;
	private String user;
	private String password;

	/**
	 * Set only when doCheckOut actually checks a node out; an early return in doCheckOut leaves
	 * the value from an earlier call.
	 */
	private CheckoutResult result;
	/**
	 * Lock status of the node from the latest doCheckOut call, returned by getStatus.
	 */
	private LockStatus stat;
	
	/**
	 * doCheckOut resets both flags first, so at most one of them is true after a call.
	 */
	private boolean checkoutByThisUser=false;
	private boolean checkoutByOtherUser=false;
	
	
	
	/**
	 * Returns the same factory stub as getContentService.
	 */
	public ContentServiceSoapBindingStub getContentSevice() {
		return WebServiceFactory.getContentService();
	}
	
	public AccessControlServiceSoapBindingStub getAccessControlService() {
		return WebServiceFactory.getAccessControlService();
	}
	
	public AdministrationServiceSoapBindingStub getAdministrationService() {
		return WebServiceFactory.getAdministrationService();
	}
	
	/**
	 * References built by getReferenceByPath and getReferenceById use this store.
	 * getReferenceVersionById uses VERSION_STORE instead.
	 */
	public final Store STORE = new Store("workspace","SpacesStore");
	/**
	 * Also used in the predicate built by getVersionContent, so version nodes are read from the
	 * version store.
	 */
	private static Store VERSION_STORE = new Store("workspace","version2Store");
	
	/**
	 * Group authority names are built as this prefix, an underscore and the group name, e.g.
	 * "GROUP_sales" in addUsersToGroup and getGroupACE.
	 */
	public static final String GROUP_AUTHORITY_TYPE="GROUP";
	
	/**
	 * Copies the endpoint, user and password out of the token; nothing else of the token is kept.
	 */
	public AlfrescoClient(AlfrescoToken alfrescoToken) {
		this(alfrescoToken.getEnpoint(),alfrescoToken.getUser(),alfrescoToken.getPassword());
	}
	
	public AlfrescoClient(String pEndPoint, String pUser, String pPwd) {
		this.logger=LoggerFactory.getLogger(AlfrescoClient.class);
		setEndPoint(pEndPoint);
		setUser(pUser);
		setPassword(pPwd);
	}

	/**
	 * Sets the endpoint before authenticating so that the session and the stubs fetched afterwards
	 * use it.
	 */
	public void startSession() throws AuthenticationFault {
		WebServiceFactory.setEndpointAddress(endPoint);
		AuthenticationUtils.startSession(user, password);
	}

	public void endSession() {
		AuthenticationUtils.endSession();
	}

	public RepositoryServiceSoapBindingStub getRepositoryService() {
		return WebServiceFactory.getRepositoryService();
	}

	public AuthoringServiceSoapBindingStub getAuthoringService() {
		return WebServiceFactory.getAuthoringService();
	}
	
	public ContentServiceSoapBindingStub getContentService() {
		return WebServiceFactory.getContentService();
	}
	
	

	/**
	 * The parent is always placed in STORE, whatever store the given reference uses, and linked
	 * through the contains association; callers set the child name before putting it into a
	 * CMLCreate.
	 */
	public ParentReference ReferenceToParent(Reference spaceref) {
		ParentReference parent = new ParentReference();
		parent.setStore(STORE);
		parent.setPath(spaceref.getPath());
		parent.setUuid(spaceref.getUuid());
		parent.setAssociationType(Constants.ASSOC_CONTAINS);
		return parent;
	}

	/**
	 * Only spaces are replaced, e.g. "My Docs" becomes "My_Docs"; the result is used for path
	 * segments and child QNames, while the cm:name property keeps the raw name.
	 */
	public String normilizeNodeName(String name) {
		return name.replace(" ", "_");
	}

	/**
	 * Prefixes every segment with "cm:", e.g. "/Legge28/enti" gives
	 * "/app:company_home/cm:Legge28/cm:enti" and "" gives the company home itself. Segments are
	 * not passed through normilizeNodeName, so a space created as "My Docs" must be addressed here
	 * as "My_Docs".
	 */
	public Reference getReferenceByPath(String normalPath) {
		String alfrescoPath = "/app:company_home"
				+ normalPath.replace("/", "/cm:");
		Reference ref = new Reference(STORE, null, alfrescoPath);
		return ref;

	}

	public Reference getReferenceById(String uuid) {
		Reference ref = new Reference(STORE, uuid, null);
		return ref;

	}
	
	public Reference getReferenceVersionById(String uuid) {
		Reference ref = new Reference(VERSION_STORE, uuid, null);
		return ref;

	}
	
	
	/**
	 * Asks the authoring service for the node's history and returns its versions array as
	 * received.
	 */
	public Version [] getVersionHistory(Reference ref) throws AuthoringFault, RemoteException {
		
		VersionHistory  versionHistory = getAuthoringService().getVersionHistory(ref);
		Version [] versions = versionHistory.getVersions();
		return versions;
		
		
	}
	

	/**
	 * Builds the child's path from the parent path, so the parent reference must carry a path. The
	 * reference that is returned is this path-based one in both cases, not the destination
	 * reported by the create call.
	 */
	public Reference createSpace(Reference parentref, String spacename) throws Exception {

		// If the space already exists it is left as it is, otherwise it is created.
		Reference space = null;
		ParentReference parent = ReferenceToParent(parentref);
		try {
			space=new Reference(STORE,null,parent.getPath()+"/cm:"+normilizeNodeName(spacename));
			Predicate pre = new Predicate(new Reference[] { space }, STORE, null);
			// Any failure of this lookup, not only a missing node, leads to the create branch.
			getRepositoryService().get(pre);
		} catch (Exception ex) {
			logger.info("The space named " + spacename + " does not exist. Creating it.");
			// The child name is the normalized QName, so a name with spaces gets underscores in
			// the path.
			parent.setChildName(Constants.createQNameString(Constants.NAMESPACE_CONTENT_MODEL, normilizeNodeName(spacename)));

			NamedValue[] properties = new NamedValue[] { Utils.createNamedValue(Constants.PROP_NAME,spacename) };
			// "1" is the statement id inside this CML batch; the folder gets only a cm:name
			// property.
			CMLCreate create = new CMLCreate("1", parent, null, null, null,	Constants.TYPE_FOLDER, properties);

			CML cml = new CML();
			cml.setCreate(new CMLCreate[] { create });

			try {
				getRepositoryService().update(cml);
			} catch (Exception exceptionIn) {
					logger.error(exceptionIn.getMessage(), exceptionIn);
					// The create failure is logged and then passed on to the caller.
					throw (exceptionIn);
			}
		}
		return space;
	}

	/**
	 * When the probe finds a node, docRef stays the path reference and its content is overwritten.
	 * Otherwise the node is created and docRef becomes the destination returned by the update. In
	 * both cases the content is then written with the given mime type and UTF-8 encoding.
	 */
	public Reference createDocument(Reference parentref, String docname, String title, String description,
			byte[] content,String mime_type) throws Exception {

		// SE esiste qualcosa con lo stesso nome lo scrivo sopra.
		Reference docRef = null;
		try {
			docRef = new Reference(STORE, null, parentref.getPath() + "/cm:" + normilizeNodeName(docname));
			Predicate pre = new Predicate(new Reference[] { docRef }, STORE,null);
			getRepositoryService().get(pre);
		} catch (Exception e) {
			ParentReference parent = ReferenceToParent(parentref);
			parent.setChildName(Constants.createQNameString(Constants.NAMESPACE_CONTENT_MODEL,normilizeNodeName(docname)));
			// A null title or description is stored as an empty string.
			NamedValue titleNv=Utils.createNamedValue(Constants.PROP_TITLE, (title==null) ? "" : title);
			NamedValue descrNv=Utils.createNamedValue(Constants.PROP_DESCRIPTION, (description==null) ? "" : description);
			NamedValue[] properties = new NamedValue[] { Utils.createNamedValue(Constants.PROP_NAME, docname), titleNv , descrNv };
			CMLCreate create = new CMLCreate("1", parent, null, null, null,	Constants.TYPE_CONTENT, properties);
		
			CML cml = new CML();
			cml.setCreate(new CMLCreate[] { create });

			UpdateResult[] results=null;
			try {
				this.logger.info("Creating the document " + docname);
				results = getRepositoryService().update(cml);
				// One create statement was sent, so the first result holds the new node.
				docRef = results[0].getDestination();
			} catch (Exception e1) {
				logger.error(e1.getMessage(), e1);
				throw e1;
			}
		}

		ContentFormat format = new ContentFormat(mime_type, "UTF-8");

		try {
			getContentService().write(docRef, Constants.PROP_CONTENT, content, format);
			return docRef;
		} catch (Exception ex) {
			logger.error(ex.getMessage(),ex);
			logger.error("Can not set the content of the document.");
			throw (ex);
		}

	}

	
	/**
	 * Returns the first original, the node the cancelled working copy belonged to; the predicate
	 * gives no store, so the reference alone selects the node.
	 */
	public Reference cancelCheckOut(Reference reference) throws AuthoringFault, RemoteException {
			Predicate predicate = new Predicate(new Reference[] { reference }, null, null);
			CancelCheckoutResult result = getAuthoringService().cancelCheckout(predicate);
			return result.getOriginals()[0];
	
	}
	
	/**
	 * Replaces the node's content; the encoding is always UTF-8, whatever the bytes hold.
	 */
	public void writeContent(Reference ref, byte[] content ,String mime_type) throws ContentFault, RemoteException {
		ContentFormat format = new ContentFormat(mime_type, "UTF-8");
		getContentService().write(ref, Constants.PROP_CONTENT, content, format);
	}
	
	/**
	 * Checks in with a fixed description; keepCheckOut is passed to the service unchanged.
	 */
	public void doCheckIn(Reference reference, boolean keepCheckOut) throws AuthoringFault, RemoteException {
		
		Predicate predicate = new Predicate(new Reference[] { reference }, null,null);
		NamedValue descriptionVal = Utils.createNamedValue("description","CheckIn del file");
		NamedValue[] comments = new NamedValue[] { descriptionVal };
		getAuthoringService().checkin(predicate, comments, keepCheckOut );

		
	}
	
	/**
	 * Adds the versionable aspect through a CML update on the stub the caller passes in.
	 */
	public static void makeVersionable(RepositoryServiceSoapBindingStub respositoryService, Reference reference) throws Exception {

		Predicate predicate = new Predicate(new Reference[] { reference }, null, null);
		CMLAddAspect addAspect = new CMLAddAspect(Constants.ASPECT_VERSIONABLE, null, predicate, null);
		CML cml = new CML();
		cml.setAddAspect(new CMLAddAspect[] { addAspect });
		respositoryService.update(cml);

	}

	/**
	 * Asks for a minor version with a fixed description and passes false as the last argument of
	 * createVersion.
	 */
	public void createVersion(AuthoringServiceSoapBindingStub authoringService, Reference reference) throws AuthoringFault, RemoteException {
		Predicate predicateVersion = new Predicate(new Reference[] { reference },STORE,null);
		NamedValue versionVal = Utils.createNamedValue("versionType","MINOR");
		NamedValue descriptionVal = Utils.createNamedValue("description","Salvataggio Utente");
		NamedValue[] comments = new NamedValue[] { versionVal, descriptionVal };
		authoringService.createVersion(predicateVersion, comments, false);
	}

	/**
	 * Removes the versionable aspect through a CML update, the reverse of makeVersionable.
	 */
	public static void removeVersionable(RepositoryServiceSoapBindingStub respositoryService, Reference reference) throws Exception {

		Predicate predicate = new Predicate(new Reference[] { reference }, null, null);
		CMLRemoveAspect removeAspect = new CMLRemoveAspect(Constants.ASPECT_VERSIONABLE, predicate, null);
		CML cml = new CML();
		cml.setRemoveAspect(new CMLRemoveAspect[] { removeAspect });
		respositoryService.update(cml);

	}
	
	/**
	 * Turns each child row into a ContentDescription whose keys are the column names with their
	 * namespace stripped. When rows is null the list comes back empty. Two columns with the same
	 * local name in different namespaces share one key, and the later value replaces the earlier.
	 */
	public List<ContentDescription> getContentsByFolder(Reference parentref, String searchValue) throws RepositoryFault, RemoteException {

		List<ContentDescription> results = new ArrayList<ContentDescription> ();
		RepositoryServiceSoapBindingStub repositoryService = getRepositoryService();
		QueryResult queryResult = repositoryService.queryChildren(parentref);
		ResultSet resultSet = queryResult.getResultSet();
		ResultSetRow[] rows = resultSet.getRows();

		if (rows != null) {
			for (ResultSetRow row: rows){
				ContentDescription content=new ContentDescription ();
				for (NamedValue namedValue: row.getColumns()){
					String key=normilizeNamedValue(namedValue.getName());
					String value=namedValue.getValue();
					content.addAttribute(key, value);
				}
				results.add(content);
			}
		}
		return results;
	}
	
	/**
	 * Creates the group only when no existing group authority ends with groupName. The match is on
	 * the suffix, so for "sales" both "GROUP_sales" and "GROUP_presales" count as existing.
	 */
	public void createGroup(String groupName) throws AccessControlFault, RemoteException {
		AuthorityFilter filter = new AuthorityFilter(GROUP_AUTHORITY_TYPE, false);
		String[] authorities = this.getAccessControlService().getAllAuthorities(filter);

		boolean exist = false;
		for (int i = 0; i < authorities.length; i++) {
			if (authorities[i].endsWith(groupName)) {
				exist = true;
				break;
			}
		}

		if (exist == false) {

			NewAuthority cpGrpAuth = new NewAuthority(GROUP_AUTHORITY_TYPE,groupName);
			NewAuthority[] newAuthorities = { cpGrpAuth };

			// A null parent authority is passed, so the group is created without a parent group.
			getAccessControlService().createAuthorities(null, newAuthorities);
		}
	}
	
	/**
	 * Creates the user only when the query returns null user details. An empty or null password
	 * then throws before any create call; an existing user is left unchanged.
	 */
	public void createUser(String userName,String password, String firstName, String surName, String companyId) throws Exception {
	
		UserFilter filter = new UserFilter(userName);
		UserQueryResults result=this.getAdministrationService().queryUsers(filter);
		UserDetails[] users=result.getUserDetails();
		if (users==null) {
			if (password==null || password.equals("")) {
				throw (new Exception("Password non fornita"));
			}
			// Only the first and last name are set; the other person properties are null.
			NewUserDetails newUser = new NewUserDetails(userName,password,createPersonProperties(null, firstName, null, surName, null, null));
			this.getAdministrationService().createUsers( new NewUserDetails[] {newUser});
		}
	}
	
	/**
	 * Returns six person properties in a fixed order, each a single value; null arguments become
	 * null values.
	 */
	private NamedValue[] createPersonProperties(String homeFolder, String firstName,	String middleName, String lastName, String email,String orgId) {
		return new NamedValue[] {
					new NamedValue(Constants.PROP_USER_HOMEFOLDER, false, homeFolder,null),
					new NamedValue(Constants.PROP_USER_FIRSTNAME, false, firstName,null),
					new NamedValue(Constants.PROP_USER_MIDDLENAME, false, middleName,null),
					new NamedValue(Constants.PROP_USER_LASTNAME, false, lastName,null),
					new NamedValue(Constants.PROP_USER_EMAIL, false, email,null),
					new NamedValue(Constants.PROP_USER_ORGID, false, orgId,null) };
	}


	/**
	 * Adds one user to the authority "GROUP_" plus groupName, e.g. "GROUP_sales" for group
	 * "sales".
	 */
	public void addUsersToGroup(String groupName, String userName) throws AccessControlFault, RemoteException {

		String[] cpUsers = { userName};
		String parentAuthority = GROUP_AUTHORITY_TYPE+"_"+groupName;

		getAccessControlService().addChildAuthorities(parentAuthority, cpUsers);

	}

	/**
	 * Maps allowed to the accepted status and anything else to declined, for the "GROUP_"
	 * authority of the named group.
	 */
	public ACE getGroupACE(String group, String permission, boolean allowed) {
		return new ACE(GROUP_AUTHORITY_TYPE+"_"+group, permission, allowed?AccessStatus.acepted:AccessStatus.declined);
	}
	
	/**
	 * Adds all the given entries to the one node in a single call.
	 */
	public void addPermissionToFolder(Reference folder, ACE[] aces ) throws AccessControlFault, RemoteException {
		AccessControlServiceSoapBindingStub accessControlService = getAccessControlService();
		
		Predicate predicate = new Predicate(new Reference[] { folder }, null, null);
		accessControlService.addACEs(predicate, aces);	
	}
	
	/**
	 * Turns permission inheritance from the parent on or off for the node, as eredit says.
	 */
	public void ereditPermission(Reference ref, boolean eredit) throws AccessControlFault, RemoteException {
		AccessControlServiceSoapBindingStub accessControlService = getAccessControlService();
		Predicate predicate = new Predicate(new Reference[] { ref }, null, null);
		accessControlService.setInheritPermission(predicate, eredit);	

	}
	
	/**
	 * Reads the lock status of the node first. If a lock owner exists, the call only sets the
	 * matching flag and returns without checking out; it compares the owner with getUser(). Only
	 * an unlocked node is checked out, and its result is stored for getWorkingCopy.
	 */
	public void doCheckOut(Reference reference) throws AuthoringFault, RemoteException {
		checkoutByOtherUser=false;
		checkoutByThisUser=false;
		Predicate predicate = new Predicate(new Reference[] { reference }, null,null);
		LockStatus status[] =getAuthoringService().getLockStatus(predicate);
		// One node was asked for, so the first status is the one that counts.
		stat=status[0];
		
		if (stat.getLockOwner()!=null && stat.getLockOwner().equals(getUser())) {
			System.out.println("Chek-out già effettuato da questo utente");
			checkoutByThisUser=true;
			return;
		}
		if (stat.getLockOwner()!=null && !stat.getLockOwner().equals(getUser())) {
			System.out.println("Chek-out già effettuato da un altro utente");
			checkoutByOtherUser=true;
			return;
			
		}
	
		result =getAuthoringService().checkout(predicate,null);
		
	}

	public boolean isCheckedOutByThisUser() {
		return checkoutByThisUser;
		
		
	}
	
	public boolean isCheckedOutByOtherUser() {
		return checkoutByOtherUser;
		
		
	}
	
	/**
	 * Returns the first working copy of the stored checkout. It throws a NullPointerException if
	 * no checkout has succeeded on this instance yet.
	 */
	public Reference getWorkingCopy() {
		 return result.getWorkingCopies()[0];	
	}

	public LockStatus getStatus() {
		 return stat;	
	}
	
	/**
	 * Drops everything up to and including "}", e.g. "{ns}name" gives "name". Without a "}",
	 * indexOf returns -1 and the whole name comes back.
	 */
	public String normilizeNamedValue(String name) {
		int charSep = name.indexOf("}");
		return name.substring(charSep+1);
	}

	/**
	 * Reads the content property in STORE and returns the first entry, as only one node is
	 * requested.
	 */
	public Content getContent(Reference node) throws ContentFault, RemoteException {
		Content[] read = getContentService().read(new Predicate(new Reference[] { node }, STORE, null), Constants.PROP_CONTENT);
		return read[0];

	}

	/**
	 * Same as getContent, but the predicate names the version store.
	 */
	public Content getVersionContent(Reference node) throws ContentFault, RemoteException {
		Content[] read = getContentService().read(new Predicate(new Reference[] { node }, VERSION_STORE, null), Constants.PROP_CONTENT);
		return read[0];

	}

	/**
	 * Reports failure as false after logging instead of throwing, so callers must check the
	 * returned value.
	 */
	public boolean deleteSpace(Reference space) throws Exception {
		CMLDelete delete = new CMLDelete(new Predicate(new Reference[] { space },null,null));
		CML cml = new CML();
		cml.setDelete(new CMLDelete[] { delete });
		try {
			System.out.println("Deleting the space "+space.getPath());
			WebServiceFactory.getRepositoryService().update(cml);
			return true;
		} catch (RepositoryFault e) {
			logger.error(e.getMessage(), e);
			return false;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Copies the stream one byte at a time until read returns -1 and closes it in finally even
	 * when a read fails.
	 */
	public byte[] getContentBytes(Content content) throws IOException {
		InputStream in = ContentUtils.getContentAsInputStream(content);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		int b;
		try {
			while ((b = in.read()) != -1) {
				outStream.write(b);
			}
		} finally {
			in.close();
		}
		byte[] bytes = outStream.toByteArray();
		return bytes;
	}

	/**
	 * Loads the whole content into memory and labels it with the mime type taken from the
	 * content's format.
	 */
	public DataHandler getContentDataHandler(Content content) throws IOException {
		byte[] bytes = getContentBytes(content);
		String mimeType = content.getFormat().getMimetype();

		ByteArrayDataSource ds = new ByteArrayDataSource(bytes, mimeType);
		DataHandler dh = new DataHandler(ds);
		return dh;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	/**
	 * doCheckOut compares this name with the lock owner to tell the two checkout flags apart.
	 */
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
