/*
 * Stand-in for the platform's exception helper, which is not in this repository.
 */
package com.evvalio.exception;

public class ExceptionUtil {

	/**
	 * The message of the deepest cause, or its class name when it has none.
	 */
	public static String getMessage(Throwable e) {
		Throwable root = e;
		while (root.getCause() != null && root.getCause() != root) {
			root = root.getCause();
		}
		return root.getMessage() != null ? root.getMessage() : root.getClass().getName();
	}
}
