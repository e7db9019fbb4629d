/*
 * JAXB root element wrapping one HistoryTaskInstance as data; the getter returns the stored
 * object, null before setData is called.
 */
package com.evvalio.sdk.service.response.task;

import com.evvalio.sdk.service.model.HistoryTaskInstance;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one history task.
 */
@XmlRootElement
public class HisTaskInstGetResponse {
	private HistoryTaskInstance data;

	public HistoryTaskInstance getData() {
		return data;
	}

	public void setData(HistoryTaskInstance data) {
		this.data = data;
	}
}
