/*
 * JAXB-bound request wrapper for the acCheck operation, the bean that Security.acCheck names in
 * its @RequestWrapper; its four strings hold userId, resourceName, resourceId and acType, which
 * JAXB reads and writes directly through the fields.
 */
package com.evvalio.sdk.services.level1.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acCheck", propOrder = { "userId", "resourceName", "resourceId", "acType" })
public class AcCheck {

	protected String userId;
	protected String resourceName;
	protected String resourceId;
	protected String acType;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String value) {
		this.resourceName = value;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String value) {
		this.resourceId = value;
	}

	public String getAcType() {
		return acType;
	}

	public void setAcType(String value) {
		this.acType = value;
	}

}
