/*
 * Stand-in for the platform's logging set-up, which is not in this repository. LogAPI loads it by
 * name; the SLF4J binding on the class path does the logging here, set up by the stand-in's
 * log4j.properties, so there is nothing to set up in this class.
 */
package com.evvalio.bpms.commons.log.logging;

public class AWSLogger {
}
