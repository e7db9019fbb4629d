/*
 * Stand-in for the platform's helper over the user tasks of process definitions, which is not in
 * this repository; it reads ProcessDefCache. The lists and maps of a user task refuse an unknown
 * user task. A user may open a form of a task when the form names no users or names the user.
 */
package com.evvalio.bpms.bpmn.engine.cache.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.model.def.ActivityModel;
import com.evvalio.bpms.bpmn.engine.model.def.MonitoringModel;
import com.evvalio.bpms.bpmn.engine.model.def.NotifyPolicyModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.BOPropertyModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.CommentModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.FormSetModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.ListenerModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSObjectNotFindException;

public class UserTaskDefUtil {

	/** The user task of that id; null when the process or the user task is unknown. */
	public static UserTaskModel getModel(String processDefId, String userTaskDefId) {
		ProcessNode node = getProcessNode(processDefId, userTaskDefId);
		return node instanceof UserTaskModel ? (UserTaskModel) node : null;
	}

	/** The node of that id; null when the process or the node is unknown. */
	public static ProcessNode getProcessNode(String processDefId, String nodeId) {
		ProcessDefinition pd = ProcessDefCache.getInstance().getModel(processDefId);
		return pd == null ? null : pd.findProcessNode(nodeId);
	}

	private static UserTaskModel userTask(String processDefId, String userTaskDefId) {
		UserTaskModel utm = getModel(processDefId, userTaskDefId);
		if (utm == null) {
			throw new AWSObjectNotFindException("人工节点定义不存在。userTaskDefId:" + userTaskDefId);
		}
		return utm;
	}

	/** The user task of that step number; null when there is none. */
	public static UserTaskModel getModelOfStepNo(String processDefId, int no) {
		for (UserTaskModel utm : ProcessDefCache.getInstance().getUserTaskListOfProcess(processDefId)) {
			if (utm.getNo() == no) {
				return utm;
			}
		}
		return null;
	}

	/** The activities of the process by id. */
	public static Map<String, ActivityModel> getListOfProcess(String processDefId) {
		Map<String, ActivityModel> map = new LinkedHashMap<String, ActivityModel>();
		for (ActivityModel am : ProcessDefCache.getInstance().getModel(processDefId).getTaskList()) {
			map.put(am.getId(), am);
		}
		return map;
	}

	/** The user tasks of every active process that use the form. */
	public static List<UserTaskModel> getUsedUserTaskModel(String formDefId) {
		List<UserTaskModel> list = new ArrayList<UserTaskModel>();
		for (ProcessDefinition pd : ProcessDefCache.getInstance().getActiveStartList()) {
			for (UserTaskModel utm : ProcessDefCache.getInstance().getUserTaskListOfProcess(pd.getId())) {
				for (FormSetModel fs : utm.getFormSets()) {
					if (formDefId.equals(fs.getFormDefId()) && !list.contains(utm)) {
						list.add(utm);
					}
				}
			}
		}
		return list;
	}

	public static List<FormSetModel> getFormSet(String processDefId, String userTaskDefId) {
		return userTask(processDefId, userTaskDefId).getFormSets();
	}

	public static List<MonitoringModel> getCostList(String processDefId, String userTaskDefId) {
		return userTask(processDefId, userTaskDefId).getCostList();
	}

	public static List<NotifyPolicyModel> getNotifyList(String processDefId, String userTaskDefId) {
		return userTask(processDefId, userTaskDefId).getNotifyList();
	}

	public static List<CommentModel> getOpinionList(String processDefId, String userTaskDefId) {
		return userTask(processDefId, userTaskDefId).getOpinionList();
	}

	/** The review action of that name; null when the task has none. */
	public static CommentModel getCommentModelOfActionName(String processDefId, String userTaskDefId, String actionName) {
		for (CommentModel cm : getOpinionList(processDefId, userTaskDefId)) {
			if (actionName.equals(cm.getActionName())) {
				return cm;
			}
		}
		return null;
	}

	public static Map<String, ListenerModel> getListenersOfUserTask(String processDefId, String userTaskDefId) {
		return userTask(processDefId, userTaskDefId).getListeners();
	}

	/** The listener of the event; null when the task has none. */
	public static ListenerModel getListenerOfEventName(String processDefId, String userTaskDefId, String eventName) {
		return getListenersOfUserTask(processDefId, userTaskDefId).get(eventName);
	}

	/** The forms the user may open, by their position among the task's forms. */
	public static Map<Integer, FormSetModel> getAccessFormList(String processDefId, String userTaskDefId, UserContext accessUser) {
		return getAccessForms(userTask(processDefId, userTaskDefId), accessUser);
	}

	private static Map<Integer, FormSetModel> getAccessForms(UserTaskModel utm, UserContext accessUser) {
		Map<Integer, FormSetModel> map = new LinkedHashMap<Integer, FormSetModel>();
		for (int i = 0; i < utm.getFormSets().size(); i++) {
			FormSetModel fs = utm.getFormSets().get(i);
			if (fs.getUids().isEmpty() || Arrays.asList(fs.getUids().split(",")).contains(accessUser.getUID())) {
				map.put(i, fs);
			}
		}
		return map;
	}

	/** The first form the user may open; empty when there is none. */
	public static String getAccessDefaultForm(UserTaskModel userTaskDef, UserContext accessUser) {
		Map<Integer, FormSetModel> forms = getAccessForms(userTaskDef, accessUser);
		return forms.isEmpty() ? "" : forms.values().iterator().next().getFormDefId();
	}

	/** The first form of the task; empty when it has none. */
	public static String getUserTaskDefaultFormId(String processDefId, String userTaskDefId) {
		List<FormSetModel> forms = getFormSet(processDefId, userTaskDefId);
		return forms.isEmpty() ? "" : forms.get(0).getFormDefId();
	}

	/** The first print template among the task's forms; empty when there is none. */
	public static String getPrintTemplateFormDefId(UserTaskModel userTaskModel) {
		for (FormSetModel fs : userTaskModel.getFormSets()) {
			if (!fs.getPrintTemplateFormDefId().isEmpty()) {
				return fs.getPrintTemplateFormDefId();
			}
		}
		return "";
	}

	/** The setting of the field in that form of the task; null when there is none. */
	public static BOPropertyModel getBoPropertyModel(String processDefId, String userTaskDefId, String formDefId, String boDefId,
			String fieldName) {
		for (FormSetModel fs : getFormSet(processDefId, userTaskDefId)) {
			for (BOPropertyModel bp : fs.getBoProperties()) {
				if (formDefId.equals(fs.getFormDefId()) && boDefId.equals(bp.getBoDefId()) && fieldName.equals(bp.getFieldName())) {
					return bp;
				}
			}
		}
		return null;
	}
}
