package com.evvalio.sdk.local.api;

import com.evvalio.apps.resource.plugin.profile.ACPluginProfile;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.security.ac.model.AccessControlModel;
import com.evvalio.bpms.commons.security.basic.model.PermissionListModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;

import java.util.List;
import java.util.Map;

public interface PermAPI {
    /**
     * 添加访问控制授权
     * @param userIds - 用户清单，各个以分号隔开
     * @param type - 授权类型，1:允许、0:拒绝、-1:无授权
     * @param parentId - UIEditor上设定的资源ID
     * @param name - UIEditor上的控件名称
     * @param type - 控件的类型，例如：form、processList
     * @return
     */
	public int appendACResource(String uses, String types, int type, String parentId, String name);
	
	/**
	 * 创建权限集合的方法
     * @param permissionName 权限名称
     * @param creator 创建者
     * @param creationDate 创建时间
     * @return String
	 */
	public String createPermission(String permitName, String creator, String createTime);

	/**
	 * 添加权限集合关系中的数据
     * @param permissionId 权限组id
     * @param resourceType 资源分类
     * @param resourceId 资源id
     * @return String
	 */
	public String createPermissionList(String permitId, String rsType, String rsId);

	/**
	 * 把权限组授权给角色或者员工
	 * @param permissionId 权限组id
	 * @param orgType 角色或者员工。1、角色 2、员工
	 * @param orgId 角色id或者员工id
	 */
	public String createPermissionAssn(String permitId, String orgType, String orgId);

	/**
	 * 删除权限
     * @param permissionId 要删除的权限id
	 */
	public void removePermission(String permitId);

	/**
	 * 删除权限集合关系中的数据
     * @param permissionListId 要删除的权限集合id
	 */
	public void removePermissionList(String permitListId);

	/**
	 * 根据权限id,删除权限组和资源组的关系
     * @param permissionId 权限组id
	 */
	public void removePermissionListByPerm(String permitId);
	
	/**
	 * 删除权限分配
     * @param permissionAssnId 要删除的权限分配id
	 */
	public void removePermissionAssnByPerm(String permitId);

    /**
     * 根据角色id,清除权限分配中的数据
     * @param roleId 要删除权限分配的角色id
     */
	public void removePermissionAssnByRole(String roleId);

    /**
     * 根据用户id,清除权限分配中的数据
     * @param userId 要删除权限分配的用户id
     */
	public void removePermissionAssnByUser(String userId);

	/**
	 * 检测当前用户是否具有超级管理员职位
	 * @param userId - 用户ID
	 * @return true具有超级管理员职位，false不具有
	 */
	public boolean isSystemAdministrator(String userId);

	/**
	 * 获取资源id对应的资源信息
	 * @param resourceId 资源id
	 * @return ACPluginProfile
	 */
	public ACPluginProfile getACProfile(String rsId);
	
	/**
	 * 判断是否存在授权信息
     * @param resourceId 资源ID
     * @param type 授权类型
     * @param roleId 角色ID
     * @return true存在，false不存在
	 */
	public boolean isAc(String rsId, String rsType, int roleId);

	/**
	 * 删除访问控制授权
	 * @param by 由业务插件设定的动作，由它的插件自定义
	 * @param resourcesId 资源的Id，空是指该插件下的所有资源
	 */
	public void removeAC(String by, String rsId);

	/**
	 * 根据资源分类rsType查找AC资源清单
	 * @param ownerUserId 默认是当前用户
	 * @param rsType 资源分类，所有分类传空值
	 * @return
	 */
	public List<AccessControlModel> getACListByResource(String ownerUserId, String rsType);

	/**
	 * 根据资源分类rsType查找AC资源清单
	 * @param ownerUserId  默认是当前用户
	 * @param type 可以按role,me,other来过滤
	 * @param rsType 资源分类，所有分类传空值
	 * @return
	 */
	public List<AccessControlModel> getACListByResource(String ownerUserId, String type, int rsType);

	/**
	 * 在指定的工作组合法权限列表中验证用户是否有某个权限
	 * @param groupCode 工作组,所有组传空，表示从所有权限组中检索该权限是否合法
	 * @param userId 用户ID
	 * @param rsId 资源ID
	 * @param type 授权类型
	 * @return true表示有权限，false无权限
	 */
	public boolean havingACPermission(String groupCode, String userId, String rsId, int type);

	/**
	 * 在指定的工作组合法权限列表中验证用户是否有某个权限
	 * @param groupCode 工作组,所有组传空，表示从所有权限组中检索该权限是否合法
     * @param ownerUserId 用户ID
     * @param resourcesId 资源的ID
     * @param rsType 资源分类，所有分类传空值
	 * @return true表示有权限，false无权限
	 */
	public boolean havingACPermission(String groupCode, String ownerUserId, String resourcesId, int rsType, boolean isCheckRole);

	/**
	 * 获取用户的授权数据，当id和type任意一项为空时获取的是当前用户的权限
	 * @param resourceType 资源类型
	 * @param user         用户
	 * @param type         权限类型
	 * @return
	 */
    List<AccessControlModel> getACResourceList(String resourceType, String user, int type);

	/**
	 * 验证用户是否为指定权限列表的成员
	 * @param userId - 用户ID
	 * @param permissionId - 权限列表ID
	 * @return true是，false否
	 */
	public boolean havingUserInPermission(String userId, String pressId);

	/**
	 * 验证用户是否有该导航菜单的权限
	 * @param userId - 用户ID
	 * @param folderIds - 导航菜单ID，使用分号隔开
	 * @return true是，false否
	 */
	public boolean havingNavMenuPermission(String userId, String FolderId);

