/*
 * Stand-in for the platform's document center writer, which is not in this repository: stores the
 * stream at the file of the DC context.
 */
package com.evvalio.bpms.server.fs.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.DCMessage;

public class WriteDCFile {

	private static final WriteDCFile INSTANCE = new WriteDCFile();

	public static WriteDCFile getInstance() {
		return INSTANCE;
	}

	/** False, with the reason in the context's DC message, when the file cannot be written. */
	public boolean write(InputStream in, DCContext dc) {
		File f = dc.getFile();
		try {
			Files.createDirectories(f.getParentFile().toPath());
			Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			dc.setDCMessage(new DCMessage("The file " + f + " could not be written: " + e));
			return false;
		}
	}
}
