/*
 * Sends notifications (system messages, mail, kuaiyou mail, WeChat and DingTalk messages) by first
 * checking that the receiving app is active, then putting the arguments into a parameter map and
 * calling that app's ASLP endpoint under the "_bpm.platform" app context. Synchronous variants use
 * callASLP and turn the ResponseObject into a result. Asynchronous variants use asynCallASLP and
 * return true as soon as the dispatch does not throw. Shorter overloads fill in defaults such as
 * sender "admin", level "info", toMobile true or null attachments, then delegate to a longer form.
 * Exceptions are wrapped by APIErrorHander.causeThrowable and thrown.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.commons.wechat.bean.WechatMessage;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.AppAPI;
import com.evvalio.sdk.local.api.NotificationAPI;

import java.util.HashMap;
import java.util.Map;

public class NotificationAPIImpl implements NotificationAPI {
	/**
	 * App IDs that isAppActive checks before the matching integration is called; they are public
	 * and non-final, so a value set on one instance changes that instance's checks.
	 */
	public String SMS_APPID = "com.evvalio.apps.addons.sms";
	public String MAIL_APPID = "com.evvalio.apps.addons.mail";
	public String WEIXIN_APPID = "com.evvalio.apps.wechat";
	public String DING_APPID = "com.evvalio.apps.dingding";

	@Override
	public boolean sendSystemMessage(String to, String content, String level) {
		// System messages use the fixed sender "admin"; the four-argument sendMessage then sets
		// toMobile to true.
		return sendMessage("admin", to, content, level);
	}

	@Override
	public boolean sendSystemMessage(String to, String content, String level, boolean toMobile) {
		return sendMessage("admin", to, content, level, toMobile);
	}

	@Override
	public boolean sendMessage(String sender, String to, String content) {
		// Level becomes "info", and the four-argument overload then sets toMobile to true, so this
		// call also pushes to mobile.
		return sendMessage(sender, to, content, "info");
	}

	@Override
	public boolean sendMessage(String sender, String to, String content, boolean toMobile) {
		return sendMessage(sender, to, content, "info", toMobile);
	}

	@Override
	public boolean isSystemMessageAvaliable() {
		// Only reports whether the notification app is active; sendMessage calls this before every
		// send.
		return SDK.getAppAPI().isActive("com.evvalio.apps.notification");
	}

	@Override
	public boolean sendMessage(String sender, String to, String content, String level, boolean toMobile) {
		// An inactive notification app raises a forbidden error instead of returning false, so
		// callers cannot tell "not installed" from "send failed" by the return value alone.
		if (!isSystemMessageAvaliable()) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("通知中心应用未安装"));
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sender", sender);
		// The recipient is passed through the org API's getUserId, and its result, not the raw
		// value of to, becomes targetIds.
		params.put("targetIds", SDK.getORGAPI().getUserId(to));
		params.put("content", content);
		params.put("level", level);
		params.put("systemName", "系统消息");
		params.put("toMobile", toMobile);
		
		// The call runs under the platform app context, not the caller's. Only isOk() decides the
		// result, so an error response yields false here, while the mail, WeChat and DingTalk sync
		// methods throw on the same response.
		ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
				"aslp://com.evvalio.apps.notification/sendMessage", params);
		return ro.isOk();
	}

	@Override
	public boolean sendMessage(String sender, String to, String content, String level) {
		// toMobile defaults to true, so every overload without that flag also sends to mobile.
		return sendMessage(sender, to, content, level, true);
	}

	@Override
	public boolean sendEMailSync(String from, String to, String cc, String subject, String content) {
		return sendEMailSync(from, to, cc, subject, content, null);
	}

	@Override
	public boolean sendEMailSyncByServer(String mailServerId, String from, String to, String cc, String subject,
			String content) {
		return this.sendEMailSyncByServer(mailServerId, from, to, cc, subject, content, null);
	}

	@Override
	public boolean sendEMailSyncByServer(String mailServerId, String from, String to, String cc, String subject,
			String content, Map<String, byte[]> files) {
		
		// A null or empty MAIL_APPID counts as active in isAppActive, so the check passes without
		// any lookup.
		if (!isAppActive(MAIL_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("邮件通知应用未安装或未启动"));
		}
		ResponseObject responseObject = null;
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("from", from);
			params.put("to", to);
			params.put("cc", cc);
			params.put("subject", subject);
			params.put("content", content);
			// files may be null (the five-argument overloads pass null) and is put into the map as
			// is.
			params.put("files", files);
			// Only the ByServer variants add mailServerId; the other mail methods leave this key
			// out of the map.
			params.put("mailServerId", mailServerId);
			responseObject = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
					"aslp://com.evvalio.apps.addons.mail/sendMail", params);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		// Three outcomes: isOk gives true, isErr throws AWSForbiddenException carrying the
		// response message, and a null response or one that is neither ok nor err gives false.
		if (responseObject != null && responseObject.isOk()) {
			return true;
		} else if (responseObject != null && responseObject.isErr()) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException(responseObject.getMsg()));
		} else {
			return false;
		}
	}

	@Override
	public boolean sendEMailAsyncByServer(String mailServerId, String from, String to, String cc, String subject,
			String content) {
		return this.sendEMailAsyncByServer(mailServerId, from, to, cc, subject, content, null);
	}

	@Override
	public boolean sendEMailAsyncByServer(String mailServerId, String from, String to, String cc, String subject,
			String content, Map<String, byte[]> files) {
		if (!isAppActive(MAIL_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("邮件通知应用未安装或未启动"));
		}
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("from", from);
			params.put("to", to);
			params.put("cc", cc);
			params.put("subject", subject);
			params.put("content", content);
			params.put("files", files);
			params.put("mailServerId", mailServerId);
			// The send result is never seen here. True means only that the asynchronous call was
			// dispatched without an exception, and a mail the mail app later rejects is not
			// reported back.
			SDK.getAppAPI().asynCallASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
					"aslp://com.evvalio.apps.addons.mail/sendMail", params);
			return true;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean sendEMailSync(String from, String to, String cc, String subject, String content,
			Map<String, byte[]> files) {
		if (!isAppActive(MAIL_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("邮件通知应用未安装或未启动"));
		}
		ResponseObject responseObject = null;
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("from", from);
			params.put("to", to);
			params.put("cc", cc);
			params.put("subject", subject);
			params.put("content", content);
			params.put("files", files);
			// Same parameters as the ByServer form except mailServerId, which is not put into the
			// map.
			responseObject = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
					"aslp://com.evvalio.apps.addons.mail/sendMail", params);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		// Same mapping as the ByServer variant: ok gives true, err throws with the response
		// message, anything else gives false.
		if (responseObject != null && responseObject.isOk()) {
			return true;
		} else if (responseObject != null && responseObject.isErr()) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException(responseObject.getMsg()));
		} else {
			return false;
		}
	}

	@Override
	public boolean sendEMailAsync(String from, String to, String cc, String subject, String content) {
		return sendEMailAsync(from, to, cc, subject, content, null);
	}

	@Override
	public boolean sendEMailAsync(String from, String to, String cc, String subject, String content,
			Map<String, byte[]> files) {
		if (!isAppActive(MAIL_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("邮件通知应用未安装或未启动"));
		}
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("from", from);
			params.put("to", to);
			params.put("cc", cc);
			params.put("subject", subject);
			params.put("content", content);
			params.put("files", files);
			SDK.getAppAPI().asynCallASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
					"aslp://com.evvalio.apps.addons.mail/sendMail", params);
			return true;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}

	}

	@Override
	public String sendKuaiYouMail(String sender, String to, String cc, String subject, String content) {
		return sendKuaiYouMail(sender, to, cc, subject, content, null);
	}

	@Override
	public String sendKuaiYouMail(String sender, String to, String cc, String subject, String content,
			Map<String, byte[]> files) {
		return sendKuaiYouMail(sender, to, cc, subject, content, files, null, null, null, null);
	}

	@Override
	public String sendKuaiYouMail(String sender, String to, String cc, String subject, String content,
			Map<String, byte[]> files, String relatedType, String relatedId1, String relatedId2, String relatedId3) {

		AppAPI appAPI = SDK.getAppAPI();
		String appId = "com.evvalio.apps.kuaiyou";
		AppContext appCtx = appAPI.getAppContext(appId);
		// This method looks up the app context itself instead of calling isAppActive. An exception
		// from this lookup is not caught, so it is thrown without causeThrowable wrapping.
		if (appCtx == null || !SDK.getAppAPI().isActive(appCtx)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("快邮应用未安装或未启动"));
		}
		ResponseObject responseObject = null;
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			// The kuaiyou endpoint uses its own key names: subject is sent as mailTitle and sender
			// as mailFrom.
			params.put("mailTitle", subject);
			params.put("to", to);
			params.put("cc", cc);
			params.put("mailFrom", sender);
			params.put("content", content);
			params.put("files", files);
			// The related type and three related IDs are passed through unchanged, and are null
			// when a shorter overload is used.
			params.put("relatedType", relatedType);
			params.put("relatedId1", relatedId1);
			params.put("relatedId2", relatedId2);
			params.put("relatedId3", relatedId3);
			responseObject = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
					"aslp://com.evvalio.apps.kuaiyou/sendKuaiYouMail", params);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		// Returns the response's string form instead of a boolean, so neither an ok nor an err
		// response throws, and the caller must inspect the text.
		return responseObject.toString();
	}

	/**
	 * An empty appId counts as active, a missing context counts as inactive, and any exception
	 * from the lookup or the isActive check returns false instead of propagating. For example, ""
	 * gives true, and an ID whose context lookup returns null gives false.
	 */
	public static boolean isAppActive(String appId) {
		try {
			if (UtilString.isEmpty(appId))
				return true;

			AppContext appContext = SDK.getAppAPI().getAppContext(appId);
			if (appContext == null)
				return false;

			boolean isActiv = SDK.getAppAPI().isActive(appContext);
			if (isActiv) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	@Override
	public ResponseObject getEmailTemplate(String templateId) throws RuntimeException {
		if (!isAppActive(MAIL_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("邮件通知应用未安装或未启动"));
		}
		ResponseObject responseObject = null;
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", templateId);
			responseObject = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
					"aslp://com.evvalio.apps.addons.mail/getTemplate", params);
			return responseObject;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public ResponseObject createEmailTemplate(String name, String to, String copyto, String email_title,
			String email_content, String type, boolean isdefault, boolean isvalid) throws RuntimeException {
		if (!isAppActive(MAIL_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("邮件通知应用未安装或未启动"));
		}
		ResponseObject responseObject = null;
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			// The template name is sent under the key "id", the same key getEmailTemplate uses for
			// templateId.
			params.put("id", name);
			params.put("to", to);
			params.put("copyto", copyto);
			params.put("email_title", email_title);
			params.put("email_content", email_content);
			params.put("type", type);
			// The two flags go in as Boolean values, not strings.
			params.put("isdefault", isdefault);
			params.put("isvalid", isvalid);
			responseObject = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"),
					"aslp://com.evvalio.apps.addons.mail/createTemplate", params);
			return responseObject;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public ResponseObject getSMSTemplate(String templateId) throws RuntimeException {
		return null;
	}

	@Override
	public boolean sendSMSSync(String sender, String mobileNo, String content) {
		return false;
	}

	@Override
	public boolean sendSMSAsync(String sender, String mobileNo, String content) {
		return false;
	}

	@Override
	public boolean sendWechatSync(WechatMessage message, String corpId, String agentId) {

		// A null or empty WEIXIN_APPID skips the lookup, because isAppActive returns true for it.
		if (!isAppActive(WEIXIN_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("企业微信集成应用未安装或未启动"));
		}

		ResponseObject responseObject = null;
		try {
			String aslp = "aslp://com.evvalio.apps.wechat/sendMessage";
			Map<String, Object> params = new HashMap<String, Object>();
			// message.toJson() runs inside the try, so a failure while serializing the message is
			// wrapped by causeThrowable like a call failure.
			params.put("message", message.toJson());
			params.put("corpId", corpId);
			params.put("agentId", agentId);
			responseObject = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), aslp, params);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}

		// Same mapping as the mail sync methods: ok gives true, err throws with the response
		// message, anything else gives false.
		if (responseObject != null && responseObject.isOk()) {
			return true;
		} else if (responseObject != null && responseObject.isErr()) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException(responseObject.getMsg()));
		} else {
			return false;
		}
	}

	@Override
	public boolean sendWechatAsync(WechatMessage message, String corpId, String agentId) {
		if (!isAppActive(WEIXIN_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("企业微信集成应用未安装或未启动"));
		}
		try {
			String aslp = "aslp://com.evvalio.apps.wechat/sendMessage";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("message", message.toJson());
			params.put("corpId", corpId);
			params.put("agentId", agentId);
			// Returns true once the asynchronous call is dispatched; the WeChat app's actual
			// result is not checked.
			SDK.getAppAPI().asynCallASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), aslp, params);
			return true;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * @description: 发送钉钉通知
	 * @param msgContent 通知内容
	 */
	@Override
	public boolean sendDingdingSync(String corpId, String agentId, String userid_list, String msgContent) {

		if (!isAppActive(DING_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("钉钉集成应用未安装或未启动"));
		}
		ResponseObject responseObject = null;
		try {
			String aslp = "aslp://com.evvalio.apps.dingding/sendNotification";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("msgContent", msgContent);
			params.put("corpId", corpId);
			// userid_list is passed on as one string, with no splitting or validation here.
			params.put("userid_list", userid_list);
			params.put("agentId", agentId);
			responseObject = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), aslp, params);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		// Same three-way mapping: ok gives true, err throws AWSForbiddenException with the
		// message, null or neither gives false.
		if (responseObject != null && responseObject.isOk()) {
			return true;
		} else if (responseObject != null && responseObject.isErr()) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException(responseObject.getMsg()));
		} else {
			return false;
		}
	}

	/**
	 * @description: 异步发送钉钉通知
	 * @param msgContent 通知内容
	 */
	@Override
	public boolean sendDingdingAsync(String corpId, String agentId, String userid_list, String msgContent) {
		if (!isAppActive(DING_APPID)) {
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("钉钉集成应用未安装或未启动"));
		}
		try {
			String aslp = "aslp://com.evvalio.apps.dingding/sendNotification";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("msgContent", msgContent);
			params.put("corpId", corpId);
			params.put("userid_list", userid_list);
			params.put("agentId", agentId);
			// Dispatch only: true means the call was queued without an exception, not that
			// DingTalk delivered it.
			SDK.getAppAPI().asynCallASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), aslp, params);
			return true;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}
}
