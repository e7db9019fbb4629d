package com.evvalio.sdk.service.response.portal;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the navigation tree of a user.
 */
@XmlRootElement
public class NavsGetResponse {
	private List<NavSysModel> data;

	public List<NavSysModel> getData() {
		return data;
	}

	public void setData(List<NavSysModel> data) {
		this.data = data;
	}
}
