/*
 * Stand-in for the platform's cost (monitoring) rule of a user task, which is not in this repository: a plain
 * bean that the project only hands on, so it carries no fields of its own.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class MonitoringModel {
}
