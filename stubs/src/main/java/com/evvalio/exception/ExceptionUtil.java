/*
 * Stand-in for the platform's exception helper, which is not in this repository.
 */
package com.evvalio.exception;

import org.apache.commons.lang.exception.ExceptionUtils;

public class ExceptionUtil {

	/**
	 * The message of the deepest cause, or its class name when it has none.
	 */
	public static String getMessage(Throwable e) {
		Throwable root = ExceptionUtils.getRootCause(e);
		if (root == null) {
			root = e;
		}
		return root.getMessage() != null ? root.getMessage() : root.getClass().getName();
	}
}
