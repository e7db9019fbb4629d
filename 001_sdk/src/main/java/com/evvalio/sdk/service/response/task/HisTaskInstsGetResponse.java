/*
 * JAXB root element whose data is a list of HistoryTaskInstance entries; setData keeps the
 * caller's list reference and getData returns it, null until set.
 */
package com.evvalio.sdk.service.response.task;

import com.evvalio.sdk.service.model.HistoryTaskInstance;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of history tasks.
 */
@XmlRootElement
public class HisTaskInstsGetResponse {
	private List<HistoryTaskInstance> data;

	public List<HistoryTaskInstance> getData() {
		return data;
	}

	public void setData(List<HistoryTaskInstance> data) {
		this.data = data;
	}
}
