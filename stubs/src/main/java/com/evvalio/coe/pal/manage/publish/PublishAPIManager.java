/*
 * Stand-in for the platform's process asset publishing manager, which is not in this repository.
 * The read permissions of published files are those of pal.json (section readPerms: wsId,
 * repositoryId, type "user", "role" or "group", value). Publishing sets the published flag of the
 * listed files (actionType "N" publishes, "S" stops) and gives the publishing and its list ids.
 */
package com.evvalio.coe.pal.manage.publish;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.coe.pal.PALData;
import com.evvalio.coe.pal.manage.publish.model.PublishHistoryModel;
import com.evvalio.coe.pal.manage.publish.model.PublishListHistoryModel;
import com.evvalio.coe.pal.repository.PALRepositoryQueryAPIManager;
import com.evvalio.coe.pal.repository.model.PALRepositoryModel;
import com.evvalio.exception.AWSObjectNotFindException;

public class PublishAPIManager {

	private static final PublishAPIManager INSTANCE = new PublishAPIManager();

	public static PublishAPIManager getInstance() {
		return INSTANCE;
	}

	public synchronized String publishPALRepository(PublishHistoryModel publish, List<PublishListHistoryModel> list) {
		List<PALRepositoryModel> files = new ArrayList<PALRepositoryModel>();
		for (PublishListHistoryModel item : list) {
			PALRepositoryModel file = PALRepositoryQueryAPIManager.getInstance().getModel(item.getPalRepositoryId());
			if (file == null) {
				throw new AWSObjectNotFindException("流程资产不存在：" + item.getPalRepositoryId());
			}
			files.add(file);
		}
		publish.setId(UUIDGener.getUUID());
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setId(UUIDGener.getUUID());
			list.get(i).setPid(publish.getId());
			files.get(i).setPublish("N".equals(list.get(i).getActionType()));
		}
		return "发布成功，共" + list.size() + "个流程资产";
	}

	public boolean havingReadPALRepositoryPermissionByGroupCode(List<String> groupCodes, String wsId, String repositoryId) {
		for (String code : groupCodes) {
			if (havingReadPALRepositoryPermissionByGroupCode(code, wsId, repositoryId)) {
				return true;
			}
		}
		return false;
	}

	public boolean havingReadPALRepositoryPermissionByGroupCode(String groupCode, String wsId, String repositoryId) {
		return hasPerm("group", groupCode, wsId, repositoryId);
	}

	public boolean havingReadPALRepositoryPermissionByUserId(String userId, String wsId, String repositoryId) {
		return hasPerm("user", userId, wsId, repositoryId);
	}

	public boolean havingReadPALRepositoryPermissionByRoleId(String roleId, String wsId, String repositoryId) {
		return hasPerm("role", roleId, wsId, repositoryId);
	}

	private static boolean hasPerm(String type, String value, String wsId, String repositoryId) {
		for (JSONObject p : PALData.section("readPerms", JSONObject.class)) {
			if (type.equals(p.getString("type")) && p.getString("value").equals(value) && p.getString("wsId").equals(wsId)
					&& p.getString("repositoryId").equals(repositoryId)) {
				return true;
			}
		}
		return false;
	}
}
