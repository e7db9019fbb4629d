/*
 * Stand-in for the platform's file helper, which is not in this repository.
 */
package com.evvalio.bpms.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A File that reads and writes its whole content as UTF-8.
 */
public class UtilFile extends File {

	private static final long serialVersionUID = 1L;

	public UtilFile(String path) {
		super(path);
	}

	public String readStrUTF8() {
		try {
			return new String(Files.readAllBytes(toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void writeUTF8(String text) {
		try {
			Files.write(toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
