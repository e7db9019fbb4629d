/*
 * Stand-in for the platform's single sign-on helper, which is not in this repository: it checks
 * the account with ValidateIdentity and keeps the client sessions with SessionImpl.
 */
package com.evvalio.bpms.server;

import java.util.HashMap;

import com.evvalio.bpms.commons.login.control.ValidateIdentity;
import com.evvalio.bpms.commons.session.SessionImpl;
import com.evvalio.exception.AWSForbiddenException;

public class SSOUtil {

	/** Opens a session for the account and password; a wrong one is refused with the check's message. */
	public String registerBPMClientSession(String uid, String pwd, String language, String ip, String device) {
		ValidateIdentity.Result r = new ValidateIdentity().validate(null, uid, pwd, language, ip, device, true, new HashMap<String, Object>());
		if (r.getStatus() != 99) {
			throw new AWSForbiddenException(r.getMessage());
		}
		return new SessionImpl().createSession(uid, language, ip, device);
	}

	public boolean refreshSession(String sessionId) {
		return new SessionImpl().refreshSession(sessionId);
	}

	public boolean destroySession(String sessionId) {
		return new SessionImpl().closeSession(sessionId);
	}
}
