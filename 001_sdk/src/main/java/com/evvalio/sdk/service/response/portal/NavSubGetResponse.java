package com.evvalio.sdk.service.response.portal;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one level of the navigation menu, as a JSON array text.
 */
@XmlRootElement
public class NavSubGetResponse {
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
