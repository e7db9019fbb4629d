/*
 * Stand-in for the platform's class loading helper, which is not in this repository. The
 * platform loads an app's classes with that app's loader; here every class is on one class
 * path, so the app id does not change the result.
 */
package com.evvalio.bpms.util;

public class ClassReflect {

	public static Class<?> forName(String className, String appId) throws ClassNotFoundException {
		return Class.forName(className);
	}
}
