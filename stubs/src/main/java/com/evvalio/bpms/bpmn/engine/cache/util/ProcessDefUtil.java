/*
 * Stand-in for the platform's helper over process definitions, which is not in this repository;
 * it reads ProcessDefCache.
 */
package com.evvalio.bpms.bpmn.engine.cache.util;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.model.def.ActivityModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;

public class ProcessDefUtil {

	/** The BO models that hold the business data of the process. */
	public static List<BOModel> getListOfMetaData(String processDefId) {
		return new ArrayList<BOModel>(ProcessDefCache.getInstance().getListOfMetaData(processDefId).values());
	}

	/** The activity of that id; null when the process has no activity of that id. */
	public static ActivityModel getActivityModel(String processDefId, String activityDefId) {
		ProcessNode node = ProcessDefCache.getInstance().getModel(processDefId).findProcessNode(activityDefId);
		return node instanceof ActivityModel ? (ActivityModel) node : null;
	}
}
