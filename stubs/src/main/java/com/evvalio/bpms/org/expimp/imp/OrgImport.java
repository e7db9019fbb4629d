/*
 * Stand-in for the platform's import task of organization data, which is not in this repository.
 * It reads rows of one kind from its file (a JSON array, as OrgExport writes it), checks each one
 * and stores those that pass; its result goes to the log file when one is set.
 */
package com.evvalio.bpms.org.expimp.imp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.org.expimp.exp.OrgExport;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSException;

public class OrgImport<T> {

	private final String id = UUID.randomUUID().toString();
	private final String importPath;
	private final Class<T> type;
	private final Function<T, String> check;
	private final Consumer<T> save;
	private String logFilePath;
	private volatile boolean stopped;
	private int validateProgress;
	private String validateResult = "";
	private int importProgress;
	private String importResult = "";

	/** check: the problem of a row, or null when it may be stored. */
	public OrgImport(String importPath, Class<T> type, Function<T, String> check, Consumer<T> save) {
		this.importPath = importPath;
		this.type = type;
		this.check = check;
		this.save = save;
	}

	public String getId() {
		return id;
	}

	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	/** Checks every row without storing any. */
	public void validate() {
		validateProgress = 0;
		List<T> rows = read();
		StringBuilder problems = new StringBuilder();
		for (int i = 0; i < rows.size(); i++) {
			String problem = check.apply(rows.get(i));
			if (problem != null) {
				problems.append("第").append(i + 1).append("条：").append(problem).append('\n');
			}
		}
		validateProgress = 100;
		validateResult = problems.length() == 0 ? "校验通过，共" + rows.size() + "条" : problems.toString().trim();
	}

	/** Stores the rows that pass their check, until stopImport. */
	public void executeImport() {
		stopped = false;
		importProgress = 0;
		List<T> rows = read();
		int ok = 0;
		StringBuilder problems = new StringBuilder();
		for (int i = 0; i < rows.size() && !stopped; i++) {
			String problem = check.apply(rows.get(i));
			if (problem == null) {
				try {
					save.accept(rows.get(i));
					ok++;
				} catch (RuntimeException e) {
					problem = e.getMessage();
				}
			}
			if (problem != null) {
				problems.append("第").append(i + 1).append("条：").append(problem).append('\n');
			}
			importProgress = (i + 1) * 100 / rows.size();
		}
		if (rows.isEmpty()) {
			importProgress = 100;
		}
		importResult = ("导入成功" + ok + "条" + (stopped ? "，已停止" : "") + "\n" + problems).trim();
		if (!UtilString.isEmpty(logFilePath)) {
			OrgExport.write(logFilePath, importResult);
		}
	}

	public void stopImport() {
		stopped = true;
	}

	/** Percent done. */
	public int getValidateProgress() {
		return validateProgress;
	}

	public String getValidateResult() {
		return validateResult;
	}

	/** Percent done. */
	public int getImportProgress() {
		return importProgress;
	}

	public String getImportResult() {
		return importResult;
	}

	private List<T> read() {
		try {
			return JSON.parseArray(FileUtils.readFileToString(new File(importPath), StandardCharsets.UTF_8), type);
		} catch (IOException e) {
			throw new AWSException("读文件失败：" + importPath, e);
		}
	}
}
