/*
 * Stand-in for the platform's process asset query manager, which is not in this repository: the
 * asset files and workspaces of pal.json (sections repository and workspaces), kept in memory.
 * Team access is TeamPermAPIManager's.
 */
package com.evvalio.coe.pal.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.coe.pal.PALData;
import com.evvalio.coe.pal.repository.model.PALRepositoryModel;
import com.evvalio.coe.teamwork.TeamPermAPIManager;
import com.evvalio.exception.AWSObjectNotFindException;

/**
 * One shared instance loads the file list from PALData on first use, under a lock, and keeps it.
 * Each lookup scans that whole list, most of them through select with a predicate. The getAll…
 * methods walk the parent ids depth first by recursion. Lookups hand out the cached model objects
 * themselves, so a change made to one, such as the publish flag that PublishAPIManager sets, shows
 * in later results. Workspaces come from PALData on each call, not from this cache.
 */
public class PALRepositoryQueryAPIManager {

	private static final PALRepositoryQueryAPIManager INSTANCE = new PALRepositoryQueryAPIManager();

	private List<PALRepositoryModel> files;

	public static PALRepositoryQueryAPIManager getInstance() {
		return INSTANCE;
	}

	private synchronized List<PALRepositoryModel> files() {
		if (files == null) {
			files = PALData.section("repository", PALRepositoryModel.class);
		}
		return files;
	}

	/** The file, or null when no file has that id. */
	public PALRepositoryModel getModel(String id) {
		for (PALRepositoryModel m : files()) {
			if (m.getId().equals(id)) {
				return m;
			}
		}
		return null;
	}

	private List<PALRepositoryModel> select(Predicate<PALRepositoryModel> filter) {
		List<PALRepositoryModel> list = new ArrayList<PALRepositoryModel>();
		for (PALRepositoryModel m : files()) {
			if (filter.test(m)) {
				list.add(m);
			}
		}
		return list;
	}

	/**
	 * The files of a workspace (all when wsId is null) that meet the conditions: fileNo, fileName,
	 * fileDesc, fileInput and fileOutput are matched as parts of the text, a List as a set of
	 * values, anything else as equal. orderByField (orderIndex, orderName, orderNo, viewCount)
	 * sorts, ascending when sortType is true.
	 */
	public List<PALRepositoryModel> list(boolean sortType, String orderByField, String wsId, Map<String, Object> conditions) {
		List<PALRepositoryModel> list = select(m -> (wsId == null || wsId.equals(m.getWsId())) && matches(m, conditions));
		if (orderByField != null) {
			Comparator<PALRepositoryModel> c;
			if (orderByField.equals("orderName")) {
				c = Comparator.comparing(PALRepositoryModel::getName);
			} else if (orderByField.equals("orderNo")) {
				c = Comparator.comparing(PALRepositoryModel::getNo);
			} else if (orderByField.equals("viewCount")) {
				c = Comparator.comparingInt(PALRepositoryModel::getViewCount);
			} else {
				c = Comparator.comparingInt(PALRepositoryModel::getOrderIndex);
			}
			list.sort(sortType ? c : c.reversed());
		}
		return list;
	}

	private static boolean matches(PALRepositoryModel m, Map<String, Object> conditions) {
		JSONObject values = new JSONObject();
		values.put("parentId", m.getParentId());
		values.put("fileId", m.getId());
		values.put("fileNo", m.getNo());
		values.put("fileName", m.getName());
		values.put("fileLevel", m.getLevel());
		values.put("version", m.getVersion());
		values.put("fileType", m.getType());
		values.put("fileDesc", m.getDesc());
		values.put("fileInput", m.getInput());
		values.put("fileOutput", m.getOutput());
		values.put("fileOwnerUser", m.getOwnerUser());
		values.put("fileOwnerDept", m.getOwnerDept());
		values.put("fileAuthor", m.getAuthor());
		values.put("fileModifyUser", m.getModifyUser());
		values.put("fileExecType", m.getExecType());
		values.put("fileSystemName", m.getSystemName());
		values.put("fileColor", m.getColor());
		values.put("fileMethodCategory", m.getMethodCategory());
		values.put("fileMethodId", m.getMethodId());
		values.put("fileIsUse", m.isUse());
		values.put("fileIsPublish", m.isPublish());
		values.put("fileIsSystem", m.isSystemFile());
		for (Map.Entry<String, Object> c : conditions.entrySet()) {
			Object v = values.get(c.getKey());
			boolean like = c.getKey().matches("fileNo|fileName|fileDesc|fileInput|fileOutput");
			if (c.getValue() instanceof Collection) {
				if (!((Collection<?>) c.getValue()).contains(v)) {
					return false;
				}
			} else if (like ? v == null || !v.toString().contains(c.getValue().toString()) : !c.getValue().equals(v)) {
				return false;
			}
		}
		return true;
	}

