/*
 * Static byte helpers for the serializers, taking the shared empty array and the emptiness check
 * from commons-lang ArrayUtils.
 */
package com.evvalio.sdk.local.api.cc.jedis.serializer;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang.ArrayUtils;

/**
 * 序列化的工具方法
 */
public abstract class UtilSerdes {

	public static final byte[] EMPTY_ARRAY = ArrayUtils.EMPTY_BYTE_ARRAY;

	/**
	 * True for null as well as for a zero-length array.
	 */
	public static boolean isEmpty(byte[] data) {
		return ArrayUtils.isEmpty(data);
	}

	/**
	 * 字符串按UTF-8编码，null仍为null
	 */
	public static byte[] sstr(String s) {
		return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
	}
}
