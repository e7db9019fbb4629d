/*
 * Stand-in for the platform's scheduled job model, which is not in this repository: a plain bean.
 * The trigger rule is "6:interval:count[:misfire]" (repeat) or "5:cron[:misfire]" (cron); the
 * job's group is its app.
 */
package com.evvalio.bpms.schedule.model;

public class AWSScheduleModel {

	private String id;
	private String appId;
	private String createUser;
	private String classz;
	private String name;
	private String desc;
	private String triggerRule;
	private String userParam;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getClassz() {
		return classz;
	}

	public void setClassz(String classz) {
		this.classz = classz;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTriggerRule() {
		return triggerRule;
	}

	public void setTriggerRule(String triggerRule) {
		this.triggerRule = triggerRule;
	}

	public String getUserParam() {
		return userParam;
	}

	public String getGroup() {
		return appId;
	}
}
