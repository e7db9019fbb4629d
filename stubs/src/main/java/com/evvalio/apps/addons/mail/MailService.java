/*
 * Stand-in for the platform's mail app, which is not in this repository. No mail server runs on
 * this machine: a sent mail is written as a line of this app's log. Templates are kept in memory,
 * by id.
 */
package com.evvalio.apps.addons.mail;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.lifecycle.log.AppsLogger;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.util.UtilString;

public class MailService {

	private static final Map<String, Map<String, Object>> TEMPLATES = new ConcurrentHashMap<String, Map<String, Object>>();

	public static ResponseObject sendMail(AppContext source, Map<String, Object> params) {
		String to = (String) params.get("to");
		if (UtilString.isEmpty(to)) {
			return ResponseObject.newErrResponse("收件人不能为空");
		}
		Map<?, ?> files = (Map<?, ?>) params.get("files");
		AppContext app = AppsAPIManager.getInstance().getAppContext("com.evvalio.apps.addons.mail");
		AppsLogger.info(app, "mail " + params.get("from") + " -> " + to + (UtilString.isEmpty((String) params.get("cc")) ? "" : " cc " + params.get("cc")) + ": "
				+ params.get("subject") + (files == null ? "" : " " + files.keySet()));
		return ResponseObject.newOkResponse();
	}

	public static ResponseObject createTemplate(AppContext source, Map<String, Object> params) {
		String id = (String) params.get("id");
		if (UtilString.isEmpty(id)) {
			return ResponseObject.newErrResponse("模板名称不能为空");
		}
		if (TEMPLATES.putIfAbsent(id, new java.util.HashMap<String, Object>(params)) != null) {
			return ResponseObject.newErrResponse("模板已存在：" + id);
		}
		return ResponseObject.newOkResponse().put("id", id);
	}

	public static ResponseObject getTemplate(AppContext source, Map<String, Object> params) {
		Map<String, Object> template = TEMPLATES.get((String) params.get("id"));
		if (template == null) {
			return ResponseObject.newErrResponse("模板不存在：" + params.get("id"));
		}
		return ResponseObject.newOkResponse().setData(template);
	}
}
