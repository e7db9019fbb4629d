/*
 * JAXB root element whose data is a list of TaskInstance entries; setData stores the given list
 * reference and getData returns it.
 */
package com.evvalio.sdk.service.response.task;

import com.evvalio.sdk.service.model.TaskInstance;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of task instances.
 */
@XmlRootElement
public class TaskInstsGetResponse {
	private List<TaskInstance> data;

	public List<TaskInstance> getData() {
		return data;
	}

	public void setData(List<TaskInstance> data) {
		this.data = data;
	}
}
