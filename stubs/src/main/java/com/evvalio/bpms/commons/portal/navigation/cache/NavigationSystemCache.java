/*
 * Stand-in for the platform's cache of navigation systems, which is not in this repository: their
 * one store, in memory, filled from navigation.json of the data folder ("systems").
 */
package com.evvalio.bpms.commons.portal.navigation.cache;

import java.util.Comparator;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.portal.navigation.model.NavigationSystemModel;

public class NavigationSystemCache extends Cache<String, NavigationSystemModel> {

	public static final Comparator<NavigationSystemModel> SORT_ORDERINDEX = Comparator.comparingInt(NavigationSystemModel::getOrderIndex);

	private static final NavigationSystemCache CACHE = new NavigationSystemCache();

	private NavigationSystemCache() {
		for (NavigationSystemModel m : seed("navigation.json", "systems", NavigationSystemModel.class)) {
			put(m.getId(), m);
		}
	}

	public static NavigationSystemCache getCache() {
		return CACHE;
	}

	public static NavigationSystemModel getModel(String id) {
		return CACHE.get(id);
	}
}
