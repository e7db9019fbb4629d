/*
 * Mutable record of one session: the user's id and name, session id, address, device, and two
 * times held as long numbers that read 0 until set.
 */
package com.evvalio.sdk.service.model;

/**
 * Service-side online user (one live session), copied from the platform model by ModelUtil.
 */
public class OnlineUserModel {
	/**
	 * uid and userName are stored separately and never checked against each other.
	 */
	private String uid;
	private String userName;
	private String sessionId;
	private String ip;
	private String device;
	/**
	 * Longs, not Dates; the class does no conversion, so readers must know the unit used by
	 * whoever set them.
	 */
	private long loginTime;
	private long refreshTime;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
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

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}
}
