package org.alfresco.webservice.content;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.alfresco.webservice.types.ContentFormat;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.util.InMemoryRepository;
import org.alfresco.webservice.util.InMemoryRepository.Node;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the content service, on the shared in-memory store. A node holds one content with its
 * format.
 */
public class ContentServiceSoapBindingStub {

	private final InMemoryRepository repository = InMemoryRepository.get();

	/**
	 * property is ignored here, whereas Alfresco writes to the named content property. Neither
	 * write nor read checks for a logged-in user.
	 */
	public void write(Reference node, String property, byte[] content, ContentFormat format)
			throws ContentFault, RemoteException {
		Node target = repository.node(node, ContentFault::new);
		target.content = content;
		target.format = format;
	}

	public Content[] read(Predicate items, String property) throws ContentFault, RemoteException {
		List<Content> read = new ArrayList<Content>();
		for (Node node : repository.nodes(items, ContentFault::new)) {
			if (node.content == null) {
				throw new ContentFault("No content at " + node.path);
			}
			read.add(new Content(node.format, node.content));
		}
		return read.toArray(new Content[0]);
	}
}
