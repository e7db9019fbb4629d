/*
 * Stand-in for the platform's factory of form DAOs, which is not in this repository.
 */
package com.evvalio.bpms.form.design.dao;

public class FormDaoFactory {

	public static FormDao createForm() {
		return new FormDao();
	}
}
