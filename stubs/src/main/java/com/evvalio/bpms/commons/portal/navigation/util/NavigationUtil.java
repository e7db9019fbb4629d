/*
 * Stand-in for the platform's navigation helper, which is not in this repository. The navigation
 * language table is the portal's i18n resources.
 */
package com.evvalio.bpms.commons.portal.navigation.util;

import com.evvalio.i18n.I18nRes;

public class NavigationUtil {

	/** The value in the language; the value itself when the table has none. */
	public static String getLangName(String lang, String value) {
		return I18nRes.findValue("_bpm.portal", lang, value);
	}
}
