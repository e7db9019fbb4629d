/*
 * Stand-in for the platform's string helper, which is not in this repository.
 */
package com.evvalio.bpms.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class UtilString {

	private final String str;

	public UtilString(String str) {
		this.str = str;
	}

	/** True for null and for text that is blank after trimming. */
	public static boolean isEmpty(String s) {
		return StringUtils.trimToNull(s) == null;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isEmpty(Object[] array) {
		return ArrayUtils.isEmpty(array);
	}

	public static boolean isEmpty(Collection<?> c) {
		return CollectionUtils.isEmpty(c);
	}

	public static boolean isEmpty(Map<?, ?> m) {
		return MapUtils.isEmpty(m);
	}

	/** The items as text, separated by sep. */
	public static String join(Collection<?> items, String sep) {
		return StringUtils.join(items, sep);
	}

	/** The text split at the regular expression regex; an empty list for null text. */
	public List<String> split(String regex) {
		if (str == null) {
			return new ArrayList<String>();
		}
		return new ArrayList<String>(Arrays.asList(str.split(regex)));
	}

	/**
	 * The text between the first begin and the end that follows it; "" when either is missing.
	 */
	public String matchValue(String begin, String end) {
		return StringUtils.defaultString(StringUtils.substringBetween(str, begin, end));
	}

	/** The text with every occurrence of target replaced, as plain text. */
	public String replace(String target, String replacement) {
		return StringUtils.replace(str, target, replacement);
	}
}
