package com.evvalio.sdk.service.response;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response of an API that answers yes or no.
 */
@XmlRootElement
public class BoolResponse {
	private boolean data;

	public boolean isData() {
		return data;
	}

	public void setData(boolean data) {
		this.data = data;
	}
}
