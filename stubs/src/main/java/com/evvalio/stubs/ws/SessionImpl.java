/*
 * Stand-in for the platform's web services: the Session service of the replacement SOAP server.
 * A user of the ORG service logs in with the password ORG holds and gets a session id.
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.record;
import static com.evvalio.stubs.ws.Store.require;

import com.evvalio.sdk.services.level1.session.ClientType;
import com.evvalio.sdk.services.level1.session.Session;

import java.util.Objects;
import java.util.UUID;

import javax.jws.WebService;

import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level1.session.Session",
		serviceName = "Session", portName = "SessionPort",
		targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class SessionImpl implements Session {

	private final Store store;

	SessionImpl(Store store) {
		this.store = store;
	}

	public String createSession1(String userId, String pwd, String lang, String bip) {
		return createSession2(userId, pwd, lang, bip, null);
	}

	public String createSession2(String userId, String pwd, String lang, String bip, ClientType clientType) {
		JSONObject user = store.user(userId);
		require(Objects.equals(store.passwords.get(userId), pwd), "wrong password for user " + userId);
		require(!user.getBoolean("disabled"), "user " + userId + " is disabled");
		String sid = UUID.randomUUID().toString();
		store.sessions.put(sid, record("sid", sid, "userId", userId, "lang", lang, "bip", bip,
				"clientType", clientType == null ? null : clientType.value()));
		return sid;
	}

	public boolean checkSession(String userId, String sid) {
		JSONObject session = store.sessions.get(sid);
		return session != null && session.getString("userId").equals(userId);
	}

	/** Sessions here do not time out, so an open one needs nothing more to stay open. */
	public boolean refreshSession(String sid) {
		return store.sessions.containsKey(sid);
	}

	public boolean close(String sid) {
		return store.sessions.remove(sid) != null;
	}
}
