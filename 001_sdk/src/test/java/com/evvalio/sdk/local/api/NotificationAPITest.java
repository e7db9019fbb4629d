/*
 * Drives the notification API and confirms each delivery by reading the app log of the app that
 * received it. start creates the user notiftest-bob only when getUser finds none, so repeated runs
 * reuse the user. The second test stops apps by setting their runtime state and restores ACTIVE in
 * finally, so that later tests still find them running.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.wechat.bean.WechatMessage;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.SDK;

/**
 * Notifications: messages, mails, templates, WeChat and DingTalk through the apps that deliver them (each
 * writes what it delivers into its app log).
 */
public class NotificationAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		if (SDK.getORGAPI().getUser("notiftest-bob") == null) {
			String deptId = SDK.getORGAPI().createDepartment("company1", "NotifTest", "NT01", "", "0", "", "");
			SDK.getORGAPI().createUser(deptId, "notiftest-bob", "Bob", "role1", "secret", false);
		}
	}

	/**
	 * The app path and "logs/app.log" are joined without a separator, so getPath must end with
	 * one. A missing file yields "", which makes the contains checks fail instead of throwing.
	 */
	static String log(String appId) throws Exception {
		File f = new File(SDK.getAppAPI().getAppContext(appId).getPath() + "logs/app.log");
		return f.exists() ? FileUtils.readFileToString(f, StandardCharsets.UTF_8) : "";
	}

	@Test
	public void messagesMailsAndTemplatesReachTheirApps() throws Exception {
		NotificationAPI api = SDK.getNotificationAPI();
		assertTrue(api.isSystemMessageAvaliable());
		// Two space-separated receivers; the log gets one line per receiver with admin as sender,
		// as the next two checks show.
		assertTrue(api.sendSystemMessage("admin notiftest-bob", "notiftest hello", "warning"));
		String messages = log("com.evvalio.apps.notification");
		assertTrue(messages, messages.contains("[warning][系统消息] admin -> notiftest-bob: notiftest hello"));
		assertTrue(messages.contains("admin -> admin: notiftest hello"));
		// The two ";"-separated receivers stay one string in the log line, and attachment names
		// follow the subject in brackets.
		assertTrue(api.sendEMailSync("a@127.0.0.1", "x@127.0.0.1;y@127.0.0.1", "", "notiftest-sync", "<b>hi</b>", Collections.singletonMap("f.txt", new byte[] { 1 })));
		assertTrue(log("com.evvalio.apps.addons.mail").contains("mail a@127.0.0.1 -> x@127.0.0.1;y@127.0.0.1: notiftest-sync [f.txt]"));
		assertTrue(api.sendEMailAsync("a@127.0.0.1", "z@127.0.0.1", "", "notiftest-async", "hi"));
		// The async send returns before delivery, so this polls the mail log every 20 ms, at most
		// 1500 times (about 30 s).
		for (int i = 0; i < 1500 && !log("com.evvalio.apps.addons.mail").contains("-> z@127.0.0.1: notiftest-async"); i++) {
			Thread.sleep(20);
		}
		assertTrue(log("com.evvalio.apps.addons.mail").contains("-> z@127.0.0.1: notiftest-async"));
		assertTrue(api.createEmailTemplate("notiftest-tpl", "x@127.0.0.1", "", "Title", "Body", "1", true, true).isOk());
		assertTrue(api.getEmailTemplate("notiftest-tpl").toString().contains("\"email_title\":\"Title\""));
		// The inner mail call answers with a JSON string, so success is judged by its result
		// field.
		assertTrue(api.sendKuaiYouMail("admin", "notiftest-bob", "admin", "notiftest-inner", "hi").contains("\"result\":\"ok\""));
		assertTrue(log("com.evvalio.apps.kuaiyou").contains("mail admin -> admin: notiftest-inner"));
		WechatMessage wechat = new WechatMessage();
		wechat.setTouser("notiftest-bob");
		wechat.setContent("notiftest-wechat");
		assertTrue(api.sendWechatSync(wechat, "corp", "agent"));
		// The message is logged as JSON with msgtype text added and its keys in alphabetical
		// order.
		assertTrue(log("com.evvalio.apps.wechat").contains("message corp/agent: {\"content\":\"notiftest-wechat\",\"msgtype\":\"text\",\"touser\":\"notiftest-bob\"}"));
		assertTrue(api.sendDingdingSync("corp", "agent", "notiftest-bob", "notiftest-ding"));
		assertTrue(log("com.evvalio.apps.dingding").contains("notification corp/agent -> notiftest-bob: notiftest-ding"));
	}

	@Test
	public void refusedReceiversAndMissingApps() {
		NotificationAPI api = SDK.getNotificationAPI();
		// An unknown receiver makes sendMessage return false rather than throw.
		assertFalse(api.sendMessage("admin", "notiftest-nobody", "hi"));
		try {
			// An empty receiver list throws AWSForbiddenException with a fixed message instead of
			// returning false.
			api.sendEMailSync("a@127.0.0.1", "", "", "s", "c");
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("收件人不能为空", e.getMessage());
		}
		AppContext ding = SDK.getAppAPI().getAppContext("com.evvalio.apps.dingding");
		// With the app's runtime state set to STOPPED the send throws; finally sets it back even
		// if the assertion fails.
		ding.setRuntimeState("STOPPED");
		try {
			api.sendDingdingSync("corp", "agent", "admin", "hi");
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("钉钉集成应用未安装或未启动", e.getMessage());
		} finally {
			ding.setRuntimeState("ACTIVE");
		}
		AppContext center = SDK.getAppAPI().getAppContext("com.evvalio.apps.notification");
		// Stopping the notification app flips isSystemMessageAvaliable to false and makes
		// sendSystemMessage throw.
		center.setRuntimeState("STOPPED");
		try {
			assertFalse(api.isSystemMessageAvaliable());
			api.sendSystemMessage("admin", "hi", "info");
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("通知中心应用未安装", e.getMessage());
		} finally {
			center.setRuntimeState("ACTIVE");
		}
	}
}
