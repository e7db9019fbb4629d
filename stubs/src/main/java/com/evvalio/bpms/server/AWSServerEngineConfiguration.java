/*
 * Stand-in for the platform's engine configuration, which is not in this repository. The BPMN
 * engine's version is the setting bpmnEngineVersion of server.properties.
 */
package com.evvalio.bpms.server;

import com.evvalio.bpms.server.conf.server.AWSServerConf;

public class AWSServerEngineConfiguration {

	public static String getBpmnEngineVersion() {
		return AWSServerConf.getProperty("bpmnEngineVersion");
	}
}
