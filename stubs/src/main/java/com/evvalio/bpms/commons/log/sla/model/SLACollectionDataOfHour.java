/*
 * Stand-in for the platform's SLA collection data of an hour, which is not in this repository. Metric
 * collection does not run on this machine, so no such data exists (see SLACollectionDataHDao).
 */
package com.evvalio.bpms.commons.log.sla.model;

public class SLACollectionDataOfHour {
}
