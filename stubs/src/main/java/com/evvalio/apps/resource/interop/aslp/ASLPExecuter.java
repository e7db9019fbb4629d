/*
 * Stand-in for the platform's ASLP executer, which is not in this repository. It calls the
 * service named by "aslp://appId/name" when that app is installed and active; the services are
 * the stand-in apps of com.evvalio.apps.addons. A refused call or a failing service gives an error
 * response.
 */
package com.evvalio.apps.resource.interop.aslp;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import com.evvalio.apps.addons.dict.DictService;
import com.evvalio.apps.addons.dingding.DingdingService;
import com.evvalio.apps.addons.kuaiyou.KuaiyouService;
import com.evvalio.apps.addons.mail.MailService;
import com.evvalio.apps.addons.notification.NotificationService;
import com.evvalio.apps.addons.sad.SADService;
import com.evvalio.apps.addons.wechat.WechatService;
import com.evvalio.apps.addons.workcalendar.WorkCalendarService;
import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.util.ThreadMgr;
import com.evvalio.exception.AWSException;

public class ASLPExecuter {

	private static final Map<String, BiFunction<AppContext, Map<String, Object>, ResponseObject>> SERVICES = new HashMap<>();

	static {
		SERVICES.put("com.evvalio.apps.dict/queryKVData", DictService::queryKVData);
		SERVICES.put("com.evvalio.apps.notification/sendMessage", NotificationService::sendMessage);
		SERVICES.put("com.evvalio.apps.addons.mail/sendMail", MailService::sendMail);
		SERVICES.put("com.evvalio.apps.kuaiyou/sendKuaiYouMail", KuaiyouService::sendKuaiYouMail);
		SERVICES.put("com.evvalio.apps.wechat/sendMessage", WechatService::sendMessage);
		SERVICES.put("com.evvalio.apps.dingding/sendNotification", DingdingService::sendNotification);
		SERVICES.put("com.evvalio.apps.addons.mail/createTemplate", MailService::createTemplate);
		SERVICES.put("com.evvalio.apps.addons.mail/getTemplate", MailService::getTemplate);
		SERVICES.put("com.evvalio.apps.addons.sad/createPartition", SADService::createPartition);
		SERVICES.put("com.evvalio.apps.addons.sad/getPartition", SADService::getPartition);
		SERVICES.put("com.evvalio.apps.addons.sad/listPartitions", SADService::listPartitions);
		SERVICES.put("com.evvalio.apps.addons.sad/executePartition", SADService::executePartition);
		SERVICES.put("com.evvalio.apps.addons.sad/removePartition", SADService::removePartition);
		SERVICES.put("com.evvalio.apps.addons.sad/reloadGlobalLinkOfPartition", SADService::reloadGlobalLinkOfPartition);
		SERVICES.put("com.evvalio.apps.addons.sad/queryPartitionIndexByProcessInstId", SADService::queryPartitionIndexByProcessInstId);
		SERVICES.put("com.evvalio.apps.addons.sad/queryPartitionIndexByTaskInstId", SADService::queryPartitionIndexByTaskInstId);
		SERVICES.put("com.evvalio.apps.addons.workcalendar/calcWorkday", WorkCalendarService::calcWorkday);
		SERVICES.put("com.evvalio.apps.addons.workcalendar/calcEndTime", WorkCalendarService::calcEndTime);
	}

	public static ASLPExecuter createService() {
		return new ASLPExecuter();
	}

	public ResponseObject call(AppContext source, String aslp, Map<String, Object> params) {
		if (source == null) {
			return ResponseObject.newErrResponse("ASLP调用方应用不存在");
		}
		String address = aslp.startsWith("aslp://") ? aslp.substring("aslp://".length()) : aslp;
		String appId = address.indexOf('/') == -1 ? address : address.substring(0, address.indexOf('/'));
		AppContext target = AppsAPIManager.getInstance().getAppContext(appId);
		if (target == null || !"install".equals(target.getWarehouse()) || !"ACTIVE".equals(target.getRuntimeState())) {
			return ResponseObject.newErrResponse("应用未安装或未启动：" + appId);
		}
		BiFunction<AppContext, Map<String, Object>, ResponseObject> service = SERVICES.get(address);
		if (service == null) {
			return ResponseObject.newErrResponse("ASLP服务不存在：" + aslp);
		}
		try {
			return service.apply(source, params);
		} catch (AWSException e) {
			return ResponseObject.newErrResponse(e.getMessage());
		}
	}

	/** The call runs on a pool thread; its response is dropped. */
	public void asynCall(AppContext source, String aslp, Map<String, Object> params) {
		ThreadMgr.submit(() -> call(source, aslp, params));
	}
}
