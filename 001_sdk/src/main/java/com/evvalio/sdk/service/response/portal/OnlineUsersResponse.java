/*
 * JAXB root element whose data is a list of OnlineUserModel entries; setData keeps the given list
 * reference and getData returns it, null until set.
 */
package com.evvalio.sdk.service.response.portal;

import com.evvalio.sdk.service.model.OnlineUserModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the users that are online.
 */
@XmlRootElement
public class OnlineUsersResponse {
	private List<OnlineUserModel> data;

	public List<OnlineUserModel> getData() {
		return data;
	}

	public void setData(List<OnlineUserModel> data) {
		this.data = data;
	}
}
