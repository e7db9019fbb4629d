/*
 * Stand-in for the platform's connection pool interface, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.Connection;
import java.util.List;

import com.evvalio.bpms.commons.database.tomcat.PoolTrackModel;
import com.evvalio.exception.AWSDataAccessException;

public interface PoolInterface {

	Connection getConnection() throws AWSDataAccessException;

	/** The connections handed out and not yet closed. */
	List<PoolTrackModel> getTrack();
}
