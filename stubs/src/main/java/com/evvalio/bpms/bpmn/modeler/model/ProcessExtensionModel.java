/*
 * Stand-in for the platform's engine extension of a BPMN process, which is not in this repository:
 * it reads the process definition model of the engine from the process as its properties and
 * elements now stand. Each element becomes the node of its BPMN name (pools, lanes, annotations
 * and the lines to annotations become none); its settings come from its AWSProperties attribute.
 */
package com.evvalio.bpms.bpmn.modeler.model;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bpmn.engine.model.def.ActivityModel;
import com.evvalio.bpms.bpmn.engine.model.def.BusinessRuleTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.ComplexGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.EventBasedGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ExclusiveGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.InclusiveGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ParallelGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.def.ReceiveTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.SendTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.SequenceFlowModel;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.util.JavascriptEscape;

public class ProcessExtensionModel {

	private static final Map<String, Class<? extends ProcessNode>> NODE_CLASSES = new HashMap<String, Class<? extends ProcessNode>>();

	static {
		for (String name : new String[] { "startEvent", "endEvent", "intermediateCatchEvent", "intermediateThrowEvent", "boundaryEvent" }) {
			NODE_CLASSES.put(name, ProcessNode.class);
		}
		for (String name : new String[] { "serviceTask", "scriptTask", "manualTask", "callActivity" }) {
			NODE_CLASSES.put(name, ActivityModel.class);
		}
		NODE_CLASSES.put("userTask", UserTaskModel.class);
		NODE_CLASSES.put("sendTask", SendTaskModel.class);
		NODE_CLASSES.put("receiveTask", ReceiveTaskModel.class);
		NODE_CLASSES.put("businessRuleTask", BusinessRuleTaskModel.class);
		NODE_CLASSES.put("exclusiveGateway", ExclusiveGatewayModel.class);
		NODE_CLASSES.put("parallelGateway", ParallelGatewayModel.class);
		NODE_CLASSES.put("inclusiveGateway", InclusiveGatewayModel.class);
		NODE_CLASSES.put("complexGateway", ComplexGatewayModel.class);
		NODE_CLASSES.put("eventBasedGateway", EventBasedGatewayModel.class);
		NODE_CLASSES.put("sequenceFlow", SequenceFlowModel.class);
	}

	private final Process process;

	public ProcessExtensionModel(Process process) {
		this.process = process;
	}

	/** A new definition model; the version id is the process id unless the properties name one. */
	public ProcessDefinition getProcessDef() {
		ProcessDefinition pd = JSON.parseObject(process.getProperties(), ProcessDefinition.class);
		pd.setId(process.getId());
		if (pd.getVersionId() == null) {
			pd.setVersionId(process.getId());
		}
		JSONObject elements = process.getElements();
		for (String key : elements.keySet()) {
			JSONObject el = elements.getJSONObject(key);
			Class<? extends ProcessNode> nodeClass = NODE_CLASSES.get(el.getString("bpmnName"));
			JSONObject to = elements.getJSONObject(el.getString("toId"));
			if (nodeClass == null || to != null && !NODE_CLASSES.containsKey(to.getString("bpmnName"))) {
				continue;
			}
			ProcessNode node = getAWSProperties(el).toJavaObject(nodeClass);
			node.setId(el.getString("id"));
			node.setName(el.getString("title"));
			node.setType(el.getString("bpmnName"));
			if (node instanceof UserTaskModel) {
				((UserTaskModel) node).setNo(el.getIntValue("no"));
			} else if (node instanceof SequenceFlowModel) {
				((SequenceFlowModel) node).setSourceRef(el.getString("fromId"));
				((SequenceFlowModel) node).setTargetRef(el.getString("toId"));
			} else if (node instanceof ExclusiveGatewayModel && el.containsKey("defaultLine")) {
				((ExclusiveGatewayModel) node).setDefaultSequenceFlow(el.getString("defaultLine"));
			}
			pd.getProcessNodes().put(node.getId(), node);
		}
		return pd;
	}

	private static JSONObject getAWSProperties(JSONObject el) {
		JSONArray dataAttributes = el.getJSONArray("dataAttributes");
		for (int i = 0; dataAttributes != null && i < dataAttributes.size(); i++) {
			if ("AWSProperties".equals(dataAttributes.getJSONObject(i).getString("name"))) {
				return JSON.parseObject(JavascriptEscape.unescape(dataAttributes.getJSONObject(i).getString("value")));
			}
		}
		return new JSONObject();
	}
}
