/*
 * Stand-in for the platform's session DAO, which is not in this repository: the login log, read
 * from the sessions of SessionCache.
 */
package com.evvalio.bpms.commons.session.dao;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.commons.session.cache.SessionCache;
import com.evvalio.bpms.commons.session.model.SessionModel;

public class Session {

	/** The user's latest top logins, newest first, keyed 0, 1, ... in that order. */
	public Map<Integer, SessionModel> getLogList(String uid, int top) {
		List<SessionModel> list = new ArrayList<SessionModel>();
		for (Iterator<SessionModel> it = SessionCache.getCache().iterator(); it.hasNext();) {
			SessionModel s = it.next();
			if (s.getUID().equals(uid)) {
				list.add(s);
			}
		}
		list.sort(Comparator.comparingLong(SessionModel::getStartTime).reversed());
		Map<Integer, SessionModel> logs = new LinkedHashMap<Integer, SessionModel>();
		for (int i = 0; i < list.size() && i < top; i++) {
			logs.put(i, list.get(i));
		}
		return logs;
	}
}
