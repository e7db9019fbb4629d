package com.evvalio.sdk.local.api;

import com.evvalio.coe.teamwork.model.TeamMemberPermModel;
import com.evvalio.exception.AWSAPIException;

import java.util.Iterator;
import java.util.List;

/**
 * 流程资产权限API
 *
 */
public interface PALPermAPI {
	  /**
     * 判断团队中的成员有无对某一个建模方法论的使用权限
     *
     * @param userId 用户id
     * @param teamId 团队id
     * @param palMethodId 建模方法论id
     * @return
     */
	public boolean havingPALMethodPermissionByTeam(String userId, String teamId, String palMethodId);

    /**
     * 判断团队中的成员有无对某一个方案的权限
     *
     * @param userId 用户id
     * @param teamId 团队id
     * @param name 方案的名称
     * @return
     */
	public boolean havingPALRepositoryPermissionByTeam(String userId, String teamId, String name);
    /**
     * 删除流程资产与角色的所有动作。针对用户创建流程资产过程中，删除了用户，同时在Action中删除对应的权限
     * @param userId
     */
    void removePermsByTeam(String userId) throws AWSAPIException;

    /**
     * 删除流程资产与角色的所有动作。针对用户创建流程资产过程中，删除了用户，同时在Action中删除对应的权限
     */
     void removeAllPerms() throws AWSAPIException;
	
	/**
	 * 获取指定用户权限集合
	 * 
	 * @param userId 用户id
     * @return TeamMemberPermModel
	 */
	Iterator<TeamMemberPermModel> getTeamMemberActions(String userId);
	
	/**
	 * 获取指定用户唯一权限 perm_code=taskId+";"+processId+";"+startId
	 * 
	 * @param userId 用户id
	 * @param actionId ActionName标示
     * @return TeamMemberPermModel
	 */
	TeamMemberPermModel getTeamMemberAction(String userId,String actionId);
	
	/**
	 * 设置指定权限
	 * 
	 * @param actions
	 * @throws AWSAPIException
	 */
	 void setTeamMemberAction(List<TeamMemberPermModel> actions) throws AWSAPIException;


    /**
     * Takes several group codes as a list; the next overload takes a single code string.
     */
    boolean havingReadPALRepositoryPermissionByGroupCode(List<String> groupCode, String userId, String fileId);


    boolean havingReadPALRepositoryPermissionByGroupCode(String groupCode, String userId, String fileId);


    /**
     * Same three String parameters as the single-code overload, in the order groupCode, userId,
     * fileId. Because all three are Strings, a swapped argument still compiles, so keep this order
     * at call sites.
     */
    boolean havingReadPALRepositoryPermissionByUserId(String groupCode, String userId, String fileId);


    /**
     * Parameter order matches the by-user variant above; only the method name differs.
     */
    boolean havingReadPALRepositoryPermissionByRoleId(String groupCode, String userId, String fileId);

}
