/*
 * Stand-in for the platform's export task of organization data, which is not in this repository.
 * It writes the rows of one kind (departments, roles, users or permission assignments) to its file
 * as a JSON array (passwords left out) and its result to the log file when one is set.
 */
package com.evvalio.bpms.org.expimp.exp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSException;

public class OrgExport {

	private final String id = UUID.randomUUID().toString();
	private final String exportPath;
	private final Supplier<List<?>> rows;
	private String logFilePath;
	private int exportProgress;
	private String exportResult = "";

	public OrgExport(String exportPath, Supplier<List<?>> rows) {
		this.exportPath = exportPath;
		this.rows = rows;
	}

	public String getId() {
		return id;
	}

	public void executeExport() {
		exportProgress = 0;
		List<?> list = rows.get();
		SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
		filter.getExcludes().add("password");
		write(exportPath, JSON.toJSONString(list, filter, SerializerFeature.PrettyFormat));
		exportProgress = 100;
		exportResult = "导出" + list.size() + "条数据到" + exportPath;
		if (!UtilString.isEmpty(logFilePath)) {
			write(logFilePath, exportResult);
		}
	}

	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	/** Percent done. */
	public int getExportProgress() {
		return exportProgress;
	}

	/** The result of the export; "" before it ran. */
	public String getExportResult() {
		return exportResult;
	}

	/** Writes the text to the file, making its folder. */
	public static void write(String path, String text) {
		try {
			FileUtils.writeStringToFile(new File(path), text, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AWSException("写文件失败：" + path, e);
		}
	}
}
