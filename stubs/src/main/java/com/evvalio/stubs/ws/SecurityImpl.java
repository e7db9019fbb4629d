/*
 * Stand-in for the platform's web services: the Security service of the replacement SOAP server.
 * Navigation items and access rules come from the models; what a user sees and may do follows
 * from the roles ORG gave the user (the user's role and the roles of the user's maps).
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.record;

import com.evvalio.sdk.services.level1.security.Security;

import java.util.Set;

import javax.jws.WebService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level1.security.Security",
		serviceName = "Security", portName = "SecurityPort",
		targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class SecurityImpl implements Security {

	private final Store store;

	SecurityImpl(Store store) {
		this.store = store;
	}

	public String getNavTreeByUID(String userId, boolean isClose, String lang) {
		return tree(userId, 0, isClose, lang).toString();
	}

	/** An empty lang takes the session's language. */
	public String getNavTreeBySession(String sessionId, boolean isClose, String lang) {
		JSONObject session = store.session(sessionId, null);
		return tree(session.getString("userId"), 0, isClose, lang(lang, session)).toString();
	}

	public String getNavListByUID(String userId, int parentId, String type, boolean isClose, String lang) {
		return list(userId, parentId, type, isClose, lang).toString();
	}

	public String getNavListBySession(String sessionId, int parentId, String type, boolean isClose,
			String lang) {
		JSONObject session = store.session(sessionId, null);
		return list(session.getString("userId"), parentId, type, isClose, lang(lang, session)).toString();
	}

	private static String lang(String lang, JSONObject session) {
		return lang == null || lang.isEmpty() ? session.optString("lang") : lang;
	}

	/** Each item with its children under the key children. */
	private JSONArray tree(String userId, int parentId, boolean isClose, String lang) {
		JSONArray items = list(userId, parentId, null, isClose, lang);
		for (Object item : items) {
			((JSONObject) item).element("children", tree(userId, ((JSONObject) item).getInt("id"), isClose, lang));
		}
		return items;
	}

	/**
	 * The items under parentId, of the type where one is given, that one of the user's roles may
	 * see (an item naming no roles is for all); closed items only where isClose is true. The name
	 * is in lang, or else in en.
	 */
	private JSONArray list(String userId, int parentId, String type, boolean isClose, String lang) {
		Set<String> roles = store.roleNames(userId);
		JSONArray items = new JSONArray();
		for (Object o : store.models.getJSONArray("nav")) {
			JSONObject item = (JSONObject) o;
			JSONArray seenBy = item.optJSONArray("roles");
			if (item.getInt("parentId") == parentId && (type == null || type.isEmpty() || type.equals(item.get("type")))
					&& (isClose || !item.optBoolean("closed"))
					&& (seenBy == null || seenBy.stream().anyMatch(roles::contains))) {
				JSONObject names = item.getJSONObject("name");
				items.add(record("id", item.get("id"), "parentId", parentId, "type", item.get("type"), "name",
						names.optString(lang, names.getString("en")), "closed", item.optBoolean("closed")));
			}
		}
		return items;
	}

	/** True where an access rule for the resource and acType names one of the user's roles. */
	public boolean acCheck(String userId, String resourceName, String resourceId, String acType) {
		Set<String> roles = store.roleNames(userId);
		for (Object o : store.models.getJSONArray("ac")) {
			JSONObject rule = (JSONObject) o;
			if (rule.get("resourceName").equals(resourceName) && rule.get("resourceId").equals(resourceId)
					&& rule.get("acType").equals(acType)) {
				return rule.getJSONArray("roles").stream().anyMatch(roles::contains);
			}
		}
		return false;
	}
}
