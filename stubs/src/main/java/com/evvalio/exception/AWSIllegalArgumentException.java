/*
 * Stand-in for the platform's exception, which is not in this repository: an argument that is
 * empty (EMPT), null (NULL) or badly formed (FORMAT), named in the message.
 */
package com.evvalio.exception;

public class AWSIllegalArgumentException extends AWSException {

	private static final long serialVersionUID = 1L;

	public AWSIllegalArgumentException(String message) {
		super(message);
	}

	public AWSIllegalArgumentException(String message, Throwable cause) {
		super(message, cause);
	}

	public AWSIllegalArgumentException(String argument, String kind) {
		super("Argument [" + argument + "] " + describe(kind));
	}

	public AWSIllegalArgumentException(String argument, String kind, String detail) {
		super("Argument [" + argument + "] " + describe(kind) + ": " + detail);
	}

	private static String describe(String kind) {
		if ("EMPT".equals(kind)) {
			return "is empty";
		}
		if ("NULL".equals(kind)) {
			return "is null";
		}
		if ("FORMAT".equals(kind)) {
			return "is badly formed";
		}
		return kind;
	}
}
