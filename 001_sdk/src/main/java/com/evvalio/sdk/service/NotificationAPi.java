/*
 * Exposes notification operations (system messages, user messages, internet e-mail sent
 * synchronously or asynchronously, and inner mail) both as OPENAPI controller mappings and as a
 * SOAP web service. Each method builds a fresh response object, calls the matching method on the
 * notification API from SDK with its arguments unchanged, and stores the returned value as the
 * response data. No state is kept between calls, so the methods can be called in any order.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.StringResponse;

import java.util.Map;

import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Notification API", desc = "通知中心接口")
@WebService(serviceName = "NotificationAPi")
public class NotificationAPi {
	@Mapping(value = "notification.sysmsg.check", desc = "系统消息是否可用")
	public BoolResponse isSystemMessageAvaliable() {
		BoolResponse r = new BoolResponse();
		// The response holds only the boolean from the SDK; nothing here catches exceptions, so a
		// failure in that call propagates out of this method instead of becoming a false result.
		r.setData(SDK.getNotificationAPI().isSystemMessageAvaliable());
		return r;
	}

	@Mapping(value = "notification.sysmsg.send", desc = "以admin身份给用户发送一条系统消息。要正常使用该API，需要当前AWS PaaS安装了\"通知中心\"应用（appId:com.evvalio.apps.notification)")
	public BoolResponse sendSystemMessage(@WebParam(name = "to") @Param(desc = "消息接收人账户，一个或多个合法的AWS登录账户（多个使用空格隔开）") String to, @WebParam(name = "content") @Param(desc = "消息内容，最长2000字符，不支持HTML语法") String content, @WebParam(name = "level") @Param(desc = "支持info/error/warning三种类型,默认为info") String level, @WebParam(name = "toMobile") @Param(desc = "是否向移动端设备发送") boolean toMobile) {
		BoolResponse r = new BoolResponse();
		// The parameter descriptions give space-separated accounts in to, info as the default
		// level and a 2000-character content limit, but none of these is applied here because
		// every value is forwarded unchanged.
		r.setData(SDK.getNotificationAPI().sendSystemMessage(to, content, level, toMobile));
		return r;
	}

	@Mapping(value = "notification.msg.send", desc = "给用户发送一条消息。要正常使用该API，需要当前AWS PaaS安装了\"通知中心\"应用（appId:com.evvalio.apps.notification)")
	public BoolResponse sendMessage(@WebParam(name = "sender") @Param(desc = "发送人账户，一个合法的AWS登录账户") String sender, @WebParam(name = "to") @Param(desc = "消息接收人账户，一个或多个合法的AWS登录账户（多个使用空格隔开）") String to, @WebParam(name = "content") @Param(desc = "消息内容，最长2000字符，不支持HTML语法") String content, @WebParam(name = "level") @Param(desc = "支持info/error/warning三种类型,默认为info") String level, @WebParam(name = "toMobile") @Param(desc = "是否向移动端设备发送") boolean toMobile) {
		BoolResponse r = new BoolResponse();
		// Unlike sendSystemMessage, the sender account is passed through, so the message goes out
		// under that account rather than as admin.
		r.setData(SDK.getNotificationAPI().sendMessage(sender, to, content, level, toMobile));
		return r;
	}

	@Mapping(value = "notification.email.sync.send", desc = "发送一封含附件的互联网电子邮件(同步)")
	public BoolResponse sendEMailSync(@WebParam(name = "from") @Param(desc = "邮件来自，一个外部邮件地址,一般商业服务器（如qq、163）不允许from和权限验证的用户不同，传null或\"\"默认使用权限验证用户作为from") String from, @WebParam(name = "to") @Param(desc = "邮件接收人，多个用;隔开") String to, @WebParam(name = "cc") @Param(desc = "邮件抄送人，多个用;隔开") String cc, @WebParam(name = "subject") @Param(desc = "主题") String subject, @WebParam(name = "content") @Param(desc = "内容，支持HTML语法") String content, @WebParam(name = "files") @Param(desc = "附件，key是附件名/value是附件字节") Map<String, byte[]> files) {
		BoolResponse r = new BoolResponse();
		// The sync and async mail methods share one signature and differ only in the SDK method
		// they call; to and cc separate addresses with semicolons, not the spaces used by the
		// account-based methods.
		r.setData(SDK.getNotificationAPI().sendEMailSync(from, to, cc, subject, content, files));
		return r;
	}

	@Mapping(value = "notification.email.async.send", desc = "发送一封含附件的互联网电子邮件(异步)")
	public BoolResponse sendEMailAsync(@WebParam(name = "from") @Param(desc = "邮件来自，一个外部邮件地址,一般商业服务器（如qq、163）不允许from和权限验证的用户不同，传null或\"\"默认使用权限验证用户作为from") String from, @WebParam(name = "to") @Param(desc = "邮件接收人，多个用;隔开") String to, @WebParam(name = "cc") @Param(desc = "邮件抄送人，多个用;隔开") String cc, @WebParam(name = "subject") @Param(desc = "主题") String subject, @WebParam(name = "content") @Param(desc = "内容，支持HTML语法") String content, @WebParam(name = "files") @Param(desc = "附件，key是附件名/value是附件字节") Map<String, byte[]> files) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getNotificationAPI().sendEMailAsync(from, to, cc, subject, content, files));
		return r;
	}

	@Mapping(value = "notification.innermail.send", desc = "发送一封内部电子邮件。要正常使用该API，需要当前AWS PaaS安装了\"内部邮件\"应用（appId:com.evvalio.apps.email)")
	public StringResponse sendInnerMail(@WebParam(name = "sender") @Param(desc = "发送人账户，一个合法的AWS登录账户") String sender, @WebParam(name = "to") @Param(desc = "邮件接收人账户，一个或多个合法的AWS登录账户（多个使用空格隔开）") String to, @WebParam(name = "cc") @Param(desc = "邮件CC账户，一个或多个合法的AWS登录账户（多个使用空格隔开）") String cc, @WebParam(name = "subject") @Param(desc = "主题") String subject, @WebParam(name = "content") @Param(desc = "内容，支持HTML语法") String content, @WebParam(name = "files") @Param(desc = "附件，key是附件名/value是附件字节") Map<String, byte[]> files) {
		StringResponse r = new StringResponse();
		// Returns a StringResponse rather than a BoolResponse because the data comes from
		// sendKuaiYouMail; files maps attachment names to their bytes and is handed over as the
		// same map reference.
		r.setData(SDK.getNotificationAPI().sendKuaiYouMail(sender, to, cc, subject, content, files));
		return r;
	}
}
