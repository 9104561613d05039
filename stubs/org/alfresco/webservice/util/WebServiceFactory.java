package org.alfresco.webservice.util;

import org.alfresco.webservice.accesscontrol.AccessControlServiceSoapBindingStub;
import org.alfresco.webservice.administration.AdministrationServiceSoapBindingStub;
import org.alfresco.webservice.authoring.AuthoringServiceSoapBindingStub;
import org.alfresco.webservice.content.ContentServiceSoapBindingStub;
import org.alfresco.webservice.repository.RepositoryServiceSoapBindingStub;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * hands out the services, process-wide. They all work on the one in-memory store, so the
 * endpoint address is only recorded.
 */
public class WebServiceFactory {

	private static String endpointAddress;

	private static final RepositoryServiceSoapBindingStub repositoryService = new RepositoryServiceSoapBindingStub();
	private static final ContentServiceSoapBindingStub contentService = new ContentServiceSoapBindingStub();
	private static final AuthoringServiceSoapBindingStub authoringService = new AuthoringServiceSoapBindingStub();
	private static final AccessControlServiceSoapBindingStub accessControlService = new AccessControlServiceSoapBindingStub();
	private static final AdministrationServiceSoapBindingStub administrationService = new AdministrationServiceSoapBindingStub();

	/**
	 * The real factory points the services it then hands out at this address; here the stored
	 * value is never read, so it changes nothing.
	 */
	public static void setEndpointAddress(String address) {
		endpointAddress = address;
	}

	public static RepositoryServiceSoapBindingStub getRepositoryService() {
		return repositoryService;
	}

	public static ContentServiceSoapBindingStub getContentService() {
		return contentService;
	}

	public static AuthoringServiceSoapBindingStub getAuthoringService() {
		return authoringService;
	}

	public static AccessControlServiceSoapBindingStub getAccessControlService() {
		return accessControlService;
	}

	public static AdministrationServiceSoapBindingStub getAdministrationService() {
		return administrationService;
	}
}
