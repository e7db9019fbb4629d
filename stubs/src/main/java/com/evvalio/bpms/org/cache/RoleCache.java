/*
 * Stand-in for the platform's role cache, which is not in this repository: the one store of the
 * roles, in memory, first filled from org.json of the data folder.
 */
package com.evvalio.bpms.org.cache;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.impl.RoleModelImpl;

public class RoleCache extends Cache<String, RoleModel> {

	private static final RoleCache CACHE = new RoleCache();

	private RoleCache() {
		for (RoleModelImpl m : seed("org.json", "roles", RoleModelImpl.class)) {
			put(m.getId(), m);
		}
	}

	public static RoleCache getCache() {
		return CACHE;
	}

	public static RoleModel getModel(String id) {
		return CACHE.get(id);
	}

	/** The first role with this number, or null. */
	public static RoleModel getModelByNo(String no) {
		for (Iterator<RoleModel> it = CACHE.iterator(); it.hasNext();) {
			RoleModel m = it.next();
			if (m.getNo() != null && m.getNo().equals(no)) {
				return m;
			}
		}
		return null;
	}

	/** The category names of the roles, each once. */
	public static String[] getCategoryNames() {
		Set<String> names = new LinkedHashSet<String>();
		for (Iterator<RoleModel> it = CACHE.iterator(); it.hasNext();) {
			names.add(it.next().getCategoryName());
		}
		return names.toArray(new String[0]);
	}

	/** The roles of a category. */
	public static List<RoleModel> getListOfGroup(String categoryName) {
		return CACHE.list(m -> categoryName.equals(m.getCategoryName()));
	}

	public static void updateModel(RoleModel model) {
		CACHE.put(model.getId(), model);
	}
}
