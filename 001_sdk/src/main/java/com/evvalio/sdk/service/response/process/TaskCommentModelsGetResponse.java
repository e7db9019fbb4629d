/*
 * JAXB root element whose data property is a list of TaskComment entries; setData stores the given
 * list reference, and data reads null until set.
 */
package com.evvalio.sdk.service.response.process;

import com.evvalio.sdk.service.model.TaskComment;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the comments of a process instance.
 */
@XmlRootElement
public class TaskCommentModelsGetResponse {
	private List<TaskComment> data;

	public List<TaskComment> getData() {
		return data;
	}

	public void setData(List<TaskComment> data) {
		this.data = data;
	}
}
