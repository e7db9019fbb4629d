/*
 * JAXB root element wrapping one ProcessInstance as data; no checks are made, and data reads null
 * until setData runs.
 */
package com.evvalio.sdk.service.response.process;

import com.evvalio.sdk.service.model.ProcessInstance;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one process instance.
 */
@XmlRootElement
public class ProcessInstResponse {
	private ProcessInstance data;

	public ProcessInstance getData() {
		return data;
	}

	public void setData(ProcessInstance data) {
		this.data = data;
	}
}
