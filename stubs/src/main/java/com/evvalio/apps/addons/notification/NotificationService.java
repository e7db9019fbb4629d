/*
 * Stand-in for the platform's notification center app, which is not in this repository. A message
 * goes to users of the organization (targetIds, separated by spaces or commas); it is delivered
 * as a line of this app's log.
 */
package com.evvalio.apps.addons.notification;

import java.util.Map;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.lifecycle.log.AppsLogger;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.util.UtilString;

public class NotificationService {

	public static ResponseObject sendMessage(AppContext source, Map<String, Object> params) {
		String targetIds = (String) params.get("targetIds");
		if (UtilString.isEmpty(targetIds)) {
			return ResponseObject.newErrResponse("消息接收人不能为空");
		}
		String[] uids = targetIds.trim().split("[\\s,]+");
		for (String uid : uids) {
			if (UserCache.getModel(uid) == null) {
				return ResponseObject.newErrResponse("用户不存在：" + uid);
			}
		}
		AppContext app = AppsAPIManager.getInstance().getAppContext("com.evvalio.apps.notification");
		for (String uid : uids) {
			AppsLogger.info(app, "[" + params.get("level") + "][" + params.get("systemName") + "] " + params.get("sender") + " -> " + uid + ": " + params.get("content"));
		}
		return ResponseObject.newOkResponse();
	}
}
