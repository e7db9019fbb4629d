/*
 * Stand-in for the platform's database helper of the same name, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionCallback<T> {

	T doInConnection(Connection conn) throws SQLException;
}
