/*
 * Stand-in for the platform's session cache, which is not in this repository: the one store of the
 * sessions, in memory. A closed session stays in it (the login log reads it) but is no longer given
 * out by getModel.
 */
package com.evvalio.bpms.commons.session.cache;

import java.util.Iterator;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.session.model.SessionModel;
import com.evvalio.bpms.server.conf.server.AWSServerConf;

public class SessionCache extends Cache<String, SessionModel> {

	private static final SessionCache CACHE = new SessionCache();

	public static SessionCache getCache() {
		return CACHE;
	}

	/** The open session of the id, or null. */
	public static SessionModel getModel(String sessionId) {
		SessionModel s = CACHE.get(sessionId);
		return s == null || s.getCloseTime() != 0 ? null : s;
	}

	/** Whether the user has a session used within the server's idle time. */
	public static boolean isOnline(String uid) {
		long idle = AWSServerConf.getMainServerSessionIdleTime();
		for (Iterator<SessionModel> it = CACHE.iterator(); it.hasNext();) {
			SessionModel s = it.next();
			if (s.getUID().equals(uid) && s.isAlive(idle)) {
				return true;
			}
		}
		return false;
	}
}
