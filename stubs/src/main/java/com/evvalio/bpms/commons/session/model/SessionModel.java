/*
 * Stand-in for the platform's session, which is not in this repository: a plain bean, one login of
 * a user (times in milliseconds; closeTime 0 while the session is open).
 */
package com.evvalio.bpms.commons.session.model;

public class SessionModel {

	private final String sessionId;
	private final String uid;
	private String language;
	private final String ip;
	private final String device;
	private final long startTime;
	private long refreshTime;
	private long closeTime;

	public SessionModel(String sessionId, String uid, String language, String ip, String device) {
		this.sessionId = sessionId;
		this.uid = uid;
		this.language = language;
		this.ip = ip;
		this.device = device;
		this.startTime = System.currentTimeMillis();
		this.refreshTime = startTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getUID() {
		return uid;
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

	public String getDevice() {
		return device;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public long getCloseTime() {
		return closeTime;
	}

	public void refresh() {
		refreshTime = System.currentTimeMillis();
	}

	public void close() {
		closeTime = System.currentTimeMillis();
	}

	/** Open and used within the last idle milliseconds. */
	public boolean isAlive(long idle) {
		return closeTime == 0 && System.currentTimeMillis() - refreshTime <= idle;
	}
}
