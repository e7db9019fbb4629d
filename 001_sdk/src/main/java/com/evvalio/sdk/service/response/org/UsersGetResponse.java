/*
 * JAXB root element whose data is a list of UserModel beans; setData keeps the given list and
 * getData returns it.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.UserModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of user accounts.
 */
@XmlRootElement
public class UsersGetResponse {
	private List<UserModel> data;

	public List<UserModel> getData() {
		return data;
	}

	public void setData(List<UserModel> data) {
		this.data = data;
	}
}
