/*
 * JAXB root element wrapping one TaskInstance as data, with no checks; data reads null until
 * setData runs.
 */
package com.evvalio.sdk.service.response.task;

import com.evvalio.sdk.service.model.TaskInstance;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one task instance.
 */
@XmlRootElement
public class TaskInstGetResponse {
	private TaskInstance data;

	public TaskInstance getData() {
		return data;
	}

	public void setData(TaskInstance data) {
		this.data = data;
	}
}
