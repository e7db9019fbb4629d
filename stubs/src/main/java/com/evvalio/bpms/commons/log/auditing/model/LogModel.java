/*
 * Stand-in for the platform's audit log model, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.commons.log.auditing.model;

public class LogModel {

	private String logChannel;
	private String logCatalog;
	private String op;
	private String opUser;
	private String logObj;
	private String opInfo;
	private String opIp;
	private String opLevel;

	public String getLogChannel() {
		return logChannel;
	}

	public void setLogChannel(String logChannel) {
		this.logChannel = logChannel;
	}

	public String getLogCatalog() {
		return logCatalog;
	}

	public void setLogCatalog(String logCatalog) {
		this.logCatalog = logCatalog;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getOpUser() {
		return opUser;
	}

	public void setOpUser(String opUser) {
		this.opUser = opUser;
	}

	public String getLogObj() {
		return logObj;
	}

	public void setLogObj(String logObj) {
		this.logObj = logObj;
	}

	public String getOpInfo() {
		return opInfo;
	}

	public void setOpInfo(String opInfo) {
		this.opInfo = opInfo;
	}

	public String getOpIp() {
		return opIp;
	}

	public void setOpIp(String opIp) {
		this.opIp = opIp;
	}

	public String getOpLevel() {
		return opLevel;
	}

	public void setOpLevel(String opLevel) {
		this.opLevel = opLevel;
	}
}
