/*
 * Stand-in for the platform's cache of navigation functions, which is not in this repository:
 * their one store, in memory, filled from navigation.json of the data folder ("functions").
 */
package com.evvalio.bpms.commons.portal.navigation.cache;

import java.util.Comparator;
import java.util.List;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.portal.navigation.model.NavigationFunctionModel;

public class NavigationFunctionCache extends Cache<String, NavigationFunctionModel> {

	private static final NavigationFunctionCache CACHE = new NavigationFunctionCache();

	private NavigationFunctionCache() {
		for (NavigationFunctionModel m : seed("navigation.json", "functions", NavigationFunctionModel.class)) {
			put(m.getId(), m);
		}
	}

	/** The functions of a directory, by order index. */
	public static List<NavigationFunctionModel> getListOfDirectory(String directoryId) {
		List<NavigationFunctionModel> list = CACHE.list(m -> m.getDirectoryId().equals(directoryId));
		list.sort(Comparator.comparingInt(NavigationFunctionModel::getOrderIndex));
		return list;
	}
}
