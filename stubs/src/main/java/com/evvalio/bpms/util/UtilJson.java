/*
 * Stand-in for the platform's JSON helper, which is not in this repository; fastjson does the work.
 */
package com.evvalio.bpms.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class UtilJson {

	/** A JSON array of the items of a collection. */
	public static JSONArray parseArray(Object items) {
		return (JSONArray) JSON.toJSON(items);
	}
}
