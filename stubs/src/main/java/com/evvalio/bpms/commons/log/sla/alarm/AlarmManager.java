/*
 * Stand-in for the platform's SLA alarm manager, which is not in this repository: the registered
 * listeners, told of every alarm that SLAAlarmEventDao stores.
 */
package com.evvalio.bpms.commons.log.sla.alarm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.evvalio.bpms.commons.log.sla.model.SLAAlarmEvent;

public class AlarmManager {

	private static final AlarmManager INSTANCE = new AlarmManager();

	private final List<AlarmListener> listeners = new CopyOnWriteArrayList<AlarmListener>();

	public static AlarmManager getInstance() {
		return INSTANCE;
	}

	public void register(AlarmListener listener) {
		listeners.add(listener);
	}

	public void unRegister(AlarmListener listener) {
		listeners.remove(listener);
	}

	public void fire(SLAAlarmEvent event) {
		for (AlarmListener l : listeners) {
			l.onAlarm(event);
		}
	}
}
