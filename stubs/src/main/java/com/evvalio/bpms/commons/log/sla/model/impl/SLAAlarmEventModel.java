/*
 * Stand-in for the platform's SLA alarm event model, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.commons.log.sla.model.impl;

import com.evvalio.bpms.commons.log.sla.model.SLAAlarmEvent;

public class SLAAlarmEventModel implements SLAAlarmEvent {

	private String id;
	private String alarmName;
	private int alarmLevel;
	private String metricId;
	private String appId;
	private String resourceId;
	private String instName;
	private double takeValue;
	private String takeDetail;
	private java.sql.Timestamp alarmTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAlarmName() {
		return alarmName;
	}

	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}

	public int getAlarmLevel() {
		return alarmLevel;
	}

	public void setAlarmLevel(int alarmLevel) {
		this.alarmLevel = alarmLevel;
	}

	public String getMetricId() {
		return metricId;
	}

	public void setMetricId(String metricId) {
		this.metricId = metricId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getInstName() {
		return instName;
	}

	public void setInstName(String instName) {
		this.instName = instName;
	}

	public double getTakeValue() {
		return takeValue;
	}

	public void setTakeValue(double takeValue) {
		this.takeValue = takeValue;
	}

	public String getTakeDetail() {
		return takeDetail;
	}

	public void setTakeDetail(String takeDetail) {
		this.takeDetail = takeDetail;
	}

	public java.sql.Timestamp getAlarmTime() {
		return alarmTime;
	}

	public void setAlarmTime(java.sql.Timestamp alarmTime) {
		this.alarmTime = alarmTime;
	}
}
