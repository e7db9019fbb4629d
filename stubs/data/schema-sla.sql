-- Stand-in schema of the SLA collection data (group SLA): one row per metric push of
-- PushMetricDataCollector (the server instance, the metric, when, and the measured value); the
-- collection data DAOs group it by minute, hour and day.
CREATE TABLE IF NOT EXISTS SYS_SLA_DATA (
	INSTNAME VARCHAR(255) DEFAULT '',
	METRICID VARCHAR(255) DEFAULT '',
	COLLECTTIME TIMESTAMP,
	TAKEVALUE DOUBLE DEFAULT 0
);
