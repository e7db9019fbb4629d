/*
 * Stand-in for what the platform's SLA collection data of a minute, an hour and a day share: the
 * pushes of one metric in one period (the period as yyyy-MM-dd HH:mm, yyyy-MM-dd HH or
 * yyyy-MM-dd), how many there were and their average value.
 */
package com.evvalio.bpms.commons.log.sla.model;

public class SLACollectionData {

	private String metricId;
	private String time;
	private int count;
	private double value;

	public String getMetricId() {
		return metricId;
	}

	public void setMetricId(String metricId) {
		this.metricId = metricId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
