/*
 * Stand-in for the platform's user profile manager, which is not in this repository: the one store
 * of the user profiles, in memory. A profile is a JSON object of items, kept per app, user and key.
 */
package com.evvalio.bpms.commons.userprofile;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class UserProfileAPIManager {

	private static final UserProfileAPIManager INSTANCE = new UserProfileAPIManager();

	/** app id, uid and profile key joined by "\n" -> profile */
	private final Map<String, JSONObject> profiles = new LinkedHashMap<String, JSONObject>();

	public static UserProfileAPIManager getInstance() {
		return INSTANCE;
	}

	/** A copy of the profile; empty when none was set. */
	public synchronized JSONObject queryProfileSchema(String appId, String uid, String profileKey) {
		JSONObject profile = profiles.get(key(appId, uid, profileKey));
		return profile == null ? new JSONObject() : (JSONObject) profile.clone();
	}

	/** The item as JSON text; "" when the profile has no such item. */
	public synchronized String getProfileItem(String appId, String uid, String profileKey, String itemName) {
		Object item = queryProfileSchema(appId, uid, profileKey).get(itemName);
		return item == null ? "" : item instanceof String ? (String) item : JSON.toJSONString(item);
	}

	public synchronized boolean setProfileSchema(String appId, String uid, String profileKey, JSONObject json) {
		profiles.put(key(appId, uid, profileKey), (JSONObject) json.clone());
		return true;
	}

	/** Sets one item; a value that is no JSON is kept as text. */
	public synchronized boolean setProfileItem(String appId, String uid, String profileKey, String itemName, String jsonValue) {
		JSONObject profile = profiles.computeIfAbsent(key(appId, uid, profileKey), k -> new JSONObject());
		Object value;
		try {
			value = JSON.parse(jsonValue);
		} catch (RuntimeException e) {
			value = jsonValue;
		}
		profile.put(itemName, value);
		return true;
	}

	/** Removes every profile of the user. */
	public synchronized void removeByUID(String uid) {
		profiles.keySet().removeIf(k -> k.split("\n", -1)[1].equals(uid));
	}

	private static String key(String appId, String uid, String profileKey) {
		return appId + "\n" + uid + "\n" + profileKey;
	}
}
