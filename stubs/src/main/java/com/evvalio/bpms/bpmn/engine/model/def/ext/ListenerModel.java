/*
 * Stand-in for the platform's event listener of a user task, which is not in this repository: a
 * plain bean that the project only hands on (a user task keeps its listeners by event name), so it
 * carries no fields of its own.
 */
package com.evvalio.bpms.bpmn.engine.model.def.ext;

public class ListenerModel {
}
