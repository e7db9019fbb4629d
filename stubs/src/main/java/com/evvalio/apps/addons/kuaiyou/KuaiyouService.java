/*
 * Stand-in for the platform's inner mail app (kuaiyou), which is not in this repository. A mail
 * goes to users of the organization (to and cc, separated by spaces or commas); it is delivered
 * as a line of this app's log per receiver.
 */
package com.evvalio.apps.addons.kuaiyou;

import java.util.Map;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.lifecycle.log.AppsLogger;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.util.UtilString;

public class KuaiyouService {

	public static ResponseObject sendKuaiYouMail(AppContext source, Map<String, Object> params) {
		String to = (String) params.get("to");
		if (UtilString.isEmpty(to)) {
			return ResponseObject.newErrResponse("收件人不能为空");
		}
		String cc = (String) params.get("cc");
		String[] uids = (to + " " + (cc == null ? "" : cc)).trim().split("[\\s,]+");
		for (String uid : uids) {
			if (UserCache.getModel(uid) == null) {
				return ResponseObject.newErrResponse("用户不存在：" + uid);
			}
		}
		AppContext app = AppsAPIManager.getInstance().getAppContext("com.evvalio.apps.kuaiyou");
		for (String uid : uids) {
			AppsLogger.info(app, "mail " + params.get("mailFrom") + " -> " + uid + ": " + params.get("mailTitle"));
		}
		return ResponseObject.newOkResponse();
	}
}
