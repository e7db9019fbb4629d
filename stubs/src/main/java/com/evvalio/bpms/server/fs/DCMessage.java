/*
 * Stand-in for the platform's document center error report, which is not in this repository.
 */
package com.evvalio.bpms.server.fs;

public class DCMessage {

	private final String message;

	public DCMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
