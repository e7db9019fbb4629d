/*
 * Stand-in for the platform's company cache, which is not in this repository: the one store of the
 * companies, in memory, first filled from org.json of the data folder.
 */
package com.evvalio.bpms.org.cache;

import java.util.Comparator;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.model.CompanyModel;
import com.evvalio.bpms.org.model.impl.CompanyModelImpl;

public class CompanyCache extends Cache<String, CompanyModel> {

	public static final Comparator<CompanyModel> SORT_ORDERINDEX = Comparator.comparingInt(CompanyModel::getOrderIndex);

	private static final CompanyCache CACHE = new CompanyCache();

	private CompanyCache() {
		for (CompanyModelImpl m : seed("org.json", "companies", CompanyModelImpl.class)) {
			put(m.getId(), m);
		}
	}

	public static CompanyCache getCache() {
		return CACHE;
	}

	public static CompanyModel getModel(String id) {
		return CACHE.get(id);
	}

	public static void updateModel(CompanyModel model) {
		CACHE.put(model.getId(), model);
	}
}
