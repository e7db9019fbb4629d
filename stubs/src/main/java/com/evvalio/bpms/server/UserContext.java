/*
 * Stand-in for the platform's user context, which is not in this repository: a user of the
 * organization store with the department, company and role it belongs to, and the language and
 * session of the caller.
 */
package com.evvalio.bpms.server;

import com.evvalio.bpms.commons.session.cache.SessionCache;
import com.evvalio.bpms.commons.session.model.SessionModel;
import com.evvalio.bpms.org.cache.CompanyCache;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.RoleCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.CompanyModel;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.exception.AWSObjectNotFindException;

public class UserContext {

	private final UserModel user;
	private String sessionId;
	private String language = "cn";

	private UserContext(UserModel user) {
		this.user = user;
	}

	/** The context of a user; an unknown uid is refused. */
	public static UserContext fromUID(String uid) {
		UserModel user = uid == null ? null : UserCache.getModel(uid);
		if (user == null) {
			throw new AWSObjectNotFindException("用户[" + uid + "]不存在");
		}
		return new UserContext(user);
	}

	/** The context of the user of a session; an unknown session is refused. */
	public static UserContext fromSessionId(String sessionId) {
		SessionModel session = sessionId == null ? null : SessionCache.getModel(sessionId);
		if (session == null) {
			throw new AWSObjectNotFindException("会话[" + sessionId + "]不存在");
		}
		UserContext ctx = fromUID(session.getUID());
		ctx.sessionId = sessionId;
		ctx.language = session.getLanguage();
		return ctx;
	}

	public String getUID() {
		return user.getUID();
	}

	public UserModel getUserModel() {
		return user;
	}

	public DepartmentModel getDepartmentModel() {
		return DepartmentCache.getModel(user.getDepartmentId());
	}

	public CompanyModel getCompanyModel() {
		return CompanyCache.getModel(getDepartmentModel().getCompanyId());
	}

	public RoleModel getRoleModel() {
		return RoleCache.getModel(user.getRoleId());
	}

	/** Whether the platform runs as a SaaS: no licence on this machine grants it (as Quota). */
	public boolean isSaaSModel() {
		return false;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getLanguage() {
		return language;
	}

	/** Sets the language of this context and of its session. */
	public void setLanguages(String language) {
		this.language = language;
		if (sessionId != null) {
			SessionCache.getModel(sessionId).setLanguage(language);
		}
	}
}
