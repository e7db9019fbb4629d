/*
 * Stand-in for the platform's publish history model, which is not in this repository: a plain bean
 * (one publishing of process assets).
 */
package com.evvalio.coe.pal.manage.publish.model;

public class PublishHistoryModel {

	private String id;
	private String wsId;
	private String publishUser;
	private java.sql.Timestamp publishDate;
	private String publishDesc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWsId() {
		return wsId;
	}

	public void setWsId(String wsId) {
		this.wsId = wsId;
	}

	public String getPublishUser() {
		return publishUser;
	}

	public void setPublishUser(String publishUser) {
		this.publishUser = publishUser;
	}

	public java.sql.Timestamp getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(java.sql.Timestamp publishDate) {
		this.publishDate = publishDate;
	}

	public String getPublishDesc() {
		return publishDesc;
	}

	public void setPublishDesc(String publishDesc) {
		this.publishDesc = publishDesc;
	}
}
