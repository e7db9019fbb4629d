/*
 * JAXB root element whose data is a list of RoleModel, kept by reference from setData and null
 * until it is called.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.RoleModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of roles.
 */
@XmlRootElement
public class RolesResponse {
	private List<RoleModel> data;

	public List<RoleModel> getData() {
		return data;
	}

	public void setData(List<RoleModel> data) {
		this.data = data;
	}
}
