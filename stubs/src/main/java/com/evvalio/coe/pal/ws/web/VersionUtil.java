/*
 * Stand-in for the platform's version helper, which is not in this repository.
 */
package com.evvalio.coe.pal.ws.web;

public class VersionUtil {

	/** A version as shown to users: 1 gives "V1.0". */
	public static String showVer(int version) {
		return "V" + version + ".0";
	}
}
