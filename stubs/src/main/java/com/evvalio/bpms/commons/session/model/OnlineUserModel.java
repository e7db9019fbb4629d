/*
 * Stand-in for the platform's online user entry, which is not in this repository: a plain bean, a
 * user with an open session.
 */
package com.evvalio.bpms.commons.session.model;

public class OnlineUserModel {

	private final SessionModel session;
	private final String userName;

	public OnlineUserModel(SessionModel session, String userName) {
		this.session = session;
		this.userName = userName;
	}

	public String getUID() {
		return session.getUID();
	}

	public String getUserName() {
		return userName;
	}

	public String getSessionId() {
		return session.getSessionId();
	}

	public String getIp() {
		return session.getIp();
	}

	public String getDevice() {
		return session.getDevice();
	}

	public long getLoginTime() {
		return session.getStartTime();
	}

	public long getRefreshTime() {
		return session.getRefreshTime();
	}
}
