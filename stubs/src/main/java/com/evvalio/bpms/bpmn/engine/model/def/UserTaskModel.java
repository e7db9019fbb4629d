/*
 * Stand-in for the platform's user task of a process definition, which is not in this repository:
 * a plain bean. no is the step number; routeTxt is the performer rule as JSON text (routeType and
 * uids, the user ids or an @-expression); formSets are the forms of the task in order.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.evvalio.bpms.bpmn.engine.model.def.ext.CommentModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.FormSetModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.ListenerModel;

public class UserTaskModel extends ActivityModel {

	private int no;
	private String routeTxt = "{}";
	private List<FormSetModel> formSets = new ArrayList<FormSetModel>();
	private List<MonitoringModel> costList = new ArrayList<MonitoringModel>();
	private List<NotifyPolicyModel> notifyList = new ArrayList<NotifyPolicyModel>();
	private List<CommentModel> opinionList = new ArrayList<CommentModel>();
	/** Listeners by event name. */
	private Map<String, ListenerModel> listeners = new LinkedHashMap<String, ListenerModel>();

	public UserTaskModel() {
		setType("userTask");
	}

	public UserTaskModel(String id) {
		this();
		setId(id);
	}

	/** The performer rule as a new JSON object; changing it leaves the model as it is. */
	@JSONField(serialize = false)
	public JSONObject getRouteJSONObject() {
		return JSON.parseObject(routeTxt);
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getRouteTxt() {
		return routeTxt;
	}

	public void setRouteTxt(String routeTxt) {
		this.routeTxt = routeTxt;
	}

	public List<FormSetModel> getFormSets() {
		return formSets;
	}

	public void setFormSets(List<FormSetModel> formSets) {
		this.formSets = formSets;
	}

	public List<MonitoringModel> getCostList() {
		return costList;
	}

	public void setCostList(List<MonitoringModel> costList) {
		this.costList = costList;
	}

	public List<NotifyPolicyModel> getNotifyList() {
		return notifyList;
	}

	public void setNotifyList(List<NotifyPolicyModel> notifyList) {
		this.notifyList = notifyList;
	}

	public List<CommentModel> getOpinionList() {
		return opinionList;
	}

	public void setOpinionList(List<CommentModel> opinionList) {
		this.opinionList = opinionList;
	}

	public Map<String, ListenerModel> getListeners() {
		return listeners;
	}

	public void setListeners(Map<String, ListenerModel> listeners) {
		this.listeners = listeners;
	}
}
