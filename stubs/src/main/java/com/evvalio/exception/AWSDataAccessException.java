/*
 * Stand-in for the platform's exception of the same name, which is not in this repository.
 */
package com.evvalio.exception;

public class AWSDataAccessException extends AWSException {

	private static final long serialVersionUID = 1L;

	public AWSDataAccessException(String message) {
		super(message);
	}

	public AWSDataAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	public AWSDataAccessException(Throwable cause) {
		super(cause);
	}
}
