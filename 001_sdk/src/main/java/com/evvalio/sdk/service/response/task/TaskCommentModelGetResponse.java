/*
 * JAXB root element wrapping one TaskCommentTempModel as data; the getter returns the stored
 * object, and data reads null until set.
 */
package com.evvalio.sdk.service.response.task;

import com.evvalio.sdk.service.model.TaskCommentTempModel;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the uncommitted comment of a task.
 */
@XmlRootElement
public class TaskCommentModelGetResponse {
	private TaskCommentTempModel data;

	public TaskCommentTempModel getData() {
		return data;
	}

	public void setData(TaskCommentTempModel data) {
		this.data = data;
	}
}
