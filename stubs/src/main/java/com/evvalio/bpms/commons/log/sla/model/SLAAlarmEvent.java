/*
 * Stand-in for the platform's SLA alarm event, which is not in this repository.
 */
package com.evvalio.bpms.commons.log.sla.model;

import java.sql.Timestamp;

public interface SLAAlarmEvent {

	String getId();

	String getAlarmName();

	int getAlarmLevel();

	String getMetricId();

	String getAppId();

	String getResourceId();

	String getInstName();

	double getTakeValue();

	String getTakeDetail();

	Timestamp getAlarmTime();
}
