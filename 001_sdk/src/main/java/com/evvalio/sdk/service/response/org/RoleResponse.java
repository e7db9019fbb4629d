/*
 * JAXB root element holding one RoleModel as data, returned exactly as stored and null before
 * setData.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.RoleModel;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one role.
 */
@XmlRootElement
public class RoleResponse {
	private RoleModel data;

	public RoleModel getData() {
		return data;
	}

	public void setData(RoleModel data) {
		this.data = data;
	}
}
