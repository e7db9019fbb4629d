/*
 * Stand-in for the platform's converter from designer JSON to BPMN definitions, which is not in
 * this repository. The designer JSON of a process ({id, processProperties, elements}) becomes one
 * process of the definitions, with a gateway for each gateway element, wired to the lines whose
 * fromId or toId names it.
 */
package com.evvalio.bpms.bpmn.modeler.io.out;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bpmn.modeler.model.Definitions;
import com.evvalio.bpms.bpmn.modeler.model.Process;
import com.evvalio.bpms.bpmn.modeler.model.node.gateway.Gateway;
import com.evvalio.bpms.bpmn.modeler.model.node.gateway.imp.ExclusiveGateway;
import com.evvalio.bpms.server.UserContext;

public class JsonToBpmn {

	private final String processDefId;

	/** The process takes the id processDefId, or the id of the JSON when that is empty. */
	public JsonToBpmn(UserContext me, String processDefId, String sessionId) {
		this.processDefId = processDefId;
	}

	public Definitions getJsonToBPMN(JSONObject processJson) {
		JSONObject elements = processJson.getJSONObject("elements");
		String id = processDefId == null || processDefId.isEmpty() ? processJson.getString("id") : processDefId;
		Process process = new Process(id, processJson.getJSONObject("processProperties").toJSONString(), elements);
		for (String key : elements.keySet()) {
			JSONObject el = elements.getJSONObject(key);
			String bpmnName = el.getString("bpmnName");
			if (bpmnName == null || !bpmnName.endsWith("Gateway")) {
				continue;
			}
			String properties = el.getJSONArray("dataAttributes").toJSONString();
			Gateway gateway = "exclusiveGateway".equals(bpmnName) ? new ExclusiveGateway(key, properties) : new Gateway(key, properties);
			for (String lineKey : elements.keySet()) {
				JSONObject line = elements.getJSONObject(lineKey);
				if (!"sequenceFlow".equals(line.getString("bpmnName"))) {
					continue;
				}
				if (key.equals(line.getString("toId"))) {
					gateway.getInComming().add(lineKey);
				}
				if (key.equals(line.getString("fromId"))) {
					gateway.getOutGoing().add(lineKey);
				}
			}
			process.getGateways().add(gateway);
		}
		Definitions definitions = new Definitions();
		definitions.getProcesses().add(process);
		return definitions;
	}
}
