/*
 * Stand-in for the platform's BPMN validation, which is not in this repository. Level 2 checks the
 * lines of every process: an incoming line for every flow node but start and boundary events, an
 * outgoing line for every flow node but end events. Pools, lanes and annotations are not flow nodes.
 */
package com.evvalio.bpms.bpmn.modeler.validate;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bpmn.modeler.model.Definitions;
import com.evvalio.bpms.bpmn.modeler.model.Process;

public class BPMNValidate {

	private static final List<String> NO_FLOW_NODES = Arrays.asList("sequenceFlow", "pool", "lane", "textAnnotation");

	public void validateLevel2(List<ValidateMessageModel> result, Definitions definitions) {
		for (Process process : definitions.getProcesses()) {
			JSONObject elements = process.getElements();
			Set<String> sources = new HashSet<String>();
			Set<String> targets = new HashSet<String>();
			for (String key : elements.keySet()) {
				JSONObject el = elements.getJSONObject(key);
				if ("sequenceFlow".equals(el.getString("bpmnName"))) {
					sources.add(el.getString("fromId"));
					targets.add(el.getString("toId"));
				}
			}
			for (String key : elements.keySet()) {
				String bpmnName = elements.getJSONObject(key).getString("bpmnName");
				if (NO_FLOW_NODES.contains(bpmnName)) {
					continue;
				}
				if (!targets.contains(key) && !"startEvent".equals(bpmnName) && !"boundaryEvent".equals(bpmnName)) {
					result.add(new ValidateMessageModel(key, "节点缺少连入连线"));
				}
				if (!sources.contains(key) && !"endEvent".equals(bpmnName)) {
					result.add(new ValidateMessageModel(key, "节点缺少连出连线"));
				}
			}
		}
	}
}
