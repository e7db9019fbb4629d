/*
 * JAXB root element wrapping one UserModel as data; the getter returns the stored bean, null
 * before setData.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.UserModel;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one user account.
 */
@XmlRootElement
public class UserGetResponse {
	private UserModel data;

	public UserModel getData() {
		return data;
	}

	public void setData(UserModel data) {
		this.data = data;
	}
}
