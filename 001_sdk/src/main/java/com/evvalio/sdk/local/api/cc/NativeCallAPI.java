package com.evvalio.sdk.local.api.cc;

import java.io.File;
import java.util.Map;

public interface NativeCallAPI {

	/**
	 * Encoding to fall back on when setEncoding is not called.
	 */
	final String DEFAULT_ENCODING = "UTF-8";

	/**
	 * Sets the encoding used for the command.
	 *
	 * @param encoding the encoding
	 */
	void setEncoding(String encoding);

	/**
	 * Sets the working directory for the native application.
	 *
	 * @param workingdir the working directory.
	 */
	void setWorkingDirectory(File workingdir);

	/**
	 * Sets the way for the method to handle unexpected result codes from the
	 * native application.
	 *
	 * @param exitValue This can be set to an acceptable code or -1. If set to
	 *            an acceptable code, the method throws a {@link Exception} for
	 *            all result codes different to that value. If set to -1 the
	 *            method throws a {@link Exception} for a result code of 1 and
	 *            it logs all other result codes.
	 */
	void setExitValue(int exitValue);

	/**
	 * Sets the timeout period for a call to a native application.
	 * <p>
	 * The default (0) causes the the program to behave as if no timeout was
	 * set. If the process does not terminate within the given timeframe,
	 * {@link Exception}
	 * is thrown.
	 * </p>
	 * No attempt will be made to kill the process.
	 *
	 * @param timeout the timeout in milliseconds
	 */
	void setTimeout(int timeout);

	/**
	 * Sets the environment variables for the native application. If not set,
	 * the native application will run in an empty environment. If a
	 * <code>null</code> map is supplied, the native application will run in the
	 * same environment as the JVM. <b>Note:</b> If not all enironment variables
	 * are supplied, some operating systems won't execute the necessary actions
	 * for the native application to functionate.
	 *
	 * @param map a {@link java.util.Map map} of {@link java.lang.String
	 *            String}, with those being the names of the variables and the
	 *            values being the values of the variables.
	 */
	void setEnvironment(Map<String, String> map);

	/**
	 * Converts a File into the string form used as an argument in exec.
	 */
	String getFilePathArg(File file);

	public ExecResult exec(String program);

	/**
	 * cmdparams are passed as a separate array rather than joined into program. The configured
	 * encoding, working directory, exit value, timeout and environment apply to both exec
	 * overloads.
	 */
	public ExecResult exec(String program, String[] cmdparams);
}
