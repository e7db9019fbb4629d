package com.evvalio.sdk.local.api.cc.jedis.serializer;

import java.nio.charset.StandardCharsets;

/**
 * 序列化的工具方法
 */
public abstract class UtilSerdes {

	public static final byte[] EMPTY_ARRAY = new byte[0];

	public static boolean isEmpty(byte[] data) {
		return data == null || data.length == 0;
	}

	/**
	 * 字符串按UTF-8编码，null仍为null
	 */
	public static byte[] sstr(String s) {
		return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
	}
}
