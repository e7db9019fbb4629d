/*
 * Stand-in for the platform's session service, which is not in this repository: sessions are
 * opened, checked, refreshed and closed in SessionCache.
 */
package com.evvalio.bpms.commons.session;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.evvalio.bpms.commons.session.cache.SessionCache;
import com.evvalio.bpms.commons.session.model.OnlineUserModel;
import com.evvalio.bpms.commons.session.model.SessionModel;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.conf.server.AWSServerConf;

public class SessionImpl {

	/** Opens a session of the user; its id. */
	public String createSession(String uid, String language, String ip, String device) {
		SessionModel s = new SessionModel(UUID.randomUUID().toString(), uid, language, ip, device);
		SessionCache.getCache().put(s.getSessionId(), s);
		return s.getSessionId();
	}

	/** 1 for an open session used within the server's idle time, else 0. */
	public int validateSession(String sessionId) {
		SessionModel s = SessionCache.getModel(sessionId);
		return s != null && s.isAlive(AWSServerConf.getMainServerSessionIdleTime()) ? 1 : 0;
	}

	/** Marks the open session as used now; false when there is none. */
	public boolean refreshSession(String sessionId) {
		SessionModel s = SessionCache.getModel(sessionId);
		if (s != null) {
			s.refresh();
		}
		return s != null;
	}

	/** Closes the open session; false when there is none. */
	public boolean closeSession(String sessionId) {
		SessionModel s = SessionCache.getModel(sessionId);
		if (s != null) {
			s.close();
		}
		return s != null;
	}

	/** The users online (a session used within idle milliseconds): uid to the id of such a session. */
	public Map<String, String> getOnline(long idle) {
		Map<String, String> online = new LinkedHashMap<String, String>();
		for (SessionModel s : alive(idle)) {
			online.put(s.getUID(), s.getSessionId());
		}
		return online;
	}

	/** The sessions used within idle milliseconds, by login time (oldest first when asc). */
	public List<OnlineUserModel> getOnlineSort(long idle, boolean asc) {
		List<SessionModel> sessions = alive(idle);
		Comparator<SessionModel> byLogin = Comparator.comparingLong(SessionModel::getStartTime);
		sessions.sort(asc ? byLogin : byLogin.reversed());
		List<OnlineUserModel> list = new ArrayList<OnlineUserModel>();
		for (SessionModel s : sessions) {
			UserModel user = UserCache.getModel(s.getUID());
			list.add(new OnlineUserModel(s, user == null ? "" : user.getUserName()));
		}
		return list;
	}

	private static List<SessionModel> alive(long idle) {
		List<SessionModel> list = new ArrayList<SessionModel>();
		for (Iterator<SessionModel> it = SessionCache.getCache().iterator(); it.hasNext();) {
			SessionModel s = it.next();
			if (s.isAlive(idle)) {
				list.add(s);
			}
		}
		return list;
	}
}
