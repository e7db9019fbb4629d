/*
 * Mutable holder that a command runner fills through setters with the output lines, error text,
 * exit code and a failure flag.
 */
package com.evvalio.sdk.local.api.cc;

import java.util.Queue;

/**
 * 本地命令的执行结果：标准输出的各行、错误输出、退出码及是否失败
 */
public class ExecResult {

	private Queue<String> output;

	private String err;

	private int exitValue;

	/**
	 * Set on its own, apart from exitValue; nothing here derives one from the other.
	 */
	private boolean failure;

	public Queue<String> getOutput() {
		return output;
	}

	public void setOutput(Queue<String> output) {
		this.output = output;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public int getExitValue() {
		return exitValue;
	}

	public void setExitValue(int exitValue) {
		this.exitValue = exitValue;
	}

	public boolean isFailure() {
		return failure;
	}

	public void setFailure(boolean failure) {
		this.failure = failure;
	}
}
