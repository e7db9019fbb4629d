/*
 * Stand-in for the platform's password history entry, which is not in this repository: a plain
 * bean, one password an account had, in stored form.
 */
package com.evvalio.bpms.org.model;

public class UserPwdCycleModel {

	private final String password;

	public UserPwdCycleModel(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}
}
