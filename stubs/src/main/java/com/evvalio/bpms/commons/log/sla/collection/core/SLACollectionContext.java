/*
 * Stand-in for the platform's SLA collection context, which is not in this repository: what one
 * measured call hands to the metric collector, with the value it measured.
 */
package com.evvalio.bpms.commons.log.sla.collection.core;

public abstract class SLACollectionContext {

	public abstract double getValue();
}
