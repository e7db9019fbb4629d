/*
 * Immutable pair of a MIME type and an optional Charset, built only through create, which resolves
 * the charset name once.
 */
package com.evvalio.sdk.local.api.cc;

import java.nio.charset.Charset;

/**
 * 请求体的内容类型：MIME类型及字符集
 */
public final class ContentType {

	/** 纯文本，UTF-8 */
	public final static ContentType TEXT_PLAIN = create("text/plain", "UTF-8");

	private final String mimeType;

	private final Charset charset;

	private ContentType(String mimeType, Charset charset) {
		this.mimeType = mimeType;
		this.charset = charset;
	}

	/**
	 * @param mimeType MIME类型，如application/json
	 * @param charset 字符集名称，为空时不带字符集
	 * @return
	 */
	public static ContentType create(String mimeType, String charset) {
		// A null or empty name leaves charset null, so getCharset then returns null; an unknown
		// name makes Charset.forName throw.
		return new ContentType(mimeType, charset == null || charset.isEmpty() ? null : Charset.forName(charset));
	}

	public String getMimeType() {
		return mimeType;
	}

	public Charset getCharset() {
		return charset;
	}
}
