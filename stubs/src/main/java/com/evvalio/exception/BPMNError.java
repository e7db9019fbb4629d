/*
 * Stand-in for the platform's process-control error, which is not in this repository.
 */
package com.evvalio.exception;

public class BPMNError extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
