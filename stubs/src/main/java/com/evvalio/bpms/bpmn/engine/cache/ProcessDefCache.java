/*
 * Stand-in for the platform's cache of process definitions, which is not in this repository. It
 * serves the definitions of the BPMN file store (BPMNFile): read from it on first use, then
 * replaced by each save. A definition is active unless its versionStatus is -1; each is its own
 * version (its versionId is its id), so the one that runs of a version is that definition while
 * active. A user may start a definition when PermAPIManager grants it.
 */
package com.evvalio.bpms.bpmn.engine.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessType;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.modeler.io.helper.BPMNFile;
import com.evvalio.bpms.bpmn.modeler.io.out.JsonToBpmn;
import com.evvalio.bpms.commons.security.basic.PermAPIManager;

public class ProcessDefCache {

	private static final ProcessDefCache INSTANCE = new ProcessDefCache();

	private Map<String, ProcessDefinition> defs;

	public static ProcessDefCache getInstance() {
		return INSTANCE;
	}

	private synchronized Map<String, ProcessDefinition> defs() {
		if (defs == null) {
			defs = new LinkedHashMap<String, ProcessDefinition>();
			for (JSONObject json : BPMNFile.getAll()) {
				ProcessDefinition pd = new JsonToBpmn(null, "", "").getJsonToBPMN(json).getProcesses().get(0).getProcessExtensionModel().getProcessDef();
				defs.put(pd.getId(), pd);
			}
		}
		return defs;
	}

	public synchronized void put(ProcessDefinition pd) {
		defs().put(pd.getId(), pd);
	}

	public synchronized ProcessDefinition get(String id) {
		return defs().get(id);
	}

	public ProcessDefinition getModel(String id) {
		return get(id);
	}

	private synchronized List<ProcessDefinition> find(Predicate<ProcessDefinition> test) {
		List<ProcessDefinition> list = new ArrayList<ProcessDefinition>();
		for (ProcessDefinition pd : defs().values()) {
			if (test.test(pd)) {
				list.add(pd);
			}
		}
		return list;
	}

	private static boolean canStart(ProcessDefinition pd, String uid) {
		return pd.getVersionStatus() != -1 && PermAPIManager.getInstance().checkProcessStartOfUser(uid, pd.getVersionId());
	}

	public Map<String, ProcessDefinition> getListByApp(String appId) {
		Map<String, ProcessDefinition> map = new LinkedHashMap<String, ProcessDefinition>();
		for (ProcessDefinition pd : find(d -> appId.equals(d.getAppId()))) {
			map.put(pd.getId(), pd);
		}
		return map;
	}

	public List<ProcessDefinition> getListOfCategory(String appId, String categoryName) {
		return find(d -> appId.equals(d.getAppId()) && categoryName.equals(d.getCategoryName()));
	}

	public List<ProcessDefinition> getListOfCategoryByVersionId(String appId, String versionId, String categoryName) {
		return find(d -> appId.equals(d.getAppId()) && versionId.equals(d.getVersionId()) && categoryName.equals(d.getCategoryName()));
	}

	public List<ProcessDefinition> getListOfGroupName(String appId, String processGroupName) {
		return find(d -> appId.equals(d.getAppId()) && processGroupName.equals(d.getProcessGroupName()));
	}

	public List<ProcessDefinition> getListOfGroupId(String appId, String processGroupId) {
		return find(d -> appId.equals(d.getAppId()) && processGroupId.equals(d.getProcessGroupId()));
	}

	/** The definitions made here call no other process, so the group brings no dependencies. */
	public List<ProcessDefinition> getListOfGroupIdAndDependencies(String appId, String processGroupId) {
		return getListOfGroupId(appId, processGroupId);
	}

	public List<ProcessDefinition> getListOfGroupId(String appId, String processGroupId, String uid) {
		return find(d -> appId.equals(d.getAppId()) && processGroupId.equals(d.getProcessGroupId()) && canStart(d, uid));
	}

	public List<ProcessDefinition> getListOfGroupIdAndCategoryName(String appId, String processGroupId, String categoryName, String uid) {
		return find(d -> appId.equals(d.getAppId()) && processGroupId.equals(d.getProcessGroupId())
				&& categoryName.equals(d.getCategoryName()) && canStart(d, uid));
	}

