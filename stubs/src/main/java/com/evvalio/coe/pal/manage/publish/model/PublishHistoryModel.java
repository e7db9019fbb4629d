/*
 * Stand-in for the platform's publish history model, which is not in this repository: a plain bean
 * (one publishing of process assets).
 */
package com.evvalio.coe.pal.manage.publish.model;

public class PublishHistoryModel {

	private String id;
	private String wsId;
	private String publishUser;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setWsId(String wsId) {
		this.wsId = wsId;
	}

	public void setPublishUser(String publishUser) {
		this.publishUser = publishUser;
	}
}
