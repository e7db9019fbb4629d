/*
 * Stand-in for the platform's serialization helper, which is not in this repository; fastjson
 * does the work.
 */
package com.evvalio.bpms.util;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

public class UtilSerialize {

	public static String toJSONString(Object o) {
		return JSON.toJSONString(o);
	}

	public static JSONObject parseObject(String json) {
		return JSON.parseObject(json);
	}

	public static <T> T parseObject(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static <T> List<T> parseArray(String json, Class<T> clazz) {
		return JSON.parseArray(json, clazz);
	}

	/** JSON text read as a generic type, e.g. readJson(text, List.class, String[].class). */
	public static <T> T readJson(String json, Class<?> rawClass, Class<?>... elementClasses) {
		return JSON.parseObject(json, new ParameterizedTypeImpl(elementClasses, null, rawClass));
	}
}
