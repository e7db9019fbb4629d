/*
 * Stand-in for the platform's BPMN definitions, which are not in this repository: the processes
 * read from one designer JSON.
 */
package com.evvalio.bpms.bpmn.modeler.model;

import java.util.ArrayList;
import java.util.List;

public class Definitions {

	private List<Process> processes = new ArrayList<Process>();

	public List<Process> getProcesses() {
		return processes;
	}
}
