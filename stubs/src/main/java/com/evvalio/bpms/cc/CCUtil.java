/*
 * Stand-in for the platform's connection profile helper, which is not in this repository. A
 * setting may hold @-expressions; they are worked out by the stand-in's @-expression engine.
 */
package com.evvalio.bpms.cc;

import java.util.HashMap;
import java.util.Map;

import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.commons.at.AtScriptEngine;
import com.evvalio.bpms.commons.at.ExpressionContextImpl;

public class CCUtil {

	/** The setting with its @-expressions worked out; "" when the profile has none. */
	public static String getString(CCModel cc, String key) {
		return getAt(cc, cc.getString(key));
	}

	/** The text with its @-expressions worked out; "" for null. */
	public static String getAt(CCModel cc, String text) {
		return text == null ? "" : AtScriptEngine.getInstance().execute(text, new ExpressionContextImpl());
	}

	/** The profile's own table of extra settings (the group "ext"). */
	public static Map<String, String> getDiyData(CCModel cc) {
		return getDiyData(cc, "ext");
	}

	/** The extra settings of one group, such as "rp" and "sp" (consumer and producer of Kafka); empty when none. */
	public static Map<String, String> getDiyData(CCModel cc, String group) {
		Map<String, String> data = cc.getDiy().get(group);
		return data == null ? new HashMap<String, String>() : new HashMap<String, String>(data);
	}
}
