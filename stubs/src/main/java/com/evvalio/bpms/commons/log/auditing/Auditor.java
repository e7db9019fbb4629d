/*
 * Stand-in for the platform's auditor, which is not in this repository: an audit entry is written
 * as one line of logs/audit.log in the work folder (AWSEngine.getWorkDir()).
 */
package com.evvalio.bpms.commons.log.auditing;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.commons.io.FileUtils;

import com.evvalio.bpms.commons.log.auditing.model.LogModel;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.bpms.util.UtilDate;

public class Auditor {

	public static synchronized void log(LogModel lg) {
		String line = UtilDate.datetimeFormat(new Date()) + " [" + lg.getOpLevel() + "][" + lg.getLogChannel() + "][" + lg.getLogCatalog() + "] " + lg.getOpUser()
				+ "@" + lg.getOpIp() + " " + lg.getOp() + " " + lg.getLogObj() + ": " + lg.getOpInfo();
		try {
			FileUtils.writeStringToFile(new File(AWSEngine.getWorkDir(), "logs/audit.log"), line + "\n", StandardCharsets.UTF_8, true);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
