/*
 * Stand-in for the platform's id generator, which is not in this repository.
 */
package com.evvalio.bpms.util;

import java.util.UUID;

public class UUIDGener {

	public static String getUUID() {
		return UUID.randomUUID().toString();
	}

	/** An object id: "obj_" and 32 hex digits. */
	public static String getObjectId() {
		return "obj_" + UUID.randomUUID().toString().replace("-", "");
	}
}
