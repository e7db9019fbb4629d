package com.evvalio.sdk.service.response;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response of an API that answers with a long number (a count, a time in milliseconds).
 */
@XmlRootElement
public class LongResponse {
	private long data;

	public long getData() {
		return data;
	}

	public void setData(long data) {
		this.data = data;
	}
}
