/*
 * Stand-in for the platform's SLA collection data of an hour, which is not in this repository (see
 * SLACollectionData).
 */
package com.evvalio.bpms.commons.log.sla.model;

public class SLACollectionDataOfHour extends SLACollectionData {
}
