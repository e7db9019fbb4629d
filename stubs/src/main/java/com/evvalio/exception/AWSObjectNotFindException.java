/*
 * Stand-in for the platform's exception of the same name, which is not in this repository.
 */
package com.evvalio.exception;

public class AWSObjectNotFindException extends AWSException {

	private static final long serialVersionUID = 1L;

	public AWSObjectNotFindException(String message) {
		super(message);
	}
}
