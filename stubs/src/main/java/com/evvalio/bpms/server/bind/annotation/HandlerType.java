/*
 * Stand-in for the platform's enum, which is not in this repository: the kinds of handler.
 */
package com.evvalio.bpms.server.bind.annotation;

public enum HandlerType {
	OPENAPI
}
