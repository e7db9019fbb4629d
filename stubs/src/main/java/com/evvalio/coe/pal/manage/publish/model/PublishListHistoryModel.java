/*
 * Stand-in for the platform's publish list model, which is not in this repository: a plain bean
 * (an asset of a publishing; actionType "N" publishes it, "S" stops its publishing).
 */
package com.evvalio.coe.pal.manage.publish.model;

public class PublishListHistoryModel {

	private String id;
	private String pid;
	private String palRepositoryId;
	private String actionType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPalRepositoryId() {
		return palRepositoryId;
	}

	public void setPalRepositoryId(String palRepositoryId) {
		this.palRepositoryId = palRepositoryId;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
}
