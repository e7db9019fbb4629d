/*
 * Stand-in for the platform's Base64 helper, which is not in this repository; the JDK does the work.
 */
package com.evvalio.bpms.util;

public class Base64 {

	public static String encodeBase64String(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