	/**
	 * 验证用户是否有启动该流程权限
	 * @param userId - 用户ID
	 * @param processId - 流程ID
	 * @return true是，false否
	 */
	public boolean havingStartProcessPermission(String userId, String processId);

	/**
	 * 判断用户是否来自手机端可访问app权限
	 * @param userId - 用户ID
	 * @param appId - 移动端app ID
	 * @return true是，false否
	 */
	public boolean havingMobileAppPermission(String userId, String appId);

	/**
	 * 判断用户是否来自手机端可访问移动端创作的特定移动App
	 * @param userId - 用户ID
	 * @param appId - 移动端app ID
	 * @return
	 */
	public boolean havingMobilePolicyPermission(String userId, String appId);

	/**
	 * 验证用户的密级是否大于等于自己拥有的密级
	 * @param userId - 用户ID
	 * @param securityLevel - 密级
	 * @return
	 */
	public boolean havingSecurityLevel(String userId, String securityLevel);

	/**
	 * 获取导航菜单可见的用户列表
	 * @param FolderId
	 * @return 可见的用户列表
	 */
	public List<UserModel> getUserListByNavMenu(String FolderId);

	/**
	 * 根据资源ID和资源分类获取授权用户清单
	 * @param rdIds - 资源ID
	 * @param resourceType - 资源分类
	 * @return 授权的用户清单
	 */
	public List<UserModel> getUserListByAC(String rsIds, String rstype);

	/**
	 * 根据资源ID和资源分类获取授权用户清单
	 * @param rdIds      - 资源ID
	 * @param resourceType - 资源分类
	 * @param type       - 授权类型，1:允许，0:拒绝，-1:无授权
	 * @return 授权的用户清单
	 */
	public List<UserModel> getUserListByAC(String rsIds, String rstype, int type);

	/**
	 * 判断用户是否允许查看某一个BO的实体模型
	 * 
	 * @param userContext
	 * @param boModelId
	 * @param boProp2
	 * @param processInstance
	 * @param taskInstance
	 * @param otherBos
	 * @return
	 */
	public boolean havingBoModelPermission(UserContext userContext, String boModelId, String boProp2,
			ProcessInstance processInstance, TaskInstance taskInstance, Map<String, List<PermissionListModel>> otherBos);

	/**
	 * 判断用户是否允许查看某一个BO的实体项的数据
	 * 
	 * @param userContext
	 * @param boModelId
	 * @param boItemId
	 * @param boItemProp2
	 * @param processInstance
	 * @param taskInstance
	 * @param otherBos
	 * @return
	 */
	public boolean havingBoItemModelPermission(UserContext userContext, String boModelId, String boItemId,
			String boItemProp2, ProcessInstance processInstance, TaskInstance taskInstance,
			Map<String, List<PermissionListModel>> otherBos);

	/**
	 * 判断用户是否允许查看某一个BO的实体项的数据
	 * 
	 * @param userContext
	 * @param boModelId
	 * @param boItemProp2
	 * @param processInstance
	 * @param task
	 * @param otherBos
	 * @return
	 */
	public boolean havingBoItemModelPermission(UserContext userContext, String boModelId, String boItemProp2,
			ProcessInstance processInstance, TaskInstance task, Map<String, List<PermissionListModel>> otherBos);

	/**
	 * 判断用户是否允许查看某一个BO的实体模型
	 * 
	 * @param userContext
	 * @param boModelId
	 * @param boProp2
	 * @param processInstance
	 * @param taskInstance
	 * @return
	 */
	public boolean havingBoModelPermission(UserContext userContext, String boModelId, String boProp2,
			ProcessInstance processInstance, TaskInstance taskInstance);

	/**
	 * 判断用户是否允许查看某一个BO的实体项的数据
	 * 
	 * @param userContext
	 * @param boModelId
	 * @param boItemId
	 * @param boItemProp2
	 * @param processInstance
	 * @param taskInstance
	 * @return
	 */
	public boolean havingBoItemModelPermission(UserContext userContext, String boModelId, String boItemId,
			String boItemProp2, ProcessInstance processInstance, TaskInstance taskInstance);

	/**
	 * 判断用户是否允许查看某一个BO的实体项的数据
	 * 
	 * @param userContext
	 * @param boModelId
	 * @param boItemProp2
	 * @param processInstance
	 * @param task
	 * @return
	 */
	public boolean havingBoItemModelPermission(UserContext userContext, String boModelId, String boItemProp2,
			ProcessInstance processInstance, TaskInstance task);

	/**
	 * 是否有权限在某个组织内显示某个BPA流程模型<br>
	 * 超级管理员默认有全部BPA流程模型的权限
	 * 
	 * @param userId
	 * @param departmentId
	 *            为空时,代表该组织为主组织,改用户是该模型的主要权限用户
	 * @param perm_code
	 *            例:
	 *            AW-PP-SD-0029_AC-dl_business_process_model_view-processModelId
	 * @return 该用户是否有权限
	 */
	public boolean havingBPAOrgPermission(String userId, String departmentId, String perm_code);

	/**
	 * 是否有权限访问某个BPA流程模型的分类<br>
	 * 超级管理员默认有全部BPA流程模型分类的权限
	 * 
	 * @param userId
	 * @param code
	 *            模型ID
	 * @param perm_code
	 *            例:
	 *            AW-PP-SD-0029_AC-dl_business_process_model_category_view-processModelCategoryId
	 * @return 该用户是否有权限
	 */
	public boolean havingBPAProcessPermission(String userId, String code, String perm_code);
}
