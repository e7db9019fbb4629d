/*
 * Stand-in for the platform's cache of the virtual organization departments, which is not in this repository: their one
 * store, in memory.
 */
package com.evvalio.bpms.org.cache;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.model.VDeptModel;

public class VDeptCache extends Cache<String, VDeptModel> {

	private static final VDeptCache CACHE = new VDeptCache();

	public static VDeptCache getCache() {
		return CACHE;
	}

	public static VDeptModel getModel(String id) {
		return CACHE.get(id);
	}
}
