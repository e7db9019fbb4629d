/*
 * Stand-in for the platform's stream helper, which is not in this repository; commons-io does
 * the work.
 */
package com.evvalio.bpms.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class UtilIO {

	/** Copies in to out and closes in; returns the bytes copied. */
	public static long copyAndCloseInput(InputStream in, OutputStream out) throws IOException {
		try {
			return IOUtils.copyLarge(in, out);
		} finally {
			in.close();
		}
	}
}
