/*
 * Stand-in for the platform's app platform configuration, which is not in this repository: the
 * app development teams, read from appteams.json of the data folder (a JSON array of AppTeam) and
 * kept in memory. Teams are handed out as copies, so a change counts only once modifyTeam stores it.
 */
package com.evvalio.apps;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.evvalio.apps.resource.AppTeam;
import com.evvalio.bpms.server.AWSEngine;

public class AppPlatformConfig {

	private static Map<String, AppTeam> teams;

	private static Map<String, AppTeam> teams() {
		if (teams == null) {
			teams = new LinkedHashMap<String, AppTeam>();
			try {
				String json = FileUtils.readFileToString(new File(AWSEngine.getDataDir(), "appteams.json"), StandardCharsets.UTF_8);
				for (AppTeam team : JSON.parseArray(json, AppTeam.class)) {
					teams.put(team.getId(), team);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return teams;
	}

	/** A copy of the team, or null when no team has that id. */
	public static synchronized AppTeam getAppTeamById(String teamId) {
		AppTeam team = teams().get(teamId);
		return team == null ? null : copy(team);
	}

	/** Stores the team; false when no team has its id. */
	public static synchronized boolean modifyTeam(AppTeam team) {
		if (!teams().containsKey(team.getId())) {
			return false;
		}
		teams.put(team.getId(), copy(team));
		return true;
	}

	private static AppTeam copy(AppTeam team) {
		return JSON.parseObject(JSON.toJSONString(team), AppTeam.class);
	}
}