	/** The definition that runs of each version of the group: its active definitions. */
	public List<ProcessDefinition> getVersionListOfGroupId(String appId, String processGroupId) {
		return find(d -> appId.equals(d.getAppId()) && processGroupId.equals(d.getProcessGroupId()) && d.getVersionStatus() != -1);
	}

	/** The engine type of the group's first definition; 0 for an unknown group. */
	public int getEngineType(String processGroupId) {
		List<ProcessDefinition> list = find(d -> processGroupId.equals(d.getProcessGroupId()));
		return list.isEmpty() ? 0 : list.get(0).getEngineType();
	}

	public boolean getProcessDataIsShare(String appId, String processGroupName) {
		for (ProcessDefinition pd : getListOfGroupName(appId, processGroupName)) {
			if (pd.isProcessDataIsShare()) {
				return true;
			}
		}
		return false;
	}

	/** The process group of that name; null when the app has none. */
	public ProcessType getProcessType(String appId, String processGroupName) {
		List<ProcessDefinition> list = getListOfGroupName(appId, processGroupName);
		return list.isEmpty() ? null : new ProcessType(appId, list.get(0).getProcessGroupId(), processGroupName);
	}

	public List<ProcessDefinition> getActiveStartList() {
		return find(d -> d.getVersionStatus() != -1);
	}

	public List<ProcessDefinition> getActiveDefs(String appId) {
		return find(d -> appId.equals(d.getAppId()) && d.getVersionStatus() != -1);
	}

	public List<ProcessDefinition> getActiveDefsOfVersion(String appId, String versionId) {
		return find(d -> appId.equals(d.getAppId()) && versionId.equals(d.getVersionId()) && d.getVersionStatus() != -1);
	}

	/** The definition that runs of the version; null when none is active. */
	public ProcessDefinition getRunDefsOfVersion(String appId, String versionId) {
		List<ProcessDefinition> list = getActiveDefsOfVersion(appId, versionId);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The id of the group's first definition; empty when the group has none. */
	public String getFirstProcessIdByGroupId(String appId, String processGroupId) {
		List<ProcessDefinition> list = getListOfGroupId(appId, processGroupId);
		return list.isEmpty() ? "" : list.get(0).getId();
	}

	/** The group's first definition; null when the group has none. */
	public ProcessDefinition getFirstProcessByGroupId(String processGroupId) {
		List<ProcessDefinition> list = find(d -> processGroupId.equals(d.getProcessGroupId()));
		return list.isEmpty() ? null : list.get(0);
	}

	/** Every definition of the version named by a version id or by the id of one of its definitions. */
	public List<ProcessDefinition> getListOfProcessVersion(String appId, String id) {
		ProcessDefinition pd = getModel(id);
		String versionId = pd == null ? id : pd.getVersionId();
		return find(d -> appId.equals(d.getAppId()) && versionId.equals(d.getVersionId()));
	}

	public List<ProcessDefinition> getListOfProcessVersionAndAuth(String appId, String id, String uid) {
		List<ProcessDefinition> list = getListOfProcessVersion(appId, id);
		list.removeIf(d -> !canStart(d, uid));
		return list;
	}

	public List<UserTaskModel> getUserTaskListOfProcess(String processDefId) {
		List<UserTaskModel> list = new ArrayList<UserTaskModel>();
		for (ProcessNode node : get(processDefId).getProcessNodes().values()) {
			if (node instanceof UserTaskModel) {
				list.add((UserTaskModel) node);
			}
		}
		return list;
	}

	/** The BO models of the process by id; ids BOCache does not know are left out. */
	public Map<String, BOModel> getListOfMetaData(String processDefId) {
		Map<String, BOModel> map = new LinkedHashMap<String, BOModel>();
		for (String boDefId : getModel(processDefId).getBoDefIds()) {
			BOModel bo = BOCache.getInstance().getModel(boDefId);
			if (bo != null) {
				map.put(boDefId, bo);
			}
		}
		return map;
	}

	public void sortByName(List<ProcessDefinition> list) {
		list.sort(Comparator.comparing(ProcessDefinition::getName, Comparator.nullsFirst(Comparator.<String> naturalOrder())));
	}

	public void sortByCreateTime(List<ProcessDefinition> list) {
		list.sort(Comparator.comparing(ProcessDefinition::getCreateTime, Comparator.nullsFirst(Comparator.<java.sql.Timestamp> naturalOrder())));
	}

	public void sortByCreateTimeDesc(List<ProcessDefinition> list) {
		sortByCreateTime(list);
		Collections.reverse(list);
	}
}
