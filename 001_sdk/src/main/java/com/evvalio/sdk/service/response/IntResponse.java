package com.evvalio.sdk.service.response;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response of an API that answers with a number (a count, a number of changed rows).
 */
@XmlRootElement
public class IntResponse {
	private int data;

	public int getData() {
		return data;
	}

	public void setData(int data) {
		this.data = data;
	}
}
