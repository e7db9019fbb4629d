/*
 * Stand-in for the platform's enterprise WeChat app, which is not in this repository. No WeChat
 * server is reached: a sent message (the JSON of the SDK's WechatMessage) is written as a line of
 * this app's log.
 */
package com.evvalio.apps.addons.wechat;

import java.util.Map;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.lifecycle.log.AppsLogger;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;

public class WechatService {

	public static ResponseObject sendMessage(AppContext source, Map<String, Object> params) {
		AppContext app = AppsAPIManager.getInstance().getAppContext("com.evvalio.apps.wechat");
		AppsLogger.info(app, "message " + params.get("corpId") + "/" + params.get("agentId") + ": " + params.get("message"));
		return ResponseObject.newOkResponse();
	}
}
