/*
 * Stand-in for the platform's BPMN file store of the apps' repositories, which is not in this
 * repository. It holds the designer JSON of every process by id: first the seed files
 * process/*.json of the data folder, then what is saved (in memory). Saving also hands the
 * process definition to ProcessDefCache.
 */
package com.evvalio.bpms.bpmn.modeler.io.helper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.modeler.model.Definitions;
import com.evvalio.bpms.bpmn.modeler.model.Process;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.exception.AWSException;

public class BPMNFile {

	private static Map<String, JSONObject> files;

	private final String appId;
	private final String processDefId;

	private BPMNFile(String appId, String processDefId) {
		this.appId = appId;
		this.processDefId = processDefId;
	}

	public static BPMNFile getInstance(String appId, String processDefId) {
		return new BPMNFile(appId, processDefId);
	}

	private static synchronized Map<String, JSONObject> files() {
		if (files == null) {
			files = new LinkedHashMap<String, JSONObject>();
			File[] seeds = new File(AWSEngine.getDataDir(), "process").listFiles((d, name) -> name.endsWith(".json"));
			for (int i = 0; seeds != null && i < seeds.length; i++) {
				try {
					JSONObject jo = JSON.parseObject(new String(Files.readAllBytes(seeds[i].toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
					files.put(jo.getString("id"), jo);
				} catch (IOException e) {
					throw new AWSException("The process could not be read from " + seeds[i], e);
				}
			}
		}
		return files;
	}

	/** The designer JSON of every stored process. */
	public static synchronized List<JSONObject> getAll() {
		return new ArrayList<JSONObject>(files().values());
	}

	/** The designer JSON of this file's process; null when the app holds no such process. */
	public synchronized JSONObject getDesignerJSON() {
		JSONObject jo = files().get(processDefId);
		return jo != null && appId.equals(jo.getJSONObject("processProperties").getString("appId")) ? jo : null;
	}

	/** Stores every process of the definitions in the app, replacing a process of the same id. */
	public void saveBPMN(String appId, Definitions definitions, String uid, boolean isImport, String sessionId) {
		for (Process process : definitions.getProcesses()) {
			JSONObject properties = JSON.parseObject(process.getProperties());
			properties.put("appId", appId);
			process.setProperties(properties.toJSONString());
			synchronized (BPMNFile.class) {
				files().put(process.getId(), process.toDesignerJSON());
			}
			ProcessDefCache.getInstance().put(process.getProcessExtensionModel().getProcessDef());
		}
	}
}
