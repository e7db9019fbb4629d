/*
 * Stand-in for the platform's SLA metric definition, which is not in this repository: a plain
 * bean (id, name, unit, place in the sorted list).
 */
package com.evvalio.bpms.server.conf.sla;

public class ResourceMetric {

	private String id;
	private String name;
	private String unit;
	private int orderIndex;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}
}
