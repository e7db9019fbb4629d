/*
 * Stand-in for the platform's JSON value filter, which is not in this repository: a null value is
 * written as an empty string, so every property of a model appears in its JSON.
 */
package com.evvalio.bpms.bpmn.modeler.util.json.filters;

import com.alibaba.fastjson.serializer.ValueFilter;

public class JsonValueFiler implements ValueFilter {

	@Override
	public Object process(Object object, String name, Object value) {
		return value == null ? "" : value;
	}
}
