/*
 * Stand-in for the platform's app logger, which is not in this repository: each entry is added as
 * a line to logs/app.log in the app's folder, and the line is returned.
 */
package com.evvalio.apps.lifecycle.log;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.commons.io.FileUtils;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.exception.AWSIllegalArgumentException;

public class AppsLogger {

	public static String info(AppContext app, String msg) {
		return log(app, "INFO", msg);
	}

	public static String warn(AppContext app, String msg) {
		return log(app, "WARN", msg);
	}

	public static String warn(AppContext app, String msg, String reason) {
		return log(app, "WARN", msg + " [" + reason + "]");
	}

	public static String err(AppContext app, String msg) {
		return log(app, "ERR", msg);
	}

	public static String err(AppContext app, String msg, String reason) {
		return log(app, "ERR", msg + " [" + reason + "]");
	}

	private static synchronized String log(AppContext app, String level, String msg) {
		if (app == null) {
			throw new AWSIllegalArgumentException("应用上下文不能为空");
		}
		String line = UtilDate.datetimeFormat(new Date()) + " [" + level + "] " + msg;
		try {
			FileUtils.writeStringToFile(new File(app.getPath() + "logs", "app.log"), line + "\n", StandardCharsets.UTF_8, true);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return line;
	}
}
