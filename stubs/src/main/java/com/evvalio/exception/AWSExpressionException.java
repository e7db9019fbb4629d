/*
 * Stand-in for the platform's exception of the same name, which is not in this repository.
 */
package com.evvalio.exception;

public class AWSExpressionException extends AWSException {

	private static final long serialVersionUID = 1L;

	public AWSExpressionException(Throwable cause) {
		super(cause);
	}
}
