/*
 * Stand-in for the platform's process definition, which is not in this repository: a plain bean,
 * made from a designer JSON by the modeler stand-in (JsonToBpmn) and served by ProcessDefCache.
 * versionId names the process across its versions (versionNo 1, 2, ...); versionStatus is 0 while
 * designed, 1 when released and -1 when stopped. processNodes holds every node and line by id, in
 * the order of the designer JSON.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.evvalio.bpms.util.UtilString;

public class ProcessDefinition {

	private String id;
	private String appId;
	private String name;
	private String categoryName = "";
	private String processGroupId = "";
	private String processGroupName = "";
	private String processAdministrator = "";
	private String processCreateUser = "";
	private Timestamp createTime;
	private String versionId;
	private int versionNo = 1;
	private int versionStatus;
	private int engineType;
	private boolean processDataIsShare;
	private String extendProperty = "";
	/** The ids of the BO models that hold the business data of the process. */
	private List<String> boDefIds = new ArrayList<String>();
	private Map<String, ProcessDocumentModel> documentationModels = new LinkedHashMap<String, ProcessDocumentModel>();
	private Map<String, ProcessNode> processNodes = new LinkedHashMap<String, ProcessNode>();

	public ProcessNode findProcessNode(String nodeId) {
		return processNodes.get(nodeId);
	}

	/** The activities (tasks of every kind), in node order. */
	@JSONField(serialize = false)
	public List<ActivityModel> getTaskList() {
		List<ActivityModel> list = new ArrayList<ActivityModel>();
		for (ProcessNode node : processNodes.values()) {
			if (node instanceof ActivityModel) {
				list.add((ActivityModel) node);
			}
		}
		return list;
	}

	/** The value of one extended attribute; null when it is not set. */
	public String getExtendPropertyValueByKey(String key) {
		return UtilString.isEmpty(extendProperty) ? null : JSON.parseObject(extendProperty).getString(key);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getProcessGroupId() {
		return processGroupId;
	}

	public void setProcessGroupId(String processGroupId) {
		this.processGroupId = processGroupId;
	}

	public String getProcessGroupName() {
		return processGroupName;
	}

	public void setProcessGroupName(String processGroupName) {
		this.processGroupName = processGroupName;
	}

	public String getProcessAdministrator() {
		return processAdministrator;
	}

	public void setProcessAdministrator(String processAdministrator) {
		this.processAdministrator = processAdministrator;
	}

	public String getProcessCreateUser() {
		return processCreateUser;
	}

	public void setProcessCreateUser(String processCreateUser) {
		this.processCreateUser = processCreateUser;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public String getVersionId() {
		return versionId;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	public int getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(int versionNo) {
		this.versionNo = versionNo;
	}

	public int getVersionStatus() {
		return versionStatus;
	}

	public void setVersionStatus(int versionStatus) {
		this.versionStatus = versionStatus;
	}

	public int getEngineType() {
		return engineType;
	}

	public void setEngineType(int engineType) {
		this.engineType = engineType;
	}

	public boolean isProcessDataIsShare() {
		return processDataIsShare;
	}

	public void setProcessDataIsShare(boolean processDataIsShare) {
		this.processDataIsShare = processDataIsShare;
	}

	public String getExtendProperty() {
		return extendProperty;
	}

	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}

	public List<String> getBoDefIds() {
		return boDefIds;
	}

	public void setBoDefIds(List<String> boDefIds) {
		this.boDefIds = boDefIds;
	}

	public Map<String, ProcessDocumentModel> getDocumentationModels() {
		return documentationModels;
	}

	public void setDocumentationModels(Map<String, ProcessDocumentModel> documentationModels) {
		this.documentationModels = documentationModels;
	}

	public Map<String, ProcessNode> getProcessNodes() {
		return processNodes;
	}

	public void setProcessNodes(Map<String, ProcessNode> processNodes) {
		this.processNodes = processNodes;
	}
}
