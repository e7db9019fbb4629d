/*
 * Stand-in for the platform's database helper of the same name, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface BatchPreparedStatementSetter {

	void setValues(PreparedStatement ps, int i) throws SQLException;

	int getBatchSize();
}
