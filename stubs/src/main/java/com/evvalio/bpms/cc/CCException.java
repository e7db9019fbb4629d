/*
 * Stand-in for the platform's exception of the same name, which is not in this repository: a
 * connection profile that is missing or of the wrong kind.
 */
package com.evvalio.bpms.cc;

import com.evvalio.exception.AWSException;

public class CCException extends AWSException {

	private static final long serialVersionUID = 1L;

	public CCException(String message) {
		super(message);
	}
}
