package org.alfresco.webservice.types;

/**
 * Stand-in for the Alfresco web-service client, which no registry serves here:
 * a batch of repository updates.
 */
public class CML {

	/**
	 * Unlike Alfresco's CML, no update, move or copy statements are held here.
	 */
	private CMLCreate[] create;
	private CMLDelete[] delete;
	private CMLAddAspect[] addAspect;
	private CMLRemoveAspect[] removeAspect;

	public CMLCreate[] getCreate() {
		return create;
	}

	public void setCreate(CMLCreate[] create) {
		this.create = create;
	}

	public CMLDelete[] getDelete() {
		return delete;
	}

	public void setDelete(CMLDelete[] delete) {
		this.delete = delete;
	}

	public CMLAddAspect[] getAddAspect() {
		return addAspect;
	}

	public void setAddAspect(CMLAddAspect[] addAspect) {
		this.addAspect = addAspect;
	}

	public CMLRemoveAspect[] getRemoveAspect() {
		return removeAspect;
	}

	public void setRemoveAspect(CMLRemoveAspect[] removeAspect) {
		this.removeAspect = removeAspect;
	}
}
