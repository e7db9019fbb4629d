/*
 * Checks the notification handlers through the OpenAPI runner: the system message check and send,
 * a user message to an unknown recipient, a synchronous mail with two attachments, and an inner
 * mail. The synchronous mail is verified by reading app.log under the logs folder of the mail
 * app's context path.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The notification handler (notification.*) through the OpenAPI runner.
 */
public class NotificationAPiTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Pairs the varargs as key then value; an odd count throws ArrayIndexOutOfBoundsException on
	 * the last key, and a repeated key keeps its last value.
	 */
	private static String call(String name, String... kv) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			values.put(kv[i], kv[i + 1]);
		}
		return OpenApiRunner.call(name, values);
	}

	@Test
	public void handlerSendsMessagesAndMails() throws Exception {
		assertEquals("{\"data\":true}", call("notification.sysmsg.check"));
		assertEquals("{\"data\":true}", call("notification.sysmsg.send", "to", "admin", "content", "notifapi hello", "level", "info", "toMobile", "true"));
		// A recipient that does not exist yields false rather than an exception.
		assertEquals("{\"data\":false}", call("notification.msg.send", "sender", "admin", "to", "notifapi-nobody", "content", "hi"));
		assertEquals("{\"data\":true}", call("notification.email.sync.send", "from", "a@127.0.0.1", "to", "b@127.0.0.1;c@127.0.0.1", "subject", "notifapi-mail",
				"content", "hi", "files", "{\"a.txt\":\"AQI=\",\"b.txt\":\"Aw==\"}"));
		String mails = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(SDK.getAppAPI().getAppContext("com.evvalio.apps.addons.mail").getPath(), "logs", "app.log")), "UTF-8");
		// The assertion accepts either order of the two attachment names in the log line, and on
		// failure it shows the whole log.
		assertTrue(mails, mails.contains("-> b@127.0.0.1;c@127.0.0.1: notifapi-mail [a.txt, b.txt]") || mails.contains("notifapi-mail [b.txt, a.txt]"));
		assertTrue(call("notification.innermail.send", "sender", "admin", "to", "admin", "subject", "s", "content", "c").contains("result\\\":\\\"ok"));
	}
}
