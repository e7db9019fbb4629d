/*
 * Stand-in for the platform's scheduled job cache, which is not in this repository: the store of
 * the scheduled jobs (kept in memory), written by AWSScheduleDao.
 */
package com.evvalio.bpms.schedule.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.evvalio.bpms.schedule.model.AWSScheduleModel;

public class AWSScheduleCache {

	private static final AWSScheduleCache INSTANCE = new AWSScheduleCache();

	private final Map<String, AWSScheduleModel> models = new ConcurrentHashMap<String, AWSScheduleModel>();

	public static AWSScheduleCache getInstance() {
		return INSTANCE;
	}

	/** The job, or null when no job has that id. */
	public AWSScheduleModel getModel(String id) {
		return id == null ? null : models.get(id);
	}

	public void put(AWSScheduleModel model) {
		models.put(model.getId(), model);
	}

	public void remove(String id) {
		models.remove(id);
	}

	/** The jobs by group (app id), then by id. */
	public Map<String, Map<String, AWSScheduleModel>> getList() {
		Map<String, Map<String, AWSScheduleModel>> list = new LinkedHashMap<String, Map<String, AWSScheduleModel>>();
		for (AWSScheduleModel m : models.values()) {
			list.computeIfAbsent(m.getGroup(), k -> new LinkedHashMap<String, AWSScheduleModel>()).put(m.getId(), m);
		}
		return list;
	}
}
