package com.evvalio.sdk.service.response;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response of an API that answers with a text (an id, a URL, a JSON text).
 */
@XmlRootElement
public class StringResponse {
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
