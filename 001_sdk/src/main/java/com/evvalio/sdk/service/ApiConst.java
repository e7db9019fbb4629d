/*
 * Holds the web parameter name that ConfApi uses for its optional instance-name arguments.
 */
package com.evvalio.sdk.service;

public interface ApiConst {
	
	/**
	 * 平行云系统自身的实例名称
	 */
	String BPM_INST_KEY = "BPMInstanceName";
	
}
