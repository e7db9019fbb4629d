/*
 * Stand-in for the platform's cache of the virtual organization units, which is not in this repository: their one
 * store, in memory.
 */
package com.evvalio.bpms.org.cache;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.model.VUnitModel;

public class VCompanyCache extends Cache<String, VUnitModel> {

	private static final VCompanyCache CACHE = new VCompanyCache();

	public static VCompanyCache getCache() {
		return CACHE;
	}

	public static VUnitModel getModel(String id) {
		return CACHE.get(id);
	}
}
