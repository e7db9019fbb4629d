/*
 * Stand-in for the platform's modelling method manager, which is not in this repository: the
 * methods of pal.json (section methods).
 */
package com.evvalio.coe.pal.method;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.coe.pal.PALData;
import com.evvalio.coe.pal.method.model.PALMethodModel;

public class PALMethodManager {

	private static final PALMethodManager INSTANCE = new PALMethodManager();

	public static PALMethodManager getInstance() {
		return INSTANCE;
	}

	/** The method, or null when no method has that id. */
	public PALMethodModel getPALMethodModelById(String methodId) {
		for (PALMethodModel m : PALData.section("methods", PALMethodModel.class)) {
			if (m.getId().equals(methodId)) {
				return m;
			}
		}
		return null;
	}

	/** The methods of a category. */
	public List<PALMethodModel> getPALMethodModelListByMethod(String method) {
		List<PALMethodModel> list = new ArrayList<PALMethodModel>();
		for (PALMethodModel m : PALData.section("methods", PALMethodModel.class)) {
			if (m.getCategory().equals(method)) {
				list.add(m);
			}
		}
		return list;
	}

	/** The ids of all methods. */
	public List<String> list() {
		List<String> list = new ArrayList<String>();
		for (PALMethodModel m : PALData.section("methods", PALMethodModel.class)) {
			list.add(m.getId());
		}
		return list;
	}
}
