/*
 * Stand-in for the platform's cache of the virtual organization users, which is not in this repository: their one
 * store, in memory.
 */
package com.evvalio.bpms.org.cache;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.model.VUserModel;

public class VUserCache extends Cache<String, VUserModel> {

	private static final VUserCache CACHE = new VUserCache();

	public static VUserCache getCache() {
		return CACHE;
	}

	public static VUserModel getModel(String id) {
		return CACHE.get(id);
	}
}
