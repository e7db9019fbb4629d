/*
 * Stand-in for the platform's DingTalk app, which is not in this repository. No DingTalk server is
 * reached: a sent work notification is written as a line of this app's log.
 */
package com.evvalio.apps.addons.dingding;

import java.util.Map;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.lifecycle.log.AppsLogger;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;

public class DingdingService {

	public static ResponseObject sendNotification(AppContext source, Map<String, Object> params) {
		AppContext app = AppsAPIManager.getInstance().getAppContext("com.evvalio.apps.dingding");
		AppsLogger.info(app, "notification " + params.get("corpId") + "/" + params.get("agentId") + " -> " + params.get("userid_list") + ": " + params.get("msgContent"));
		return ResponseObject.newOkResponse();
	}
}
