/*
 * Stand-in for the platform's cache of navigation directories, which is not in this repository:
 * their one store, in memory, filled from navigation.json of the data folder ("directories").
 */
package com.evvalio.bpms.commons.portal.navigation.cache;

import java.util.Comparator;
import java.util.List;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.portal.navigation.model.NavigationDirectoryModel;

public class NavigationDirectoryCache extends Cache<String, NavigationDirectoryModel> {

	private static final NavigationDirectoryCache CACHE = new NavigationDirectoryCache();

	private NavigationDirectoryCache() {
		for (NavigationDirectoryModel m : seed("navigation.json", "directories", NavigationDirectoryModel.class)) {
			put(m.getId(), m);
		}
	}

	public static NavigationDirectoryModel getModel(String id) {
		return CACHE.get(id);
	}

	/** The directories of a system, by order index. */
	public static List<NavigationDirectoryModel> getListOfSystem(String systemId) {
		List<NavigationDirectoryModel> list = CACHE.list(m -> m.getSystemId().equals(systemId));
		list.sort(Comparator.comparingInt(NavigationDirectoryModel::getOrderIndex));
		return list;
	}
}
