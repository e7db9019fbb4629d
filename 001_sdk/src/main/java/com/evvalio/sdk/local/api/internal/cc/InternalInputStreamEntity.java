/*
 * Forwards stream, length and content type to HttpClient's InputStreamEntity; the stream can be
 * read only once, so the entity is not repeatable.
 */
package com.evvalio.sdk.local.api.internal.cc;

import java.io.InputStream;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.InputStreamEntity;

/**
 * 以输入流为请求体，length为-1时长度未知
 */
public class InternalInputStreamEntity extends InputStreamEntity {

	public InternalInputStreamEntity(InputStream instream, long length, ContentType contentType) {
		super(instream, length, contentType);
	}
}
