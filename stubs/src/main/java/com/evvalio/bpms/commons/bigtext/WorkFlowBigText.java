/*
 * Stand-in for the platform class of the same name, which is not in this repository: the file in
 * which the document center keeps a big-text field (a file-stored BO item) of one BO row of a
 * process, in the repository "-bigtext-" of the process's app.
 */
package com.evvalio.bpms.commons.bigtext;

import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;

public class WorkFlowBigText {

	private final DCContext dc;

	public WorkFlowBigText(String processDefId, String bindId, String boId, BOItemModel item) {
		ProcessDefinition def = ProcessDefCache.getInstance().getModel(processDefId);
		String appId = def == null ? "" : def.getAppId();
		dc = new DCContext(null, DCProfileManager.getDCProfile(appId, "-bigtext-"), appId, bindId, boId, item.getName());
	}

	public DCContext getDc() {
		return dc;
	}
}
