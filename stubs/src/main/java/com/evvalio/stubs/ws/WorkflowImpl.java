/*
 * Stand-in for the platform's web services: the Workflow service of the replacement SOAP server.
 * A process instance is a record of a process model's instance with its variables, opinions and
 * history of participants; its tasks are the store's, which WorkflowTask and TaskWorklist share.
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.record;
import static com.evvalio.stubs.ws.Store.set;

import com.evvalio.sdk.services.level0.wf.Workflow;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.jws.WebService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level0.wf.Workflow", serviceName = "Workflow",
		portName = "WorkflowPort", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WorkflowImpl implements Workflow {

	private final Store store;

	WorkflowImpl(Store store) {
		this.store = store;
	}

	private int firstActivity(JSONObject instance) {
		return store.process(instance.getString("workflowDefUUID")).getJSONArray("activities")
				.getJSONObject(0).getInt("no");
	}

	/** A new instance; where participant is given, it gets a task from owner at the first activity. */
	private JSONObject create(String workflowDefUUID, String userId, String title, String owner,
			String participant) {
		store.process(workflowDefUUID);
		store.user(userId);
		store.user(owner);
		int id = store.nextId();
		JSONObject instance = record("id", id, "workflowDefUUID", workflowDefUUID, "title", title,
				"createUser", userId, "closed", false, "vars", new JSONObject(), "opinions", new JSONArray(),
				"history", new JSONArray());
		if (participant != null) {
			store.createTasks(instance, firstActivity(instance), owner, participant, title, "normal", 0);
		}
		store.instances.put(id, instance);
		return instance;
	}

	/** The creator gets the task at the first activity. */
	public int createProcessInstance1(String workflowDefUUID, String userId, String title) {
		return create(workflowDefUUID, userId, title, userId, userId).getInt("id");
	}

	/** The task at the first activity is userId's, sent by from. */
	public int createProcessInstance2(String workflowDefUUID, String userId, String from, String title) {
		return create(workflowDefUUID, userId, title, from, userId).getInt("id");
	}

	/** As createProcessInstance2; param1 and param2 become variables of those names. */
	public int createProcessInstance3(String workflowDefUUID, String userId, String from, String title,
			String param1, String param2) {
		JSONObject instance = create(workflowDefUUID, userId, title, from, userId);
		set(instance.getJSONObject("vars"), false, "param1", param1, "param2", param2);
		return instance.getInt("id");
	}

	/** An instance without tasks, to which BO rows are bound. */
	public int createBOInstance(String workflowDefUUID, String userId, String title) {
		return create(workflowDefUUID, userId, title, userId, null).getInt("id");
	}

	/** boDatas is a JSON object of BO name to the record of the row to bind to the instance. */
	public int createInstances(String workflowDefUUID, String createUserId, String participantId,
			String title, String boDatas) {
		int id = create(workflowDefUUID, createUserId, title, createUserId, participantId).getInt("id");
		JSONObject rows = JSONObject.fromObject(boDatas);
		for (Object bo : rows.keySet()) {
			store.insertRow((String) bo, rows.getJSONObject((String) bo), id, createUserId);
		}
		return id;
	}

	public boolean isClose(int processInstanceId) {
		return store.instance(processInstanceId).getBoolean("closed");
	}

	/** taskInstanceId, where not 0, is the task of the instance from which it is closed. */
	public void closeProcessInstance(String closeUserId, int processInstanceId, int taskInstanceId) {
		JSONObject instance = store.instance(processInstanceId);
		store.user(closeUserId);
		if (taskInstanceId != 0) {
			store.task(processInstanceId, taskInstanceId);
		}
		close(instance, closeUserId);
	}

	private void close(JSONObject instance, String userId) {
		store.openTasks(instance.getInt("id")).forEach(task -> store.closeTask(task, userId));
		instance.element("closed", true);
	}

	/** Removes the instance with its tasks and BO rows. */
	public void removeProcessInstance(int processInstanceId) {
		store.instance(processInstanceId);
		store.tasks.values().removeIf(task -> task.getInt("processInstanceId") == processInstanceId);
		for (Object bo : store.models.getJSONArray("bos")) {
			store.update("DELETE FROM " + ((JSONObject) bo).getString("name") + " WHERE BINDID = ?",
					processInstanceId);
		}
		store.instances.remove(processInstanceId);
	}

	public void removeProcessInstances(List<Integer> processInstanceIds) {
		processInstanceIds.forEach(store::instance);
		processInstanceIds.forEach(this::removeProcessInstance);
	}

	/** Clears opinions, history and tasks; the creator gets the first activity again. */
	public void resetProcessApproval(int processInstanceId) {
		JSONObject instance = store.instance(processInstanceId);
		store.tasks.values().removeIf(task -> task.getInt("processInstanceId") == processInstanceId);
		instance.getJSONArray("opinions").clear();
		instance.getJSONArray("history").clear();
		instance.element("closed", false);
		String creator = instance.getString("createUser");
		store.createTasks(instance, firstActivity(instance), creator, creator, instance.getString("title"),
				"normal", 0);
	}

	/**
	 * Opens the instance again with one task for userId at activity reActiveStepNo, in place of the
	 * tasks still open. bizClazz names a platform class run on the event, which does not run here.
	 */
	public void reactiveProcessInstance(int processInstanceId, int reActiveStepNo, String userId,
			boolean isDeleteHistory, String bizClazz) {
		JSONObject instance = store.instance(processInstanceId);
		store.activity(store.process(instance.getString("workflowDefUUID")), reActiveStepNo);
		store.user(userId);
		store.openTasks(processInstanceId).forEach(task -> store.tasks.remove(task.getInt("id")));
		if (isDeleteHistory) {
			instance.getJSONArray("history").clear();
		}
		instance.element("closed", false);
		store.createTasks(instance, reActiveStepNo, userId, userId, instance.getString("title"), "normal", 0);
	}

	public String getProcessOpinionList(int processInstanceId) {
		return store.instance(processInstanceId).getJSONArray("opinions").toString();
	}

	public String getParticipantsHistoryOfProcessInstance(int processInstanceId) {
		return store.instance(processInstanceId).getJSONArray("history").toString();
	}

	/** The process models of the policy, or all where policyUUID is empty. */
	public String getProcessModelList(String policyUUID) {
		return store.select("processes", "policy", policyUUID, "activities").toString();
	}

	public int getCurrentTaskCount(int processInstanceId) {
		store.instance(processInstanceId);
		return store.openTasks(processInstanceId).size();
	}

	/**
	 * The names of the activities the instance's open tasks are at, apart by commas. The number is
	 * a process instance id, as JWS sends it; the interface calls it processTaskInstanceId.
	 */
	public String getCurrentStepName(int processInstanceId) {
		store.instance(processInstanceId);
		Set<String> names = new LinkedHashSet<>();
		store.openTasks(processInstanceId).forEach(task -> names.add(task.getString("stepName")));
		return String.join(",", names);
	}

	/** Mails each user with an open task of the instance who has a mail address; true if any. */
	public boolean notifyMessageByMail(String senderUID, int processInstanceId) {
		JSONObject sender = store.user(senderUID);
		JSONObject instance = store.instance(processInstanceId);
		boolean sent = false;
		for (JSONObject task : store.openTasks(processInstanceId)) {
			String to = store.user(task.getString("target")).optString("email");
			if (!to.isEmpty()) {
				store.send("mail", sender.optString("email"), to, instance.getString("title"),
						"Step " + task.getString("stepName") + " waits for you");
				sent = true;
			}
		}
		return sent;
	}

	/**
	 * controlDataId is the process instance of the sub-process; memo becomes an opinion on it.
	 * False where it was closed already.
	 */
	public boolean remoteSubProcessClose(int controlDataId, String memo) {
		JSONObject instance = store.instance(controlDataId);
		if (instance.getBoolean("closed")) {
			return false;
		}
		instance.getJSONArray("opinions").add(record("id", store.nextId(), "content", memo));
		close(instance, null);
		return true;
	}

	/** vars is a JSON object of variable names to values; one 1 per variable assigned. */
	public List<Integer> assignVariables(int processInstanceId, String vars) {
		JSONObject values = JSONObject.fromObject(vars);
		List<Integer> assigned = new ArrayList<>();
		for (Object name : values.keySet()) {
			assigned.add(assignVariable(processInstanceId, (String) name, values.getString((String) name)));
		}
		return assigned;
	}

	public int assignVariable(int processInstanceId, String varName, String varValue) {
		store.instance(processInstanceId).getJSONObject("vars").element(varName, varValue);
		return 1;
	}

	public String getVariables(String userId, int processInstanceId, int taskInstanceId) {
		return vars(userId, processInstanceId, taskInstanceId).toString();
	}

	/** The value, or empty where the variable is not set. */
	public String getVariable(String userId, int processInstanceId, int taskInstanceId, String varName) {
		return vars(userId, processInstanceId, taskInstanceId).optString(varName);
	}

	private JSONObject vars(String userId, int processInstanceId, int taskInstanceId) {
		store.user(userId);
		if (taskInstanceId != 0) {
			store.task(processInstanceId, taskInstanceId);
		}
		return store.instance(processInstanceId).getJSONObject("vars");
	}
}
