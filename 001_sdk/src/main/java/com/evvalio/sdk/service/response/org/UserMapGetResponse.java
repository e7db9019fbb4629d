/*
 * JAXB root element whose data is a list of UserMapModel beans, kept by reference from setData and
 * null until it runs.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.UserMapModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of user maps.
 */
@XmlRootElement
public class UserMapGetResponse {
	private List<UserMapModel> data;

	public List<UserMapModel> getData() {
		return data;
	}

	public void setData(List<UserMapModel> data) {
		this.data = data;
	}
}
