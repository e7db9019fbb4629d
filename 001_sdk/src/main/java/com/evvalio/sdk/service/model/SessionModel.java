/*
 * Holds one session record as five string properties and three long time properties, each stored
 * and returned unchanged through its getter and setter.
 */
package com.evvalio.sdk.service.model;

/**
 * One entry of a user's login log, read from the JSON of the portal API.
 */
public class SessionModel {
	private String sessionId;
	private String uid;
	private String language;
	private String ip;
	private String device;
	/**
	 * The three times are primitive longs, so a time never set reads 0 rather than null and cannot
	 * be told apart from a real value of 0. Nothing checks that startTime, refreshTime and
	 * closeTime fall in order.
	 */
	private long startTime;
	private long refreshTime;
	private long closeTime;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}

	public long getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(long closeTime) {
		this.closeTime = closeTime;
	}
}
