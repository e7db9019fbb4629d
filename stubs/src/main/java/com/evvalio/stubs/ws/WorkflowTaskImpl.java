/*
 * Stand-in for the platform's web services: the WorkflowTask service of the replacement SOAP
 * server. Tasks are the store's; participants are given as user ids apart by spaces, as
 * getActivityParticipants and getNextParticipants return them.
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.find;
import static com.evvalio.stubs.ws.Store.record;
import static com.evvalio.stubs.ws.Store.require;
import static com.evvalio.stubs.ws.Store.set;

import com.evvalio.sdk.services.level0.wftask.WorkflowTask;

import java.util.List;

import javax.jws.WebService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level0.wftask.WorkflowTask",
		serviceName = "WorkflowTask", portName = "WorkflowTaskPort",
		targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WorkflowTaskImpl implements WorkflowTask {

	private final Store store;

	WorkflowTaskImpl(Store store) {
		this.store = store;
	}

	private JSONObject task(int id) {
		return find(store.tasks, id, "task");
	}

	public List<Integer> createProcessTaskInstance(String ownerId, int processInstanceId, int activityNo,
			String participant, String title) {
		return store.createTasks(store.instance(processInstanceId), activityNo, ownerId, participant, title,
				"normal", 0);
	}

	/** Also keeps synType, priorityType and localDepartmentId on the tasks; isShortMessage texts each participant. */
	public List<Integer> createProcessTaskInstance1(String ownerId, int processInstanceId, int synType,
			int priorityType, int activityNo, String participantId, String title, boolean isShortMessage,
			int localDepartmentId) {
		List<Integer> ids = createProcessTaskInstance(ownerId, processInstanceId, activityNo, participantId, title);
		for (int id : ids) {
			JSONObject task = set(task(id), false, "synType", synType, "priority", priorityType,
					"departmentId", localDepartmentId);
			String mobileNo = store.user(task.getString("target")).optString("mobileNo");
			if (isShortMessage && !mobileNo.isEmpty()) {
				store.send("sms", ownerId, mobileNo, null, title);
			}
		}
		return ids;
	}

	/** Tasks of type 2 (to read) at the activity of task processTaskInstanceId. */
	public List<Integer> createCCProcessTaskInstance(String ownerId, int processInstanceId,
			int processTaskInstanceId, String participant, String title) {
		JSONObject task = store.task(processInstanceId, processTaskInstanceId);
		return store.createTasks(store.instance(processInstanceId), task.getInt("activityNo"), ownerId, participant,
				title, "cc", processTaskInstanceId);
	}

	/** The task waits (suspended) until the tasks appended to it are closed. */
	public List<Integer> appendProcessTaskInstance(String ownerId, int processInstanceId,
			int processTaskInstanceId, String participant, String title) {
		JSONObject task = store.task(processInstanceId, processTaskInstanceId);
		require(task.getString("state").equals("open"), "task " + processTaskInstanceId + " is not open");
		List<Integer> ids = store.createTasks(store.instance(processInstanceId), task.getInt("activityNo"), ownerId,
				participant, title, "append", processTaskInstanceId);
		task.element("state", "suspended");
		return ids;
	}

	/** Closes an appended task; the last one to close opens the task it was appended to again. */
	public boolean closeAppendProcessTaskInstance(String userId, int processInstanceId,
			int processTaskInstanceId) {
		JSONObject task = store.task(processInstanceId, processTaskInstanceId);
		require(task.getString("kind").equals("append"), "task " + processTaskInstanceId + " is not appended");
		if (!closeProcessTaskInstance(userId, processInstanceId, processTaskInstanceId)) {
			return false;
		}
		int parent = task.getInt("parentTaskId");
		if (store.openTasks(processInstanceId).stream().noneMatch(t -> t.getInt("parentTaskId") == parent
				&& t.getString("kind").equals("append"))) {
			task(parent).element("state", "open");
		}
		return true;
	}

	/** False where the task was closed already. */
	public boolean closeProcessTaskInstance(String userId, int processInstanceId, int processTaskInstanceId) {
		JSONObject task = store.task(processInstanceId, processTaskInstanceId);
		store.user(userId);
		if (task.getString("state").equals("closed")) {
			return false;
		}
		store.closeTask(task, userId);
		return true;
	}

	public boolean isClose(int processTaskInstanceId) {
		return task(processTaskInstanceId).getString("state").equals("closed");
	}

	/** The activity after the task's in the process model, or 0 where the task's is the last. */
	public int getNextStepNo(String userId, int processInstanceId, int processTaskInstanceId) {
		JSONObject task = store.task(processInstanceId, processTaskInstanceId);
		JSONArray activities = store.process(task.getString("workflowDefUUID")).getJSONArray("activities");
		for (int i = 0; i < activities.size() - 1; i++) {
			if (activities.getJSONObject(i).getInt("no") == task.getInt("activityNo")) {
				return activities.getJSONObject(i + 1).getInt("no");
			}
		}
		return 0;
	}

	/** The participants of the next activity; empty where there is none. */
	public String getNextParticipants(String userId, int processInstanceId, int processTaskInstanceId) {
		int next = getNextStepNo(userId, processInstanceId, processTaskInstanceId);
		return next == 0 ? "" : String.join(" ", store.participants(store.instance(processInstanceId), next));
	}

	public String getActivityParticipants(String userId, int processInstanceId, int processTaskInstanceId,
			int activityNo) {
		store.task(processInstanceId, processTaskInstanceId);
		return String.join(" ", store.participants(store.instance(processInstanceId), activityNo));
	}

	/** Opens the closed task again; the tasks of its instance made after it that are still open go. */
	public void undoTaskTransaction(int processTaskInstanceId) {
		JSONObject task = task(processTaskInstanceId);
		require(task.getString("state").equals("closed"), "task " + processTaskInstanceId + " is not closed");
		int instanceId = task.getInt("processInstanceId");
		store.openTasks(instanceId).stream().filter(t -> t.getInt("id") > processTaskInstanceId)
				.forEach(t -> store.tasks.remove(t.getInt("id")));
		store.instance(instanceId).getJSONArray("history")
				.removeIf(h -> ((JSONObject) h).getInt("taskId") == processTaskInstanceId);
		task.element("state", "open");
	}

	public void suspendProcessTaskInstance(int processTaskInstanceId) {
		JSONObject task = task(processTaskInstanceId);
		require(task.getString("state").equals("open"), "task " + processTaskInstanceId + " is not open");
		task.element("state", "suspended");
	}

	public void resumeProcessTaskInstance(int processTaskInstanceId) {
		JSONObject task = task(processTaskInstanceId);
		require(task.getString("state").equals("suspended"), "task " + processTaskInstanceId + " is not suspended");
		task.element("state", "open");
	}

	/** Removes the other tasks not closed at the same activity of the instance, from the same parent. */
	public void cancelOtherProcessTaskInstance(int processTaskInstanceId) {
		JSONObject task = task(processTaskInstanceId);
		store.openTasks(task.getInt("processInstanceId")).stream()
				.filter(t -> t.getInt("id") != processTaskInstanceId && t.getInt("activityNo") == task.getInt("activityNo")
						&& t.getInt("parentTaskId") == task.getInt("parentTaskId"))
				.forEach(t -> store.tasks.remove(t.getInt("id")));
	}

	public void removeProcessTaskInstance(int processTaskInstanceId) {
		task(processTaskInstanceId);
		store.tasks.remove(processTaskInstanceId);
	}

	/** Returns the opinion's id. */
	public int appendOpinionHistory(int processInstanceId, int processTaskInstanceId, String opinionTitle,
			String opinionContent) {
		JSONObject task = store.task(processInstanceId, processTaskInstanceId);
		return opinion(task, task.getString("target"), opinionTitle, opinionContent);
	}

	private int opinion(JSONObject task, String userId, String title, String content) {
		int id = store.nextId();
		store.instance(task.getInt("processInstanceId")).getJSONArray("opinions").add(record("id", id, "taskId",
				task.get("id"), "stepName", task.get("stepName"), "userId", userId, "title", title, "content", content));
		return id;
	}

	/** Keeps the menu (a choice such as agree, with its opinion) on the task; the same name replaces. */
	public void saveAuditMenu(int processTaskInstanceId, String menuName, int menuType, String opinion) {
		JSONObject task = task(processTaskInstanceId);
		JSONArray menus = task.optJSONArray("menus");
		if (menus == null) {
			menus = new JSONArray();
		}
		menus.removeIf(m -> ((JSONObject) m).getString("menuName").equals(menuName));
		menus.add(record("menuName", menuName, "menuType", menuType, "opinion", opinion));
		task.element("menus", menus);
	}

	public String getAuditMenus(int processTaskInstanceId) {
		JSONArray menus = task(processTaskInstanceId).optJSONArray("menus");
		return (menus == null ? new JSONArray() : menus).toString();
	}

	/** Writes each menu kept on the task into the instance's opinions as userId's; returns how many. */
	public int appendAuditMenuHistory(String userId, int processInstanceId, int processTaskInstanceId) {
		JSONObject task = store.task(processInstanceId, processTaskInstanceId);
		store.user(userId);
		JSONArray menus = task.optJSONArray("menus");
		if (menus == null) {
			return 0;
		}
		for (Object menu : menus) {
			opinion(task, userId, ((JSONObject) menu).getString("menuName"), ((JSONObject) menu).optString("opinion"));
		}
		return menus.size();
	}
}
