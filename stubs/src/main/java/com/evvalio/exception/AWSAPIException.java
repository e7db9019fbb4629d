/*
 * Stand-in for the platform's exception of the same name, which is not in this repository.
 */
package com.evvalio.exception;

public class AWSAPIException extends AWSException {

	private static final long serialVersionUID = 1L;

	public AWSAPIException(String message) {
		super(message);
	}

	public AWSAPIException(Throwable cause) {
		super(cause);
	}
}
