/*
 * HttpClient FileEntity subclass that only forwards the file and the HttpClient ContentType, not
 * the SDK's own ContentType.
 */
package com.evvalio.sdk.local.api.internal.cc;

import java.io.File;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;

/**
 * 以文件内容为请求体
 */
public class InternalFileEntity extends FileEntity {

	public InternalFileEntity(File file, ContentType contentType) {
		super(file, contentType);
	}
}
