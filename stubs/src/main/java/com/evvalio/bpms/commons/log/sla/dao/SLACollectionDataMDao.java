/*
 * Stand-in for the platform's SLA collection data DAO (per minute), which is not in this repository:
 * the pushes that PushMetricDataCollector keeps, grouped by metric and minute (yyyy-MM-dd HH:mm).
 * Its query serves the hour and day DAOs too.
 */
package com.evvalio.bpms.commons.log.sla.dao;

import java.util.List;
import java.util.function.Supplier;

import com.evvalio.bpms.commons.log.sla.model.SLACollectionData;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfMinute;
import com.evvalio.bpms.util.DBSql;

public class SLACollectionDataMDao {

	private static final String MINUTE = "yyyy-MM-dd HH:mm";

	public List<SLACollectionDataOfMinute> queryByMetricId(String metricId) {
		return query(SLACollectionDataOfMinute::new, MINUTE, "METRICID=?", metricId);
	}

	public List<SLACollectionDataOfMinute> queryByMetricId(String instName, String metricId) {
		return query(SLACollectionDataOfMinute::new, MINUTE, "INSTNAME=? AND METRICID=?", instName, metricId);
	}

	public List<SLACollectionDataOfMinute> queryByTime(String time) {
		return query(SLACollectionDataOfMinute::new, MINUTE, "%s=?", time);
	}

	/**
	 * The pushes that match where (%s stands for the period), grouped by metric and by the period
	 * in the given format, in time order.
	 */
	static <T extends SLACollectionData> List<T> query(Supplier<T> type, String format, String where, Object... args) {
		String period = "FORMATDATETIME(COLLECTTIME, '" + format + "')";
		return DBSql.query("SELECT METRICID, " + period + ", COUNT(*), AVG(TAKEVALUE) FROM SYS_SLA_DATA WHERE " + String.format(where, period) + " GROUP BY METRICID, "
				+ period + " ORDER BY 2, 1", (rs, row) -> {
					T data = type.get();
					data.setMetricId(rs.getString(1));
					data.setTime(rs.getString(2));
					data.setCount(rs.getInt(3));
					data.setValue(rs.getDouble(4));
					return data;
				}, args);
	}
}
