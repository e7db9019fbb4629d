/*
 * Stand-in for the platform's exception, which is not in this repository: the plain runtime
 * exception that the SDK throws and that APIErrorHander passes on.
 */
package com.evvalio.exception;

public class AWSException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AWSException(String message) {
		super(message);
	}

	public AWSException(String message, Throwable cause) {
		super(message, cause);
	}

	public AWSException(Throwable cause) {
		super(cause);
	}
}
