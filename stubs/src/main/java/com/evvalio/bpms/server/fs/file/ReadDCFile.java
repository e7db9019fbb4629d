/*
 * Stand-in for the platform's document center reader, which is not in this repository: reads the
 * file of the DC context.
 */
package com.evvalio.bpms.server.fs.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.DCMessage;

public class ReadDCFile {

	private static final ReadDCFile INSTANCE = new ReadDCFile();

	public static ReadDCFile getInstance() {
		return INSTANCE;
	}

	/** The file's content; null, with the reason in the context's DC message, when it cannot be read. */
	public InputStream read(DCContext dc) {
		try {
			return Files.newInputStream(dc.getFile().toPath());
		} catch (IOException e) {
			dc.setDCMessage(new DCMessage("The file " + dc.getFile() + " could not be read: " + e));
			return null;
		}
	}

	/** Copies the file's content to out; false, with the reason in the DC message, when it cannot. */
	public boolean read(OutputStream out, DCContext dc) {
		try {
			Files.copy(dc.getFile().toPath(), out);
			return true;
		} catch (IOException e) {
			dc.setDCMessage(new DCMessage("The file " + dc.getFile() + " could not be read: " + e));
			return false;
		}
	}
}
