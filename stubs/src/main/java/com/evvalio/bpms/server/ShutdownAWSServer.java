/*
 * Stand-in for the platform's shutdown, which is not in this repository: it says why and stops
 * this JVM, which holds the whole stand-in server.
 */
package com.evvalio.bpms.server;

import com.evvalio.bpms.util.ConsolePrinter;

public class ShutdownAWSServer {

	public static void infoDown(String reason) {
		ConsolePrinter.warn("The server shuts down: " + reason);
		System.exit(0);
	}
}
