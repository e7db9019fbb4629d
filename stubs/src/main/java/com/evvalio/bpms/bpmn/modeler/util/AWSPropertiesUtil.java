/*
 * Stand-in for the platform's helper, which is not in this repository: the AWSProperties of a
 * designer element are the JSON of its engine model (fastjson writes the bean); the element's type
 * adds nothing here.
 */
package com.evvalio.bpms.bpmn.modeler.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AWSPropertiesUtil {

	public static JSONObject getAWSProperties(String bpmnType, Object model) {
		return (JSONObject) JSON.toJSON(model);
	}
}
