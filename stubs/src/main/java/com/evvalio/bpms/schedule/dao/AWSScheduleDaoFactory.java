/*
 * Stand-in for the platform's scheduled job DAO factory, which is not in this repository.
 */
package com.evvalio.bpms.schedule.dao;

public class AWSScheduleDaoFactory {

	public static AWSScheduleDao creatAWSSchedule() {
		return new AWSScheduleDao();
	}
}
