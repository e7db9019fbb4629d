package com.evvalio.sdk.local.api.internal.cc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 将写入的字节按行（\n或\r\n结束）以指定编码解码，逐行交给processLine；close时交出最后不完整的一行
 */
public abstract class LogOutputStream extends OutputStream {

	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(132);

	private final String encoding;

	public LogOutputStream(String encoding) {
		this.encoding = encoding;
	}

	@Override
	public void write(int b) throws IOException {
		if (b == '\n') {
			processBuffer();
		} else if (b != '\r') {
			buffer.write(b);
		}
	}

	@Override
	public void close() throws IOException {
		if (buffer.size() > 0) {
			processBuffer();
		}
		super.close();
	}

	private void processBuffer() throws UnsupportedEncodingException {
		String line = buffer.toString(encoding);
		buffer.reset();
		processLine(line, 0);
	}

	/**
	 * @param line 一行，不含行尾
	 * @param logLevel 级别，均为0
	 */
	public abstract void processLine(String line, int logLevel);
}
