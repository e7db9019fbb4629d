/*
 * Stand-in for the platform's BO helper, which is not in this repository. Every BO lives in the
 * stand-in's H2 database.
 */
package com.evvalio.bpms.bo.design.util;

import java.sql.Connection;
import java.sql.SQLException;

import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.commons.database.ConnectionCallback;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.exception.AWSDataAccessException;

public class BOUtil {

	/** True for the platform's own database, named by an empty target. */
	public static boolean isLocal(String target) {
		return target == null || target.trim().isEmpty();
	}

	/** The kind of database the BO's table lives in. */
	public static String getSupply(BOModel model) {
		return "h2";
	}

	/** Runs action on a connection of the BO's database, closed afterwards. */
	public static <T> T execute(BOModel model, ConnectionCallback<T> action) {
		Connection conn = DBSql.open();
		try {
			return action.doInConnection(conn);
		} catch (SQLException e) {
			throw new AWSDataAccessException(e);
		} finally {
			DBSql.close(conn);
		}
	}
}
