/*
 * Stand-in for the platform's audit log levels, which is not in this repository.
 */
package com.evvalio.bpms.commons.security.logging.model;

public enum Level {

	INFO("info"), WARN("warn"), ERROR("error");

	private final String level;

	Level(String level) {
		this.level = level;
	}

	public String getLevel() {
		return level;
	}
}
