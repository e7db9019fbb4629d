package com.evvalio.sdk.service.response.task;

import com.evvalio.sdk.service.model.EAITaskInstance;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one task of an outer system.
 */
@XmlRootElement
public class EAITaskInstGetResponse {
	private EAITaskInstance data;

	public EAITaskInstance getData() {
		return data;
	}

	public void setData(EAITaskInstance data) {
		this.data = data;
	}
}
