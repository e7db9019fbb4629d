/*
 * Stand-in for the platform's licence quota, which is not in this repository. No licence is
 * installed on this machine, so no licensed feature is granted.
 */
package com.evvalio.bpms.server;

public class Quota {

	public static boolean isCluster() {
		return false;
	}

	/** Several portal languages. */
	public static boolean isI18n() {
		return false;
	}

	/** A developer licence. */
	public static boolean isDEV() {
		return false;
	}
}
