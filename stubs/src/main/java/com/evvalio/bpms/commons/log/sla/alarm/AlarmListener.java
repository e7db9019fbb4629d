/*
 * Stand-in for the platform's SLA alarm listener, which is not in this repository: told of each
 * alarm that is raised.
 */
package com.evvalio.bpms.commons.log.sla.alarm;

import com.evvalio.bpms.commons.log.sla.model.SLAAlarmEvent;

public interface AlarmListener {

	void onAlarm(SLAAlarmEvent event);
}
