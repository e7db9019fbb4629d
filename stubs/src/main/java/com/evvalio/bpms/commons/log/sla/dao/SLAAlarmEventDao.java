/*
 * Stand-in for the platform's SLA alarm store, which is not in this repository: the alarms are kept
 * in memory, newest first; each stored alarm gets an id and time and is passed to AlarmManager's
 * listeners. Pages start at row 0.
 */
package com.evvalio.bpms.commons.log.sla.dao;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import com.evvalio.bpms.commons.log.sla.alarm.AlarmManager;
import com.evvalio.bpms.commons.log.sla.model.SLAAlarmEvent;
import com.evvalio.bpms.commons.log.sla.model.impl.SLAAlarmEventModel;
import com.evvalio.bpms.util.UUIDGener;

public class SLAAlarmEventDao {

	private static final List<SLAAlarmEvent> EVENTS = new ArrayList<SLAAlarmEvent>();

	public void insert(SLAAlarmEventModel model) {
		model.setId(UUIDGener.getUUID());
		model.setAlarmTime(new Timestamp(System.currentTimeMillis()));
		synchronized (EVENTS) {
			EVENTS.add(0, model);
		}
		AlarmManager.getInstance().fire(model);
	}

	/** The alarms of an instance; none is marked read here. */
	public int countOfNoRead(String instName) {
		return select(e -> Objects.equals(e.getInstName(), instName), 0, Integer.MAX_VALUE).size();
	}

	public List<SLAAlarmEvent> query(int firstRow, int rowCount) {
		return select(e -> true, firstRow, rowCount);
	}

	public List<SLAAlarmEvent> queryByInstName(String instName, int firstRow, int rowCount) {
		return select(e -> Objects.equals(e.getInstName(), instName), firstRow, rowCount);
	}

	public List<SLAAlarmEvent> queryByMetricId(String metricId, int firstRow, int rowCount) {
		return select(e -> Objects.equals(e.getMetricId(), metricId), firstRow, rowCount);
	}

	public List<SLAAlarmEvent> queryByMetricId(String instName, String metricId, int firstRow, int rowCount) {
		return select(e -> Objects.equals(e.getInstName(), instName) && Objects.equals(e.getMetricId(), metricId), firstRow, rowCount);
	}

	private static List<SLAAlarmEvent> select(Predicate<SLAAlarmEvent> filter, int firstRow, int rowCount) {
		List<SLAAlarmEvent> list = new ArrayList<SLAAlarmEvent>();
		synchronized (EVENTS) {
			int row = 0;
			for (SLAAlarmEvent e : EVENTS) {
				if (filter.test(e) && row++ >= firstRow && list.size() < rowCount) {
					list.add(e);
				}
			}
		}
		return list;
	}
}
