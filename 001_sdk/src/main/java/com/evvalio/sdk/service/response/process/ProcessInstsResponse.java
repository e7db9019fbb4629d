/*
 * JAXB root element whose data is a list of ProcessInstance entries; the setter keeps the caller's
 * list itself, and data is null until set.
 */
package com.evvalio.sdk.service.response.process;

import com.evvalio.sdk.service.model.ProcessInstance;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of process instances.
 */
@XmlRootElement
public class ProcessInstsResponse {
	private List<ProcessInstance> data;

	public List<ProcessInstance> getData() {
		return data;
	}

	public void setData(List<ProcessInstance> data) {
		this.data = data;
	}
}
