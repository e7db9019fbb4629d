/*
 * Stand-in for the platform's work calendar app, which is not in this repository. There is one
 * calendar, the default one (empty wcKey, same for every uid): the work days and the daily work
 * time are this app's properties workDays (1 = Monday ... 7 = Sunday) and workTime ("HH:mm-HH:mm").
 * Holidays and time rules are not kept here.
 */
package com.evvalio.apps.addons.workcalendar;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.util.UtilString;

public class WorkCalendarService {

	private static final String APP_ID = "com.evvalio.apps.addons.workcalendar";

	/** The work time between startTime and endTime, as workMillisecond (Long) and workDay (Float). */
	public static ResponseObject calcWorkday(AppContext source, Map<String, Object> params) {
		ResponseObject ro = check(params);
		if (ro != null) {
			return ro;
		}
		long start = ((Date) params.get("startTime")).getTime();
		long end = ((Date) params.get("endTime")).getTime();
		if (end < start) {
			return ResponseObject.newErrResponse("结束时间早于开始时间");
		}
		long work = 0;
		for (LocalDate d = date(start); !d.isAfter(date(end)); d = d.plusDays(1)) {
			if (isWorkDay(d)) {
				work += Math.max(0, Math.min(end, at(d, workTime()[1])) - Math.max(start, at(d, workTime()[0])));
			}
		}
		return ResponseObject.newOkResponse().put("workMillisecond", work).put("workDay", (float) work / dayLength());
	}

	/** The time at which workDay days and workMillisecond of work time after startTime end, as endTime (Long). */
	public static ResponseObject calcEndTime(AppContext source, Map<String, Object> params) {
		ResponseObject ro = check(params);
		if (ro != null) {
			return ro;
		}
		if (!UtilString.isEmpty((String) params.get("timeRule"))) {
			return ResponseObject.newErrResponse("时间规则不存在：" + params.get("timeRule"));
		}
		long time = ((Date) params.get("startTime")).getTime();
		long rest = (long) (((Number) params.get("workDay")).floatValue() * dayLength()) + ((Number) params.get("workMillisecond")).longValue();
		for (LocalDate d = date(time); rest > 0; d = d.plusDays(1)) {
			if (isWorkDay(d)) {
				long from = Math.max(time, at(d, workTime()[0]));
				long to = at(d, workTime()[1]);
				if (from + rest <= to) {
					time = from + rest;
					rest = 0;
				} else if (from < to) {
					rest -= to - from;
				}
			}
		}
		return ResponseObject.newOkResponse().put("endTime", time);
	}

	private static ResponseObject check(Map<String, Object> params) {
		if (!UtilString.isEmpty((String) params.get("wcKey"))) {
			return ResponseObject.newErrResponse("工作日历不存在：" + params.get("wcKey"));
		}
		if (UtilString.isEmpty(AppsAPIManager.getInstance().getProperty(APP_ID, "workDays"))) {
			return ResponseObject.newErrResponse("工作日历没有工作日");
		}
		return null;
	}

	private static boolean isWorkDay(LocalDate d) {
		List<String> days = Arrays.asList(AppsAPIManager.getInstance().getProperty(APP_ID, "workDays").split("\\s*,\\s*"));
		return days.contains(String.valueOf(d.getDayOfWeek().getValue()));
	}

	private static LocalTime[] workTime() {
		String[] t = AppsAPIManager.getInstance().getProperty(APP_ID, "workTime").split("-");
		return new LocalTime[] { LocalTime.parse(t[0].trim()), LocalTime.parse(t[1].trim()) };
	}

	private static long dayLength() {
		return (workTime()[1].toSecondOfDay() - workTime()[0].toSecondOfDay()) * 1000L;
	}

	private static LocalDate date(long time) {
		return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	private static long at(LocalDate d, LocalTime t) {
		return d.atTime(t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
