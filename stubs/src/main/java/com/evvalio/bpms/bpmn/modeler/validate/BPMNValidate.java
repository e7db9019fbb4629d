/*
 * Stand-in for the platform's BPMN validation, which is not in this repository. Level 2 checks the
 * structure of every process: a start and an end event, lines whose two ends exist, an incoming
 * line for every flow node but start and boundary events, an outgoing line for every flow node but
 * end events. Pools, lanes and annotations are not flow nodes.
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
			Set<String> bpmnNames = new HashSet<String>();
			for (String key : elements.keySet()) {
				JSONObject el = elements.getJSONObject(key);
				bpmnNames.add(el.getString("bpmnName"));
				if ("sequenceFlow".equals(el.getString("bpmnName"))) {
					if (!elements.containsKey(el.getString("fromId")) || !elements.containsKey(el.getString("toId"))) {
						result.add(new ValidateMessageModel(key, "连线的源或目标不存在"));
					}
					sources.add(el.getString("fromId"));
					targets.add(el.getString("toId"));
				}
			}
			if (!bpmnNames.contains("startEvent") || !bpmnNames.contains("endEvent")) {
				result.add(new ValidateMessageModel(process.getId(), "流程必须包含开始事件和结束事件"));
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
