/*
 * Exercises the rule engine's @-expression evaluation on a started platform: expressions read the
 * current user, the process instance and its variables, form values through a UI context, and
 * working-time helpers. The class-level start must run first because every call goes through the
 * engine it boots. The shared RuleAPI and admin context are also set there once.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.sql.Timestamp;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.form.engine.FormEngineContext;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.ui.base.UIContext;
import com.evvalio.exception.AWSExpressionException;
import com.evvalio.sdk.local.SDK;

/**
 * Rules and @-expressions (RuleAPI).
 */
public class RuleAPITest {

	static RuleAPI rule;
	static UserContext admin;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		rule = SDK.getRuleAPI();
		admin = UserContext.fromUID("admin");
	}

	@Test
	public void expressionsOfUserInstanceAndVariables() {
		// Two instances of the same definition hold different "amount" values, so each expression
		// below must resolve against the instance id it is given.
		ProcessInstance p1 = SDK.getProcessAPI().createProcessInstance("obj_0000000000000000000000000evdemo1", "admin", "r1");
		ProcessInstance p2 = SDK.getProcessAPI().createProcessInstance("obj_0000000000000000000000000evdemo1", "admin", "r2");
		SDK.getProcessAPI().setVariable(p1.getId(), "amount", 42);
		SDK.getProcessAPI().setVariable(p2.getId(), "amount", 7);
		assertEquals("admin 42 " + p1.getId(), rule.executeAtScript("@uid @processvar(amount) @processInstId", admin, p1.getId(), null, null));
		// "k" is not stored on p2, so its "x" comes from the map passed as the last argument.
		assertEquals("7 x", rule.executeAtScript("@processvar(amount) @processvar(k)", admin, p2.getId(), null, Collections.singletonMap("k", "x")));
	}

	@Test
	public void scriptsWithoutAtFormValuesAndFailures() {
		String plain = "no expression";
		// assertSame: a script with no @ comes back as the very same string object.
		assertSame(plain, rule.executeAtScript(plain, admin));
		assertNull(rule.executeAtScript(null));
		// With no user context @uid resolves to nothing, while the unknown @nope(1) is kept as
		// written, leaving " @nope(1)".
		assertEquals(" @nope(1)", rule.executeAtScript("@uid @nope(1)"));
		UIContext ui = new UIContext(new FormEngineContext(admin, null, null, new BO().set("TITLE", "T1")), BOCache.getInstance().getBOItemModelByBOName("BO_EV_DEMO", "TITLE"));
		// Only the all-lower and all-upper $getForm spellings are expected to read TITLE ("T1");
		// the mixed-case spelling and AMOUNT stay as written.
		assertEquals("admin T1 T1 $GETForm(TITLE) $getForm(AMOUNT)", rule.executeAtScript("@uid $getForm(TITLE) $GETFORM(TITLE) $GETForm(TITLE) $getForm(AMOUNT)", ui));
		// With no @ in the script it is returned untouched, so $getForm is not resolved on its
		// own.
		assertEquals("$getForm(TITLE)", rule.executeAtScript("$getForm(TITLE)", ui));
		assertThrows(AWSExpressionException.class, () -> rule.executeAtScript("@uid", new UIContext(ui.getFormEngineContext(), null)));
		// Three days of milliseconds (259200000) are expected to give 2, so the result is not the
		// raw span divided by one day.
		assertEquals(2f, rule.executeDurationDay("admin", 0L, 3 * 86400000L), 0f);
		// The long and Timestamp overloads must give the same end time for the same start.
		assertEquals(new Timestamp(rule.executeEndTime("admin", 0L, 2f, 0L)), rule.executeEndTime("admin", new Timestamp(0L), 2f, 0L));
	}
}
