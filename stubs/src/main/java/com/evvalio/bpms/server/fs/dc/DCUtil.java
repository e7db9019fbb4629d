/*
 * Stand-in for the platform's document center helper, which is not in this repository.
 */
package com.evvalio.bpms.server.fs.dc;

import java.io.IOException;
import java.io.InputStream;

import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.file.ReadDCFile;
import com.evvalio.bpms.server.fs.file.WriteDCFile;

public class DCUtil {

	private static final DCUtil INSTANCE = new DCUtil();

	public static DCUtil getInstance() {
		return INSTANCE;
	}

	/** Copies the file of source to the file of target; false when either side fails. */
	public boolean copyDCFile(DCContext source, DCContext target) {
		InputStream in = ReadDCFile.getInstance().read(source);
		if (in == null) {
			return false;
		}
		try {
			return WriteDCFile.getInstance().write(in, target);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
