package com.evvalio.sdk.local.api.internal.cc;

import java.nio.charset.Charset;

/**
 * commons-exec's LogOutputStream, decoding lines in the named encoding, at level 0.
 */
public abstract class LogOutputStream extends org.apache.commons.exec.LogOutputStream {

	public LogOutputStream(String encoding) {
		super(0, Charset.forName(encoding));
	}
}
