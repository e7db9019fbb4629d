/*
 * Stand-in for the platform's console printer, which is not in this repository.
 */
package com.evvalio.bpms.util;

public class ConsolePrinter {

	public static void info(String msg) {
		System.out.println("[info] " + msg);
	}

	public static void warn(String msg) {
		System.out.println("[warn] " + msg);
	}

	public static void err(String msg) {
		System.err.println("[err] " + msg);
	}
}
