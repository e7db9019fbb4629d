/*
 * Stand-in for the platform's BPMN import templates, which are not in this repository. It makes
 * the designer JSON of one component from its tags: a process {id, title, processProperties,
 * elements}, or an element {id, shape, bpmnName, title, the other tags, dataAttributes}. The shape
 * (start, user-task, exclusive-gateway, sequenceflow, horizontalPool, ...) gives the BPMN element
 * name; a line keeps lineStyle and endArrowStyle in an object lineStyle, a pool or lane its
 * children and elements (quoted ids separated by commas) as arrays.
 */
package com.evvalio.bpms.bpmn.modeler.imp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.util.JavascriptEscape;

public class BpmnTemplateHelper {

	private static final Map<String, String> BPMN_NAMES = new HashMap<String, String>();

	static {
		String[][] table = { { "startEvent", "start", "timer-start", "signal-start", "message-start" },
				{ "endEvent", "end", "terminate-end", "terminal-end", "signal-end", "error-end", "compensate-end", "message-end" },
				{ "intermediateCatchEvent", "timer-intermediate-catch-event", "signal-intermediate-catch-event",
						"message-intermediate-catch-event" },
				{ "intermediateThrowEvent", "message-intermediate-throwing-event", "signal-intermediate-throwing-event",
						"compensate-intermediate-throwing-event" },
				{ "boundaryEvent", "timer-boundary-interrputing-event", "signal-boundary-interrputing-event",
						"message-boundary-interrputing-event", "compensate-boundary-interrputing-event", "error-boundary-interrputing-event" },
				{ "userTask", "user-task" },
				{ "serviceTask", "service-task" }, { "scriptTask", "script-task" }, { "manualTask", "manual-task" },
				{ "sendTask", "send-task" }, { "receiveTask", "receive-task" }, { "businessRuleTask", "business-rule-task" },
				{ "callActivity", "call-activity" }, { "exclusiveGateway", "exclusive-gateway" },
				{ "parallelGateway", "parallel-gateway" }, { "complexGateway", "complex-gateway" },
				{ "eventBasedGateway", "eventbased-gateway" }, { "inclusiveGateway", "inclusive-gateway" },
				{ "textAnnotation", "text-annotation" }, { "sequenceFlow", "sequenceflow" },
				{ "pool", "horizontalPool", "verticalPool" }, { "lane", "horizontalLane", "verticalLane" } };
		for (String[] row : table) {
			for (int i = 1; i < row.length; i++) {
				BPMN_NAMES.put(row[i], row[0]);
			}
		}
	}

	/** Adds the tags every process carries: its name, which also names its group until one is set. */
	public static Map<String, Object> getPubTags(Map<String, Object> tags, String processName) {
		tags.put("name", processName);
		tags.put("processGroupName", processName);
		return tags;
	}

	/** The designer JSON text of a component; an unknown type is refused with an IOException. */
	public static String getComponentJsonFromBPMNImpTemplate(String type, Map<String, Object> tags) throws IOException {
		JSONObject jo = new JSONObject(true);
		jo.put("id", tags.get("uuid"));
		jo.put("title", tags.get("title"));
		if ("process".equals(type)) {
			JSONObject props = new JSONObject(true);
			props.putAll(tags);
			props.remove("uuid");
			props.put("processVars", new JSONArray());
			jo.put("processProperties", props);
			jo.put("elements", new JSONObject(true));
			return jo.toJSONString();
		}
		String bpmnName = BPMN_NAMES.get(type);
		if (bpmnName == null) {
			throw new IOException("No BPMN template for " + type);
		}
		jo.put("shape", type);
		jo.put("bpmnName", bpmnName);
		for (Map.Entry<String, Object> tag : tags.entrySet()) {
			String key = tag.getKey();
			if ("children".equals(key) || "elements".equals(key)) {
				jo.put(key, JSON.parseArray("[" + tag.getValue() + "]"));
			} else if (!"uuid".equals(key) && !"AWSProperties".equals(key) && !"lineStyle".equals(key) && !"endArrowStyle".equals(key)) {
				jo.put(key, tag.getValue());
			}
		}
		if ("sequenceFlow".equals(bpmnName)) {
			JSONObject lineStyle = new JSONObject(true);
			lineStyle.put("lineStyle", tags.get("lineStyle"));
			lineStyle.put("endArrowStyle", tags.get("endArrowStyle"));
			jo.put("lineStyle", lineStyle);
		}
		JSONObject awsProperties = new JSONObject(true);
		awsProperties.put("name", "AWSProperties");
		awsProperties.put("value", tags.containsKey("AWSProperties") ? tags.get("AWSProperties") : JavascriptEscape.escape("{}"));
		JSONArray dataAttributes = new JSONArray();
		dataAttributes.add(awsProperties);
		jo.put("dataAttributes", dataAttributes);
		return jo.toJSONString();
	}
}
