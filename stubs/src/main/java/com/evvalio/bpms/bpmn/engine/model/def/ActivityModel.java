/*
 * Stand-in for the platform's activity of a process definition (a task of any kind), which is not
 * in this repository: a plain bean. extendProperty is a JSON object text of the designer's
 * extended attributes.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.util.UtilString;

public class ActivityModel extends ProcessNode {

	private String extendProperty = "";

	public String getExtendProperty() {
		return extendProperty;
	}

	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}

	/** The value of one extended attribute; null when it is not set. */
	public String getExtendPropertyValueByKey(String key) {
		return UtilString.isEmpty(extendProperty) ? null : JSON.parseObject(extendProperty).getString(key);
	}
}
