/*
 * Stand-in for the platform's login check, which is not in this repository. It checks an account
 * and its password against the organization store: status 99 when they are right, 1 for an
 * unknown account, 2 for a closed one, 3 for one frozen after five wrong passwords in a row, 4 for
 * a wrong password (which counts towards freezing; a right one clears the count).
 */
package com.evvalio.bpms.commons.login.control;

import java.util.Map;

import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.model.UserModel;

public class ValidateIdentity {

	/** The outcome of a check: its status and a message. */
	public static class Result {

		private final int status;
		private final String message;

		Result(int status, String message) {
			this.status = status;
			this.message = message;
		}

		public int getStatus() {
			return status;
		}

		public String getMessage() {
			return message;
		}
	}

	private static final int MAX_FAILURES = 5;

	/**
	 * Checks the account, and its password when checkPassword is set. The session, language,
	 * address, device and further parameters of a web login play no part on this machine.
	 */
	public Result validate(String sessionId, String uid, String password, String language, String ip, String device, boolean checkPassword,
			Map<String, Object> params) {
		UserModel user = UserCache.getModel(uid);
		if (user == null) {
			return new Result(1, "账户[" + uid + "]不存在");
		}
		if (user.isClosed()) {
			return new Result(2, "账户[" + uid + "]已注销");
		}
		if (user.getLoginFailures() >= MAX_FAILURES) {
			return new Result(3, "账户[" + uid + "]已冻结");
		}
		if (checkPassword) {
			boolean right = OrgDaoFactory.createUser().getPassword(uid, password).equals(user.getPassword());
			OrgDaoFactory.createUser().set("LOGINFAILURES", right ? 0 : user.getLoginFailures() + 1, "USERID=?", uid);
			if (!right) {
				return new Result(4, "密码不正确");
			}
		}
		return new Result(99, "");
	}
}
