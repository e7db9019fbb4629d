/*
 * Checks SLAAPI on a started platform: the metric catalogue, the per-minute, per-hour and per-day
 * counts built from connector calls, and alarms that are both stored and passed to registered
 * listeners. Counts are compared with values read before each action, so records left by earlier
 * runs do not change the outcome.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.commons.log.sla.alarm.AlarmListener;
import com.evvalio.bpms.commons.log.sla.model.SLAAlarmEvent;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfDay;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfMinute;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.sdk.local.SDK;

/**
 * SLA metrics, collected data and alarms.
 */
public class SLAAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void metricsAndTheirNames() {
		SLAAPI api = SDK.getSLAAPI();
		// The test relies on getMetrics listing jvm.thread first.
		assertEquals("jvm.thread", api.getMetrics().get(0).getId());
		assertEquals("MB", api.getMetric("jvm.memory").getUnit());
		assertEquals("JVM内存使用", api.getMetricName("jvm.memory", "cn"));
	}

	@Test
	public void connectorPushesAreGroupedByMinuteHourAndDay() {
		SLAAPI api = SDK.getSLAAPI();
		// The day count before the calls is the baseline, since earlier runs may already have
		// counted executions.
		int before = api.queryDayDataByMetricId("CC.NC.execute").stream().mapToInt(SLACollectionDataOfDay::getCount).sum();
		SDK.getCCAPI().getNativeCallAPI().exec("true");
		SDK.getCCAPI().getNativeCallAPI().exec("true");
		// Each native call adds one to the CC.NC.execute count; this overload also filters by the
		// server instance name.
		List<SLACollectionDataOfDay> days = api.queryDayDataByMetricId(AWSServerConf.getInstanceName(), "CC.NC.execute");
		assertEquals(before + 2, days.stream().mapToInt(SLACollectionDataOfDay::getCount).sum());
		SLACollectionDataOfMinute minute = api.queryMinuteDataByMetricId("CC.NC.execute").get(0);
		// The first 10 characters of a minute's time are expected to equal the day's time, and the
		// first 13 name the hour queried below.
		assertEquals(days.get(0).getTime(), minute.getTime().substring(0, 10));
		assertTrue(api.queryHourDataByTime(minute.getTime().substring(0, 13)).stream().anyMatch(h -> h.getMetricId().equals("CC.NC.execute")));
		// An unknown metric gives an empty list, not an error.
		assertEquals(0, api.queryMinuteDataByMetricId("slatest-none").size());
	}

	@Test
	public void alarmsAreStoredNewestFirstAndToldToListeners() {
		SLAAPI api = SDK.getSLAAPI();
		String inst = AWSServerConf.getInstanceName();
		// Holds the alarm names the listener receives, in order.
		List<String> heard = new CopyOnWriteArrayList<String>();
		AlarmListener listener = e -> heard.add(e.getAlarmName());
		api.registerAlarmListener(listener);
		int unread = api.countAlarmDataOfNoRead(inst);
		api.throwAlarm("slatest-memory", "res1", 2, "jvm.memory", "slatest.app", 950.5, "over 900");
		api.throwAlarm("slatest-thread", "res2", 1, "jvm.thread", "slatest.app", 300, "over 200");
		api.unRegisterAlarmListener(listener);
		// Thrown after the listener is removed, so it is stored but not heard: heard holds two
		// names while the unread count grows by three.
		api.throwAlarm("slatest-late", "res3", 1, "jvm.thread", "slatest.app", 301, "over 200");
		assertEquals("[slatest-memory, slatest-thread]", heard.toString());
		assertEquals(unread + 3, api.countAlarmDataOfNoRead(inst));
		// Alarms are listed newest first: offset 0 with size 1 for jvm.memory gives the only
		// memory alarm.
		SLAAlarmEvent memory = api.queryAlarmDataByMetricId(inst, "jvm.memory", 0, 1).get(0);
		assertEquals("slatest-memory", memory.getAlarmName());
		assertEquals(950.5, memory.getTakeValue(), 0);
		assertEquals("over 900", memory.getTakeDetail());
		assertEquals("res1", memory.getResourceId());
		assertEquals(2, memory.getAlarmLevel());
		// slatest-late is the newest jvm.thread alarm, so offset 1 skips it and the first row is
		// slatest-thread.
		assertEquals("slatest-thread", api.queryAlarmDataByMetricId("jvm.thread", 1, 5).get(0).getAlarmName());
		assertEquals("slatest-late", api.queryAlarmData(inst, 0, 2).get(0).getAlarmName());
		// Offset 1 with size 1 over all alarms skips slatest-late and returns slatest-thread.
		assertEquals("slatest-thread", api.queryAlarmData(1, 1).get(0).getAlarmName());
	}
}
