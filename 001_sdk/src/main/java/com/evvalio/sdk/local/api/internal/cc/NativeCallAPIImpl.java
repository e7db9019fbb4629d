/*
 * Runs native processes through Apache Commons Exec, collecting standard output as a queue of
 * lines and standard error as one decoded string. The setters only store values in fields, and
 * every later exec call uses them until they are changed. Both public exec overloads build a
 * CommandLine and pass it to exec(CommandLine), which also records a metric around the run.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.commons.log.sla.collection.core.SLATimeCollectionContext;
import com.evvalio.bpms.commons.log.sla.collection.core.collector.PushMetricDataCollector;
import com.evvalio.sdk.local.api.cc.ExecResult;
import com.evvalio.sdk.local.api.cc.NativeCallAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;
import org.apache.commons.exec.ExecuteWatchdog;
import org.apache.commons.exec.Executor;
import org.apache.commons.exec.PumpStreamHandler;

/**
 * 参数保存在实例中，只可在单线程环境中使用
 */
public class NativeCallAPIImpl implements NativeCallAPI {

	private String encoding = "UTF-8";

	private File workingDirectory;

	/**
	 * When this array is empty, the executor uses the platform rule, under which any non-zero exit
	 * code counts as failure. setExitValue replaces it with a single accepted code.
	 */
	private int[] values = {};

	private Map<String, String> environment;

	/**
	 * -1 means no watchdog; any other value is passed to the watchdog as a limit in milliseconds.
	 */
	private int timeout = -1;

	@Override
	public String getFilePathArg(final File file) {
		String path = file.getAbsolutePath();
		// For example, on Windows "C:/a/b" becomes "C:\a\b".
		return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}

	@Override
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	@Override
	public void setWorkingDirectory(File f) {
		this.workingDirectory = f;
	}

	@Override
	public void setExitValue(int value) {
		this.values = new int[] { value };
	}

	@Override
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	@Override
	public void setEnvironment(Map<String, String> env) {
		this.environment = env;
	}

	@Override
	public ExecResult exec(final String line) {
		CommandLine commandLine = CommandLine.parse(line);
		return exec(commandLine);
	}

	@Override
	public ExecResult exec(final String bin, final String[] arguments) {
		CommandLine cmdLine = new CommandLine(bin);
		if (arguments != null) {
			for (String argument : arguments) {
				// Quoting is turned off, so an argument that contains spaces is passed exactly as
				// given.
				cmdLine.addArgument(argument, false);
			}
		}
		return exec(cmdLine);
	}

	public ExecResult exec(final CommandLine cmdLine) {
		SLATimeCollectionContext ctx = PushMetricDataCollector.getInstance().begin();

		final Queue<String> outputLines = new LinkedList<String>();

		OutputStream outStream = new LogOutputStream(getEncoding()) {
			@Override
			public void processLine(String line, int logLevel) {
				outputLines.add(line);
			}
		};

		ByteArrayOutputStream errStream = new ByteArrayOutputStream();

		Executor executor = new DefaultExecutor();

		try {
			if (workingDirectory != null) {
				executor.setWorkingDirectory(workingDirectory);
			}
			// With no exit values set, execute returns any exit code instead of throwing, so the
			// output and code are still collected.
			executor.setExitValues(null);
			if (timeout != -1) {
				executor.setWatchdog(new ExecuteWatchdog(timeout));
			}
			PumpStreamHandler streamHandler = new PumpStreamHandler(outStream, errStream);
			executor.setStreamHandler(streamHandler);
			int ret = executor.execute(cmdLine, environment);
			// The configured values are restored only for isFailure, so the failure flag follows
			// the accepted codes. For example, after setExitValue(1), a return of 1 is not a
			// failure but 0 is.
			executor.setExitValues(values);
			String err = errStream.toString(getEncoding());
			ExecResult result = getER(outputLines, err, ret, executor.isFailure(ret));
			PushMetricDataCollector.getInstance()
			.collection(ctx, "CC.NC.execute", null, null, cmdLine.toString(), null);
			return result;
		} catch (ExecuteException e) {
			PushMetricDataCollector.getInstance()
			.collection(ctx, "CC.NC.failing", null, null, cmdLine.toString(), e);
			String err = null;
			try {
				err = errStream.toString(getEncoding());
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
				err = errStream.toString();
			}
			int ret = e.getExitValue();
			// The exit code comes from the exception, and isFailure runs while the executor still
			// has no exit values.
			return getER(outputLines, err, ret, executor.isFailure(ret));
		} catch (IOException e) {
			// Other I/O errors are rethrown unchecked, and no metric is recorded for them.
			throw new RuntimeException(e);
		}

	}

	private ExecResult getER(Queue<String> outputLines, String err, int ret, boolean failure) {
		ExecResult result = new ExecResult();
		result.setOutput(outputLines);
		result.setErr(err);
		result.setExitValue(ret);
		result.setFailure(failure);
		return result;
	}

	protected String getEncoding() {
		return encoding;
	}

}
