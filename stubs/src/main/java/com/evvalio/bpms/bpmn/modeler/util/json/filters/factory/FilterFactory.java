/*
 * Stand-in for the platform's factory of JSON filters per model kind (process, userTask, ...),
 * which is not in this repository. Every kind gets the same filter: it leaves out empty lists and
 * maps, which a model only carries as defaults.
 */
package com.evvalio.bpms.bpmn.modeler.util.json.filters.factory;

import java.util.Collection;
import java.util.Map;

import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;

public class FilterFactory {

	public static SerializeFilter getInstanceFactory(String kind) {
		return (PropertyFilter) (object, name, value) -> !(value instanceof Collection && ((Collection<?>) value).isEmpty()
				|| value instanceof Map && ((Map<?, ?>) value).isEmpty());
	}
}
