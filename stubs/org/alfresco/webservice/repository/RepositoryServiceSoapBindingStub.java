package org.alfresco.webservice.repository;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.alfresco.webservice.types.CML;
import org.alfresco.webservice.types.CMLAddAspect;
import org.alfresco.webservice.types.CMLCreate;
import org.alfresco.webservice.types.CMLDelete;
import org.alfresco.webservice.types.CMLRemoveAspect;
import org.alfresco.webservice.types.NamedValue;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.types.ResultSet;
import org.alfresco.webservice.types.ResultSetRow;
import org.alfresco.webservice.util.InMemoryRepository;
import org.alfresco.webservice.util.InMemoryRepository.Node;
import org.alfresco.webservice.util.Utils;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * the repository service, on the shared in-memory store.
 */
public class RepositoryServiceSoapBindingStub {

	private final InMemoryRepository repository = InMemoryRepository.get();

	/**
	 * Returns nothing in this stub, unlike the Alfresco client, whose get returns the matched
	 * nodes; here it only checks for a session and that every reference resolves.
	 */
	public void get(Predicate where) throws RepositoryFault, RemoteException {
		repository.nodes(where, RepositoryFault::new);
	}

	public UpdateResult[] update(CML cml) throws RepositoryFault, RemoteException {
		List<UpdateResult> results = new ArrayList<UpdateResult>();
		if (cml.getCreate() != null) {
			for (CMLCreate create : cml.getCreate()) {
				String childName = create.getParent().getChildName();
				Node parent = repository.node(create.getParent(), RepositoryFault::new);
				Node node = repository.create(parent, childName.substring(childName.indexOf('}') + 1), create.getType(),
						RepositoryFault::new);
				for (NamedValue property : create.getProperty()) {
					node.properties.put(property.getName(), property.getValue());
				}
				results.add(new UpdateResult(node.reference()));
			}
		}
		if (cml.getDelete() != null) {
			for (CMLDelete delete : cml.getDelete()) {
				for (Node node : repository.nodes(delete.getWhere(), RepositoryFault::new)) {
					repository.delete(node);
				}
			}
		}
		if (cml.getAddAspect() != null) {
			for (CMLAddAspect addAspect : cml.getAddAspect()) {
				for (Node node : repository.nodes(addAspect.getWhere(), RepositoryFault::new)) {
					node.aspects.add(addAspect.getAspect());
				}
			}
		}
		if (cml.getRemoveAspect() != null) {
			for (CMLRemoveAspect removeAspect : cml.getRemoveAspect()) {
				for (Node node : repository.nodes(removeAspect.getWhere(), RepositoryFault::new)) {
					node.aspects.remove(removeAspect.getAspect());
				}
			}
		}
		return results.toArray(new UpdateResult[0]);
	}

	/** A row per direct child, its columns the child's properties and its node-uuid. */
	public QueryResult queryChildren(Reference node) throws RepositoryFault, RemoteException {
		List<ResultSetRow> rows = new ArrayList<ResultSetRow>();
		for (Node child : repository.children(repository.node(node, RepositoryFault::new))) {
			List<NamedValue> columns = new ArrayList<NamedValue>();
			for (Map.Entry<String, String> property : child.properties.entrySet()) {
				columns.add(Utils.createNamedValue(property.getKey(), property.getValue()));
			}
			columns.add(Utils.createNamedValue(InMemoryRepository.PROP_NODE_UUID, child.uuid));
			rows.add(new ResultSetRow(columns.toArray(new NamedValue[0])));
		}
		return new QueryResult(new ResultSet(rows.toArray(new ResultSetRow[0])));
	}
}
