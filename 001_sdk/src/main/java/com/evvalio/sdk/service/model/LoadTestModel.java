/*
 * Three plain argument slots, a string, an int and a string list, with no checks; the list is
 * stored and returned by reference.
 */
package com.evvalio.sdk.service.model;

import java.util.List;

/**
 * A complex argument for the load test API, returned unchanged.
 */
public class LoadTestModel {
	private String arg1;
	private int arg2;
	private List<String> args;

	public String getArg1() {
		return arg1;
	}

	public void setArg1(String arg1) {
		this.arg1 = arg1;
	}

	public int getArg2() {
		return arg2;
	}

	public void setArg2(int arg2) {
		this.arg2 = arg2;
	}

	public List<String> getArgs() {
		return args;
	}

	public void setArgs(List<String> args) {
		this.args = args;
	}
}
