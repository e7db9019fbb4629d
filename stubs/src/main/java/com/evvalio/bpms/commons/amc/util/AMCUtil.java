/*
 * Stand-in for the platform's app management (AMC) helper, which is not in this repository.
 */
package com.evvalio.bpms.commons.amc.util;

import java.util.ArrayList;
import java.util.List;

public class AMCUtil {

	/** The members of a comma-separated list, trimmed, blanks left out. */
	public static List<String> getMembersToList(String members) {
		List<String> list = new ArrayList<String>();
		for (String m : members.split(",")) {
			if (!m.trim().isEmpty()) {
				list.add(m.trim());
			}
		}
		return list;
	}
}
