/*
 * Stand-in for the platform's web services: the TaskWorklist service of the replacement SOAP
 * server. A user's worklist is the user's tasks not closed, the history the closed ones. taskType
 * 0 is every type, 1 a task to do, 2 a task to read (cc), 3 an EAI task made by createEAITask.
 * The URLs point at the portal host given, with the session given, which must be the user's.
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.find;
import static com.evvalio.stubs.ws.Store.record;
import static com.evvalio.stubs.ws.Store.require;

import com.evvalio.sdk.services.level0.worklist.TaskWorklist;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level0.worklist.TaskWorklist",
		serviceName = "TaskWorklist", portName = "TaskWorklistPort",
		targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class TaskWorklistImpl implements TaskWorklist {

	private final Store store;

	TaskWorklistImpl(Store store) {
		this.store = store;
	}

	/** The user's tasks, closed ones for history, of the type, process group and model where given. */
	private List<JSONObject> tasks(String userId, boolean history, int taskType, String workflowGroupName,
			String workflowDefUUID) {
		store.user(userId);
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject task : store.tasks.values()) {
			if (task.getString("target").equals(userId) && task.getString("state").equals("closed") == history
					&& (taskType == 0 || task.getInt("taskType") == taskType)
					&& (empty(workflowGroupName) || workflowGroupName.equals(task.optString("processGroup")))
					&& (empty(workflowDefUUID) || workflowDefUUID.equals(task.optString("workflowDefUUID")))) {
				found.add(task);
			}
		}
		return found;
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	/** From start, at most limit tasks (all where limit is 0 or less), with their URLs where sid is given. */
	private String page(List<JSONObject> tasks, int start, int limit, String userId, String bpmPortalHost,
			String sid) {
		if (sid != null) {
			store.session(sid, userId);
		}
		JSONArray list = new JSONArray();
		for (int i = Math.max(start, 0); i < tasks.size() && (limit <= 0 || i < start + limit); i++) {
			JSONObject task = JSONObject.fromObject(tasks.get(i));
			if (sid != null) {
				task.element("url", task.getInt("taskType") == 3 ? task.getString("link")
						: executeURL(bpmPortalHost, sid, task, new JSONObject()));
			}
			list.add(task);
		}
		return list.toString();
	}

	private static String executeURL(String bpmPortalHost, String sid, JSONObject task, JSONObject vars) {
		StringBuilder url = new StringBuilder(bpmPortalHost + "/taskexecute?sid=" + encode(sid)
				+ "&processInstanceId=" + task.get("processInstanceId") + "&taskInstanceId=" + task.get("id"));
		for (Object name : vars.keySet()) {
			url.append('&').append(encode((String) name)).append('=').append(encode(vars.getString((String) name)));
		}
		return url.toString();
	}

	private static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	public int getTaskCount(String userId, int taskType, String workflowGroupName, String workflowDefUUID) {
		return tasks(userId, false, taskType, workflowGroupName, workflowDefUUID).size();
	}

	public String getTaskList(String userId, int taskType, String workflowGroupName, String workflowDefUUID,
			int top) {
		return page(tasks(userId, false, taskType, workflowGroupName, workflowDefUUID), 0, top, userId, null, null);
	}

	public String getTaskList1(String userId, int taskType, String workflowGroupName, String workflowDefUUID,
			int top, String bpmPortalHost, String sid) {
		return page(tasks(userId, false, taskType, workflowGroupName, workflowDefUUID), 0, top, userId,
				bpmPortalHost, sid);
	}

	public String getTaskList2(String userId, int taskType, String workflowGroupName, String workflowDefUUID,
			int start, int limit) {
		return page(tasks(userId, false, taskType, workflowGroupName, workflowDefUUID), start, limit, userId,
				null, null);
	}

	public String getTaskList3(String userId, int taskType, String workflowGroupName, String workflowDefUUID,
			int start, int limit, String bpmPortalHost, String sid) {
		return page(tasks(userId, false, taskType, workflowGroupName, workflowDefUUID), start, limit, userId,
				bpmPortalHost, sid);
	}

	public int getHistoryTaskCount(String userId, int taskType, String workflowGroupName,
			String workflowDefUUID) {
		return tasks(userId, true, taskType, workflowGroupName, workflowDefUUID).size();
	}

	public String getHistoryTaskList(String userId, int taskType, String workflowGroupName,
			String workflowDefUUID, int top) {
		return page(tasks(userId, true, taskType, workflowGroupName, workflowDefUUID), 0, top, userId, null, null);
	}

	public String getHistoryTaskList1(String userId, int taskType, String workflowGroupName,
			String workflowDefUUID, int top, String bpmPortalHost, String sid) {
		return page(tasks(userId, true, taskType, workflowGroupName, workflowDefUUID), 0, top, userId,
				bpmPortalHost, sid);
	}

	public String getHistoryTaskList2(String userId, int taskType, String workflowGroupName,
			String workflowDefUUID, int start, int limit) {
		return page(tasks(userId, true, taskType, workflowGroupName, workflowDefUUID), start, limit, userId,
				null, null);
	}

	public String getHistoryTaskList3(String userId, int taskType, String workflowGroupName,
			String workflowDefUUID, int start, int limit, String bpmPortalHost, String sid) {
		return page(tasks(userId, true, taskType, workflowGroupName, workflowDefUUID), start, limit, userId,
				bpmPortalHost, sid);
	}

	public String getFlowTrackURL(String userId, int processInstanceId, String bpmPortalHost, String sid) {
		store.session(sid, userId);
		store.instance(processInstanceId);
		return bpmPortalHost + "/flowtrack?sid=" + encode(sid) + "&processInstanceId=" + processInstanceId;
	}

	/** vars (a JSON object) go into the URL as parameters; the task must be the user's. */
	public String getTaskExecuteURL(String userId, int processInstanceId, int taskInstanceId, String vars,
			String bpmPortalHost, String sid) {
		store.session(sid, userId);
		JSONObject task = store.task(processInstanceId, taskInstanceId);
		require(task.getString("target").equals(userId), "task " + taskInstanceId + " is not of user " + userId);
		return executeURL(bpmPortalHost, sid, task, JSONObject.fromObject(vars));
	}

	/** Returns the task id; taskLink is the URL its worklist entries point at. */
	public int createEAITask(String taskTitle, String taskLink, String createUser, String targetUser,
			String taskGroupName, int taskPriority, String fromPoint) {
		store.user(createUser);
		store.user(targetUser);
		int id = store.nextId();
		store.tasks.put(id, record("id", id, "processInstanceId", 0, "processGroup", taskGroupName, "owner",
				createUser, "target", targetUser, "title", taskTitle, "link", taskLink, "priority", taskPriority,
				"fromPoint", fromPoint, "kind", "eai", "taskType", 3, "parentTaskId", 0, "state", "open"));
		return id;
	}

	public void closeEAITask(int taskInstanceId) {
		JSONObject task = find(store.tasks, taskInstanceId, "task");
		require(task.getInt("taskType") == 3, "task " + taskInstanceId + " is not an EAI task");
		store.closeTask(task, task.getString("target"));
	}
}
