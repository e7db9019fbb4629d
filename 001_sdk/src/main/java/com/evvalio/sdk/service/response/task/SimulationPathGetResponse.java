/*
 * JAXB root element whose data is a list of SimulationPath entries, kept in the order the caller's
 * list has; null until setData runs.
 */
package com.evvalio.sdk.service.response.task;

import com.evvalio.sdk.service.model.SimulationPath;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the steps of a simulated route.
 */
@XmlRootElement
public class SimulationPathGetResponse {
	private List<SimulationPath> data;

	public List<SimulationPath> getData() {
		return data;
	}

	public void setData(List<SimulationPath> data) {
		this.data = data;
	}
}
