package com.evvalio.sdk.service.response;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response of an API that answers with a value of any type (a process variable).
 */
@XmlRootElement
public class ObjectResponse {
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
