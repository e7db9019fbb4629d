/*
 * Stand-in for the platform's SLA configuration, which is not in this repository: the metrics of
 * sla-metrics.json in the data folder (a JSON array of ResourceMetric).
 */
package com.evvalio.bpms.server.conf.sla;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.server.AWSEngine;

public class AWSSLAConf {

	private static List<ResourceMetric> metrics;

	private static synchronized List<ResourceMetric> load() {
		if (metrics == null) {
			try {
				metrics = JSON.parseArray(FileUtils.readFileToString(new File(AWSEngine.getDataDir(), "sla-metrics.json"), StandardCharsets.UTF_8), ResourceMetric.class);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return metrics;
	}

	/** The metrics by id. */
	public static Map<String, ResourceMetric> getMetrics() {
		Map<String, ResourceMetric> map = new LinkedHashMap<String, ResourceMetric>();
		for (ResourceMetric m : load()) {
			map.put(m.getId(), m);
		}
		return map;
	}

	/** The metrics in the order of their orderIndex. */
	public static List<ResourceMetric> getMetricsOfSort() {
		List<ResourceMetric> list = new java.util.ArrayList<ResourceMetric>(load());
		list.sort(Comparator.comparingInt(ResourceMetric::getOrderIndex));
		return list;
	}
}
