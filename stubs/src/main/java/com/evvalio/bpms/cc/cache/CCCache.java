/*
 * Stand-in for the platform's cache of connection profiles, which is not in this repository. The
 * profiles come from the data folder's cc.json ({"profiles": [...]}); an unknown id gives null.
 */
package com.evvalio.bpms.cc.cache;

import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.commons.cache.Cache;

public class CCCache extends Cache<String, CCModel> {

	private static final CCCache INSTANCE = new CCCache();

	static {
		for (CCModel model : seed("cc.json", "profiles", CCModel.class)) {
			INSTANCE.put(model.getId(), model);
		}
	}

	public static CCCache getInstance() {
		return INSTANCE;
	}

	public CCModel getModel(String id) {
		return get(id);
	}
}