	public List<PALRepositoryModel> getPalRepositoryModelsByWsId(String wsId) {
		return select(m -> m.getWsId().equals(wsId));
	}

	public List<PALRepositoryModel> getPalRepositoryModelsByPid(String wsId, String pid) {
		return select(m -> m.getWsId().equals(wsId) && pid.equals(m.getParentId()));
	}

	/** Adds the descendants of pid to list, each before its own children. */
	public void getAllPalRepositoryModelsByPid(String wsId, String pid, List<PALRepositoryModel> list) {
		for (PALRepositoryModel m : getPalRepositoryModelsByPid(wsId, pid)) {
			list.add(m);
			getAllPalRepositoryModelsByPid(wsId, m.getId(), list);
		}
	}

	public List<PALRepositoryModel> getPalRepositoryModelsByWsIdAndMethodId(String wsId, String methodId) {
		return select(m -> m.getWsId().equals(wsId) && m.getMethodId().equals(methodId));
	}

	public List<PALRepositoryModel> getUsedPalRepositoryModelsByWsId(String wsId, String methodId) {
		return select(m -> m.getWsId().equals(wsId) && m.getMethodId().equals(methodId) && m.isUse());
	}

	public List<PALRepositoryModel> getUsedPalRepositoryModelsByPid(String wsId, String pid) {
		return select(m -> m.getWsId().equals(wsId) && pid.equals(m.getParentId()) && m.isUse());
	}

	public void getAllUsedPalRepositoryModelsByPid(String wsId, String pid, List<PALRepositoryModel> list) {
		for (PALRepositoryModel m : getUsedPalRepositoryModelsByPid(wsId, pid)) {
			list.add(m);
			getAllUsedPalRepositoryModelsByPid(wsId, m.getId(), list);
		}
	}

	public List<PALRepositoryModel> getPublishedPalRepositoryModelsByWsId(String wsId, String methodId) {
		return select(m -> m.getWsId().equals(wsId) && m.getMethodId().equals(methodId) && m.isPublish());
	}

	public List<PALRepositoryModel> getPublishedPalRepositoryModelsByPid(String wsId, String pid) {
		return select(m -> m.getWsId().equals(wsId) && pid.equals(m.getParentId()) && m.isPublish());
	}

	public void getAllPublishedPalRepositoryModelsByPid(String wsId, String pid, List<PALRepositoryModel> list) {
		for (PALRepositoryModel m : getPublishedPalRepositoryModelsByPid(wsId, pid)) {
			list.add(m);
			getAllPublishedPalRepositoryModelsByPid(wsId, m.getId(), list);
		}
	}

	/** The files of a workspace that the team may reach. */
	public List<PALRepositoryModel> getHavingRepositoryAccessList(String wsId, String teamId) {
		return select(m -> m.getWsId().equals(wsId) && TeamPermAPIManager.getInstance().havingPALRepositoryPermission(teamId, wsId, m.getId()));
	}

	public List<PALRepositoryModel> getAccessPalModel(String wsId, String teamId, String category) {
		return select(m -> m.getWsId().equals(wsId) && m.getMethodCategory().equals(category)
				&& TeamPermAPIManager.getInstance().havingPALRepositoryPermission(teamId, wsId, m.getId()));
	}

	public List<PALRepositoryModel> getPalRepositoryModelsByTeamId(String teamId, boolean isUsed, boolean isPublished) {
		return select(m -> m.isUse() == isUsed && m.isPublish() == isPublished
				&& TeamPermAPIManager.getInstance().havingPALRepositoryPermission(teamId, m.getWsId(), m.getId()));
	}

	public List<PALRepositoryModel> getCoeProcessLevelByName(String name, String wsId, String methodId) {
		return select(m -> m.getWsId().equals(wsId) && m.getMethodId().equals(methodId) && m.getName().equals(name));
	}

	/** Whether the workspace is in use (not disabled). */
	public boolean isActiveWorkSpace(String wsId) {
		for (JSONObject ws : PALData.section("workspaces", JSONObject.class)) {
			if (ws.getString("id").equals(wsId)) {
				return ws.getBooleanValue("active");
			}
		}
		return false;
	}

	/** The address of the picture of a file's diagram, in the user's session when there is one. */
	public String getPalRepositoryModelPicture(UserContext uc, String uuid) {
		if (getModel(uuid) == null) {
			throw new AWSObjectNotFindException("流程资产不存在：" + uuid);
		}
		return AWSPortalConf.getUrl() + "/r/pal/picture?" + (uc.getSessionId() == null ? "" : "sid=" + uc.getSessionId() + "&") + "uuid=" + uuid;
	}
}
