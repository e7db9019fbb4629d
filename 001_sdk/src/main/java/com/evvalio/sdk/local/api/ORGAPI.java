package com.evvalio.sdk.local.api;

import com.evvalio.bpms.org.model.CompanyModel;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.TeamMemberModel;
import com.evvalio.bpms.org.model.TeamModel;
import com.evvalio.bpms.org.model.UserMapModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.exception.AWSAPIException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface ORGAPI {

	/**
	 * Interface fields are implicitly public static final, so this value is fixed at compile time
	 * and inlined into callers. Only the ten-argument updateRole documents this literal as the
	 * marker for "leave this attribute unchanged." Pass it for each role field that must keep its
	 * stored value, not null or an empty string. The other update overloads document no such
	 * marker, so do not assume it works there. The text must stay exactly "NOUPDATE", because
	 * callers may pass the literal instead of the constant.
	 */
	public String NO_UPDATE = "NOUPDATE";

	/**
	 * 根据userId获取用户
	 * 
	 * @param userId
	 * @return
	 */
	public UserModel getUser(String userId);

	/**
	 * 根据uniqueId找到用户
	 * 
	 * @param uniqueId
	 * @return
	 */
	public UserModel getUserByUniqueId(String uniqueId);

	/**
	 * 通过用户姓名查找用户ID，查询到多个用户时，用西文分号;隔开的多个用户ID<br>
	 * 查询不到返回null
	 * 
	 * @param userName
	 * @return
	 */
	public String getUserId(String userName);

	/**
	 * 通过用户姓名清单获取ID清单，多个用,分隔
	 * 
	 * @param userNames
	 * @return
	 */
	public String getUserIds(String userNames);

	/**
	 * 通过用户Id清单获取别名清单，多个用逗号','隔开
	 * 
	 * @param userIds
	 * @return 没有别名时返回空''
	 */
	public String getUserAliasNames(String userIds);

	/**
	 * 通过用户Id清单获取用户的姓名清单，多个用逗号','隔开
	 * 
	 * @param userIds
	 * @return
	 */
	public String getUserNames(String userIds);

	/**
	 * 通过用户Id清单获取用户的姓名清单
	 * 
	 * @param userIds
	 * @param splitStr
	 */
	public String getUserNames(String userIds, String splitStr);

	/**
	 * 验证用户数据的合法性,返回非法的id字符串,以逗号分割 key = id,以逗号分割 value=type 1:用户 2:部门 3:角色
	 * 
	 * @param userIds
	 * @return
	 */
	public String validateUsers(String userIds);

	/**
	 * 根据用户ID获取用户对应的直属主管ID
	 * 
	 * @param userId
	 * @return
	 */
	public String getUserManager(String userId);

	/**
	 * 动态查询用户模型
	 * 
	 * @param keyword
	 * @param companyId
	 * @param maxCount 限制数量
	 * @return
	 */
	public List<UserModel> liveSearchUser(String keyword, String companyId, int maxCount);

	/**
	 * 根据唯一键清单结合获取人员清单
	 * 
	 * @param uids
	 * @return
	 */
	public List<UserModel> getUsersByUIDs(String uids);

	/**
	 * 根据部门ID获取用户对象列表，状态为正常状态
	 * @param departmentId - 部门ID
	 * @return 用户对象列表
	 */
	public List<UserModel> getUsersByDepartment(String departmentId);

	/**
	 * 根据部门ID获取兼职用户清单
	 * @param departmentId
	 * @return
	 */
	public List<UserModel> getMapUsersByDepartment(String departmentId);

	/**
	 * 根据部门ID获取所有用户（岗位+兼职）
	 * @param departmentId
	 * @return
	 */
	public List<UserModel> getAllUsersByDepartment(String departmentId);

	/**
	 * 获取部门下用户数
	 * @param departmentId
	 * @param isSub
	 * @return
	 */
	public int getUserCountsByDepartment(String departmentId, boolean isSub);

	/**
	 * 获取部门下指定状态用户数
	 * @param departmentId
	 * @param isSub
	 * @param disable
	 * @return
	 */
	public int getUserCountsByDepartment(String departmentId, boolean isSub, int disable);

	/**
	 * 根据角色ID获取该角色的用户列表，只返回岗位用户
	 * @param roleId
	 * @return
	 */
	public List<UserModel> getUsersByRole(String roleId);

	/**
	 * 根据角色ID获取该角色的用户列表
	 * @param roleId
	 * @return
	 */
	public List<UserModel> getUsersByRoleWithMap(String roleId);

	/**
	 * 通过部门ID获取该部门的所有负责人
	 * @param departmentId
	 * @return
	 */
	public List<UserModel> getManagersByDepartment(String departmentId);

	/**
	 * 判断用户是否为给定部门的负责人
	 * @param userId
	 * @param departmentId
	 * @return
	 */
	public boolean isManager(String userId, String departmentId);

	/**
	 * 创建用户的方法
	 * @param userId    用户的Id
	 * @param userName  用户的姓名
	 * @param password  用户密码
	 * @param companyId 所在的公司
	 * @param deptId    所在的部门
	 * @param isManager 是否为管理者
	 * @return 创建的dl_user表的uid字段值
	 * @throws AWSAPIException 创建异常
	 */
	public int createUser(String userId, String userName, String password, String companyId, String deptId,
			boolean isManager) throws AWSAPIException;

	/**
	 * 创建用户的方法
	 * @param userId    用户的Id
	 * @param userName  用户的姓名
	 * @param password  用户密码
	 * @param companyId 所在的公司
	 * @param deptId    所在的部门
	 * @param roleId    角色Id  默认为0000000000
	 * @param isManager 是否为管理者
	 * @param userType  用户类别（预留） 默认为0000
	 * @param userCode  用户工号       默认为 1001111
	 * @param userPostion 用户的职位    默认为 null
	 * @param userEmail   用户邮箱      默认为null
	 * @param userTel012  座机        默认为null
	 * @param userTel013  公司办公手机 默认为null
	 * @param userTel015  手机        默认为null
	 * @return 创建的dl_user表的uid字段值
	 * @throws AWSAPIException 创建异常
	 */
	public int createUser(String userId, String userName, String password, String companyId, String deptId,
			String roleId, boolean isManager, String userType, String userCode, String userPostion, String userEmail,
			String userTel012, String userTel013, String userTel015) throws AWSAPIException;

	/**
	 * 创建用户的方法
	 * @param userId    用户的Id
	 * @param userName  用户的姓名
	 * @param password  用户密码
	 * @param company   所在的公司
	 * @param dept      所在的部门
	 * @param userRole  角色ID 默认为 0000000000
	 * @param isMan     是否为管理者
	 * @param userType  用户类别（预留）用来添加用户工作组信息 默认为 0000
	 * @param userCode  用户工号       默认为 1001111
	 * @param userPostion 用户的职位    默认为 null
	 * @param userEmail   用户邮箱      默认为null
	 * @param userTel012  座机        默认为null
	 * @param userTel013  公司办公手机 默认为null
	 * @param userTel015  手机        默认为null
	 * @param mapDeptId    兼职的部门  默认为null
	 * @param mapRoleId    兼职的角色Id     默认为null
	 * @param mapRoleType  兼职的角色Type   默认 1
	 * @param mapIsMan     是否为兼职的管理者 默认为false
	 * @param mapPrior      优先级,即是主部门还是兼职部门,默认为1
	 * @param ext1          扩展字段
	 * @param ext2          扩展字段
	 * @return 创建的dl_user表的uid字段值
	 * @throws AWSAPIException 创建异常
	 */
	public int createUser(String userId, String userName, String password, String company, String dept, String userRole,
			boolean isMan, String userType, String userCode, String userPostion, String userEmail, String userTel012,
			String userTel013, String userTel015, String mapDeptId, String mapRoleId, String mapRoleType,
			String mapIsMan, String mapPrior, String ext1, String ext2) throws AWSAPIException;

	/**
	 * 删除用户永久删除
	 * @param userId - 用户ID
	 */
	public void removeUser(String userId) throws AWSAPIException;

	/**
	 * 删除用户永久删除，
	 * 根据唯一键删除用户，如果有多人匹配到同一个uniqueId，请谨慎操作
	 * @param uniqueId - 唯一键
	 */
	public void removeUserByUniqueId(String uniqueId) throws AWSAPIException;

	/**
	 * 更新用户信息
	 * 
	 * @param userId 用户ID
	 * @param informationMap 需要更新的信息<br>
	 * @return 更新成功返回1,失败返回-1，或更新报错
	 * 
	 */
	public int updateUser(String userId, Map<String, Object> informationMap);

	/**
	 * 更新用户信息
	 * @param userId - 用户ID
	 * @param userName - 姓名
	 */
	public int updateUser(String userId, String userName, String userPostion, String userEmail, String userTel012,
			String userTel013, String userTel015, String userType, String userCode, String imgId)
			throws AWSAPIException;

	/**
	 * 移动用户到新的部门
	 * @param userId - 用户ID
	 * @param departmentId - 新的部门ID
	 */
	public void moveUser(String userId, String departmentId) throws AWSAPIException;

	/**
	 * 设置用户的角色
	 * @param userId - 用户ID
	 * @param roleId - 角色ID,"0000000000"覆盖成无
	 */
	public void updateUserRole(String userId, String roleId) throws AWSAPIException;

	/**
	 * 设置主管状态
	 * 
	 * @param userId
	 *            用户ID
	 */
	public void updateUserIsManager(String userId) throws AWSAPIException;

	/**
	 * 设置非主管状态
	 * @param userId
	 * @throws AWSAPIException
	 */
	public void updateUserNotManager(String userId) throws AWSAPIException;

	/**
	 * 禁用用户
	 * @param userId
	 */
	public void disabledUser(String userId) throws AWSAPIException;

	/**
	 * 禁用激活
	 * 
	 * @param userId
	 *            用户ID
	 */
	public void activateUser(String userId) throws AWSAPIException;

	/**
	 * 更改用户密码,需要原密码
	 * 
	 * @param userId
	 *            用户ID
	 * @param oldPwd
	 *            用户原密码
	 * @param newPwd
	 *            用户新密码
	 * @return 成功返回true,不成功其中oldPwd不符合此用户,密码必须要大于5个字符,newPWD不允许空白,报错同时返回false,例如网络断开,数据库连接异常,请大家根据后台控制台报错情况查找原因
	 */
	public boolean changeUserPWD(String userId, String oldPwd, String newPwd) throws AWSAPIException;

	/**
	 * 初始化用户密码,方便密码忘记而给予重设
	 * @param userId
	 */
	public void initUserPWD(String userId) throws AWSAPIException;

	/**
	 * 创建非主部门用户<br>
	 * 例如,A用户主部门是A部门,但他兼了B部门的职位,无法确定主从部门的顺序<br>
	 * 
	 * @param userId
	 * @param departmentId
	 * @param roleId 角色 ,没有时为"0000000000"
	 * @param isManage 是否为主管
	 * @param prior 优先级,即是主部门还是兼职部门,true为主部门,false为非主部门
	 * 
	 * @return 创建的dl_usermap的id
	 */
	public String createUserMap(String userId, String departmentId, String roleId, boolean isManage, boolean prior)
			throws AWSAPIException;

	/**
	 * 创建非主部门用户
	 * 
	 * @param userId - 用户ID
	 * @param departmentId - 部门ID
	 * @param roleId - 角色ID
	 * @param userCode - 用户编号：可缺省
	 * @param isManage - 是否为管理者
	 * @param prior - 优先级，1为主部门，0为兼职部门
	 * @return usermap表的主键
	 */
	public String createUserMap(String userId, String departmentId, String roleId, String userCode, boolean isManage,
			boolean prior) throws AWSAPIException;

	/**
	 * 创建兼职用户
	 * @param userId - 用户ID
	 * @param departmentId - 部门ID
	 * @param roleId - 角色ID
	 * @param userCode - 用户编号：可缺省
	 * @param isManage - 是否为管理者
	 * @param prior - 优先级，1为主部门，0为兼职部门
	 * @param roleType - 兼职的角色类型
	 * @return usermap表的主键
	 */
	public String createUserMap(String userId, String departmentId, String roleId, String userCode, boolean isManage,
			boolean prior, int roleType) throws AWSAPIException;

	/**
	 * 删除兼职用户
	 * @param userMapId - usermap表的主键
	 */
	public void removeUserMap(String userMapId) throws AWSAPIException;

	/**
	 * 根据用户ID获取该用户的兼职情况
	 * @param userId - 用户ID
	 * @return 该用户的兼职情况列表
	 */
	public List<UserMapModel> getUserMaps(String userId);

	/**
	 * 根据部门ID获取该部门内的兼职用户
	 * @param departmentId - 部门ID
	 * @return 兼职用户列表
	 */
	public List<UserMapModel> getUserMapsByDept(String departmentId);

	/**
	 * 激活用户
	 * @param userId - 用户ID
	 */
	public void unfreezeUser(String userId);

	/**
	 * 根据角色ID获取该角色
	 * @param roleId - 角色ID
	 * @return 角色模型
	 */
	public RoleModel getRoleById(String roleId);

	/**
	 * 根据用户ID获取该用户的角色
	 * @param userId - 用户ID
	 * @return 角色模型
	 */
	public RoleModel getRoleByUser(String userId);

	/**
	 * 获取角色实例模型
	 * 
	 * @param roleName
	 * @param companyId
	 *            所在公司ID
	 * @return
	 */
	public RoleModel getRoleByName(String roleName, String companyId);

	/**
	 * 获取角色实例模型
	 * 
	 * @param roleNo
	 * @return
	 */
	public RoleModel getRoleByNo(String roleNo);

	/**
	 * 根据角色组获取角色列表
	 * 
	 * @param companyId
	 *            所在公司ID
	 * @return
	 */
	public List<RoleModel> getRolesByCategory(String companyId);

	/**
	 * 获取平台中的所有角色
	 * @return
	 */
	public List<RoleModel> getRoles();

	/**
	 * 创建角色
	 * @param roleName - 角色名称
	 * @param roleNo - 角色编号
	 * @return 角色ID
	 */
	public String createRole(String roleName, String roleNo) throws AWSAPIException;

	/**
	 * 根据公司创建角色
	 * @param roleName - 角色名称
	 * @param roleNo - 角色编号
	 * @param composeId - 公司ID
	 * @return 角色ID
	 */
	public String createRole(String roleName, String roleNo, String composeId) throws AWSAPIException;

	/**
	 * 创建角色组的方法
	 * @param roleName - 角色名称
	 * @param roleNo - 角色编号
	 * @param composeId - 公司ID
	 * @param categoryId - 角色组ID
	 * @param sortValue - 排序递增值
	 * 
	 * @param upStatus
	 *            最近更新状态
	 * @param favor
	 *            最爱值
	 * @param inherit
	 *            是否继承
	 * @param remark
	 *            备注
	 * @return
	 */
	public String createRole(String roleName, String roleNo, String composeId, String categoryId, String sortValue,
			String upStatus, String favor, String inherit, String remark) throws AWSAPIException;

	/**
	 * 删除角色
	 * @param roleId - 角色ID
	 */
	public void removeRole(String roleId) throws AWSAPIException;

	/**
	 * 更新角色名称
	 * @param roleId - 角色ID
	 * @param roleName - 角色名称
	 */
	public void updateRole(String roleId, String roleName) throws AWSAPIException;

	/**
	 * 根据角色ID更新角色名称，更新公司
	 * @param roleId - 角色ID
	 * @param roleName - 角色名称
	 * @param composeId - 公司ID
	 */
	public void updateRole(String roleId, String roleName, String composeId) throws AWSAPIException;

	/**
	 * 根据角色ID更新角色名称，更新公司，更新角色组
	 * @param roleId - 角色ID
	 * @param roleName - 角色名称
	 * @param composeId - 公司ID
	 * @param parentId - 角色分组ID
	 */
	public void updateRole(String roleId, String roleName, String composeId, String parentId)
			throws AWSAPIException;

	/**
	 * 更新角色详细信息<br>
	 * 当没有更新属性时,传入字段为"NOUPDATE"
	 * 
	 * @param roleId      被更新的角色ID
	 * @param roleName    更新后的角色名称
	 * @param roleNo      更新后的角色No
	 * @param composeId   更新后的公司
	 * @param parentId    更新后的角色分组
	 * @param upStatus    更新后的是否支持前台更新
	 * @param favor       更新后的是否支持我的角色
	 * @param inherit     更新后的是否继承
	 * @param remark      更新后的备注
	 * @param sortorder   更新后的排序
	 * @throws AWSAPIException 更新异常
	 */
	public void updateRole(String roleId, String roleName, String roleNo, String composeId, String parentId,
			String upStatus, String favor, String inherit, String remark, String sortorder) throws AWSAPIException;

	/**
	 * 获取公司模型实例
	 * @param companyId - 公司ID
	 * @return CompanyModel
	 */
	public CompanyModel getCompanyById(String companyId);

	/**
	 * 获取用户所在的公司
	 * 
	 * @param userId
	 * @return
	 */
	public CompanyModel getCompanyByUser(String userId);

	/**
	 * 获取公司列表(符合权限)
	 * 
	 * @return
	 */
	public List<CompanyModel> getCompanys();

	/**
	 * 创建公司
	 * @param companyName - 公司名称
	 * @param companyNo - 公司编号
	 * @return 公司ID
	 */
	public String createCompany(String companyName, String companyNo);

	/**
	 * 创建公司
	 * @param companyName - 公司名称
	 * @param companyNo - 公司编号
	 * @param companyTel - 电话号码
	 * @param companyAdderss - 公司地址
	 * @param companyLastUpdate - 公司修改时间
	 * @param companyCreateTime - 公司创建时间
	 * @return 公司ID
	 */
	public String createCompany(String companyName, String companyNo, String companyTel, String companyAdderss,
			String companyLastUpdate, String companyCreateTime);

	/**
	 * 创建公司
	 * @param companyName - 公司名称
	 * @param companyNo - 公司编号
	 * @param companyTel - 电话号码
	 * @param companyAddress - 公司地址
	 * @param upStatus - 最近更新状态
	 * @param lastUpdate - 公司最后更新时间
	 * @param createdOn - 公司创建时间
	 * @param sortorder - 排序
	 * @param favor - 最爱值
	 * @param usePolicy -是否使用策略中心
	 * @param ext1 - 扩展字段
	 * @return 公司ID
	 */
	public String createCompany(String companyName, String companyNo, String companyTel, String companyAddress,
			String upStatus, String lastUpdate, String createdOn, String sortorder, String favor, String usePolicy,
			String ext1);

	/**
	 * 删除公司
	 * @param companyId - 公司ID
	 */
	public void removeCompany(String companyId) throws AWSAPIException;

	/**
	 * 修改公司名称
	 * @param companyId - 公司ID
	 * @param companyName - 公司名称
	 */
	public void updateCompany(String companyId, String companyName) throws AWSAPIException;

	/**
	 * 更新公司名称、电话、地址
	 * @param companyId
	 *            公司ID
	 * @param companyName
	 *            公司名称
	 * @param companyTelephone
	 *            公司电话
	 * @param companyAddress
	 *            公司地址
	 */
	public void updateCompany(String companyId, String companyName, String companyTelephone, String companyAddress)
			throws AWSAPIException;

	/**
	 * 更新公司详细信息
	 * @param companyId
	 *            公司ID
	 * @param companyName
	 *            公司名称
	 * @param companyTelephone
	 *            公司电话
	 * @param companyAddress
	 *            公司地址
	 * @param lastUpdateOn
	 *            最近一次更新时间
	 * @param createdOn
	 *            创建时间
	 * @param sortorder
	 *            排序
	 * @param upStatus
	 *            最近更新状态
	 * @param favor
	 *            最爱值
	 * @param usePolicy
	 *            是否使用策略中心
	 * @param ext1
	 *            扩展字段
	 * @param ext2
	 *            扩展字段
	 * @throws AWSAPIException
	 *             更新异常
	 */
	public void updateCompany(String companyId, String companyName, String companyTelephone, String companyAddress,
			String lastUpdateOn, String createdOn, String sortorder, String upStatus, String favor, String usePolicy,
			String ext1, String ext2) throws AWSAPIException;

	/**
	 * 关闭公司
	 * @param companyId - 公司ID
	 */
	public void closeCompany(String companyId) throws AWSAPIException;

	/**
	 * 激活公司
	 * @param companyId - 公司ID
	 */
	public void activeCompany(String companyId) throws AWSAPIException;

	/**
	 * 根据用户查找该用户的多家公司
	 * @param userId - 用户ID
	 * @return CompanyModel
	 */
	public List<CompanyModel> getConcurrentlyCompany(String userId) throws AWSAPIException;

	/**
	 * 根据用户ID去取该用户的多家公司ID
	 * @param userId - 用户ID
	 * @return 公司ID stringList
	 */
	public List<String> getConcurrentlyCompanyId(String userId) throws AWSAPIException;

	/**
	 * 判断该公司是否对该用户具有权限
	 * @param userId - 用户ID
	 * @param companyId - 公司ID
	 * @return 是否具有权限 true or false
	 */
	public boolean hasCompanySec(String companyId, String userId) throws AWSAPIException;

	/**
	 * 获取部门模型实例
	 * @param departmentId - 部门ID
	 * @return DepartmentModel
	 */
	public DepartmentModel getDepartmentById(String departmentId);

	/**
	 * 根据用户ID获取该用户所在的部门
	 * @param userId - 用户ID
	 * @return Departmentmdoel
	 */
	public DepartmentModel getDepartmentByUser(String userId);

	/**
	 * 获取公司部门（包括子级）（树形结构）
	 * 
	 * @param companyId 公司Id
	 * @param level 返回部门深度（级别为0时不限制）
	 * @return
	 */
	public List<DepartmentModel> getDepartmentsByCompanyId(int level, String companyId);

	/**
	 * 根据部门ID判断该部门是否有子部门
	 * @param departmentId - 部门ID
	 * @return 是否存在子部门 true or false
	 */
	public boolean isExistSubDepartment(String departmentId);

	/**
	 * 获取指定部门下级部门
	 * 
	 * @param departmentId 部门ID
	 * @return
	 */
	public List<DepartmentModel> getSubDepartments(String departmentId);

	/**
	 * 获取部门的层级关系如0.0.1.3<br>
	 * 如果想获取部门的终极层次<br>
	 * 必须以.进行分割,取最后一个值<br>
	 * <br>
	 * 0.0.1.3<br>
	 * 则0代表顶级部门,层次为1<br>
	 * 0代表上级部门,层次为2<br>
	 * 1代表上级部门,也是此部门层次为3<br>
	 * 3为本部门,处于第4层<br>
	 * <br>
	 * 
	 * @param departmentId
	 *            部门ID
	 * @return
	 */
	public String getDepartmentZone(String departmentId);

	/**
	 * 创建部门的方法<br>
	 * 
	 * @param departmentName - 部门名称
	 * @param companyId - 所在公司ID
	 * @param parentId - 父节点,如果为主节点填"0.0"
	 * @param departmentNo - 部门编号
	 * @param company - 部门主管ID
	 * @param departmentPath - 路径 :0.0.2.0 层级以'.'进行分割
	 * @param isEndLeaf - 此部门是否最后部门
	 * @return 创建成业务功返回,创建好的id
	 */
	public String createDepartment(String departmentName, String companyId, String parentId, String departmentNo,
			String company, String departmentPath, String isEndLeaf) throws AWSAPIException;

	/**
	 * 创建部门的方法
	 * @param departmentName - 部门名称 
	 * @param companyId - 所在公司ID 
	 * @param parentId - 父节点,如果为主节点填"0.0" 
	 * @param departmentNo - 部门编号 
	 * @param company - 部门主管ID 
	 * @param departmentPath - 路径 :0.0.2.0 层级以'.'进行分割 
	 * @param isEndLeaf - 此部门是否最后部门 
	 * @param preCount - 是否计算前驱 
	 * @param taskValue - 超期量 
	 * @param isCount - 是否为审批部门 
	 * @param departmentAlias - 部门别名:建议为简拼
	 * @param Favor - 排序序号 
	 * @param upStatus - 更新状态:1:可以更新 0:不可更新 
	 * @param ext1 - 扩展字段
	 * @return 创建成业务功返回,创建好的部门id
	 * @throws AWSAPIException
	 */
	public String createDepartment(String departmentName, String companyId, String parentId, String departmentNo,
			String company, String departmentPath, String isEndLeaf, String preCount, String taskValue, String isCount,
			String departmentAlias, String Favor, String upStatus, String ext1) throws AWSAPIException;

	/**
	 * 关闭部门
	 * @param departmentId - 部门ID
	 */
	public void closeDepartment(String departmentId) throws AWSAPIException;

	/**
	 * 激活部门
	 * @param departId - 部门ID
	 * @throws AWSAPIException
	 */
	public void activeDepartment(String departId) throws AWSAPIException;

	/**
	 * 删除部门 永久性删除
	 * @param departmentId - 部门ID
	 */
	public void removeDepartment(String departmentId) throws AWSAPIException;

	/**
	 * 更新部门名称
	 * 
	 * @param departmentId
	 *            - 部门ID
	 * @param newDepartmentName
	 *            - 新的部门名称
	 */
	public void updateDepartment(String departmentId, String newDepartmentName) throws AWSAPIException;

	/**
	 * 更新部门
	 * @param departmentId - 部门ID
	 * @param departmentName - 部门名称
	 * @param departmentNo - 部门编号
	 * @param company - 部门主管ID
	 * @param departmentAlias - 部门别名
	 * @param upStatus - 更新状态:1:可以更新 0:不可更新
	 */
	public void updateDepartment(String departmentId, String departmentName, String departmentNo, String company,
			String departmentAlias, String upStatus) throws AWSAPIException;

	/**
	 * 更新部门
	 * @param departmentId   - 部门ID
	 * @param departmentName - 部门名称
	 * @param departmentNo   - 部门编号
	 * @param companyId      - 公司ID
	 * @param parentId       - 父部门ID
	 * @param preCount       - 是否计算前驱
	 * @param taskValue      - 超期量
	 * @param isCount        - 是否Senate
	 * @param departmentAlias -部门别名
	 * @param showIndex      -排序
	 * @param upStatus       -可更新状态
	 * @param odepartmentPath -部门路径
	 * @param isEndLeaf      -是否为最后层级
	 * @throws AWSAPIException
	 */
	public void updateDepartment(String departmentId, String departmentName, String departmentNo, String companyId,
			String parentId, String preCount, String taskValue, String isCount, String departmentAlias,
			String showIndex, String upStatus, String odepartmentPath, String isEndLeaf)
			throws AWSAPIException;

	/**
	 * 更新部门排序
	 * @param departmentId
	 * @param index
	 * @throws AWSAPIException
	 */
	public void updateDepartment(String departmentId, Integer index) throws AWSAPIException;

	/**
	 * 移动部门,部门kA移动部门kB下<br>
	 * 移动过程中,考虑到树节点路径问题,此处移动成功后会对部门tree进行重构且较耗时<br>
	 * 
	 * @param departmentId - 移动的部门ID A
	 * @param newToDepartmentId - 移入的部门ID B
	 */
	public void moveDepartmentToDepartment(String departmentId, String newToDepartmentId) throws AWSAPIException;

	/**
	 * 移动部门到公司级
	 * 
	 * @param departmentId
	 * @param companyId
	 */
	public void moveDepartmentToCompany(String departmentId, String companyId) throws AWSAPIException;

	/**
	 * 把一个部门kA合并到另一个部门kB中<br>
	 * 部门kA的用户，如果很kB中的用户相同，则忽略不合并<br>
	 * kA的用户，在kB中没有则移动到kB中<br>
	 * kA部门被删除
	 * 
	 * @param departmentId
	 *            起始合并部门kA
	 * @param targetDepartmentId
	 *            目标合并部门kB
	 */
	public void mergeDepartment(String departmentId, String targetDepartmentId) throws AWSAPIException;

	/**
	 * 把多个部门master,n1,n2,n3,n4,n5 合并到一个部门中m
	 * '''部门kA的用户，如果很kB中的用户相同，则忽略不合并'''<br>
	 * kA的用户，在kB中没有则移动到kB中<br>
	 * nA部门被删除
	 * 
	 * @param departmentIds
	 *            <br>
	 *            使用join分割,例如:<br>
	 *            master;n1;n2;n3<br>
	 * @param targetDepartmentId
	 */
	public void mergeDepartments(String departmentIds, String targetDepartmentId) throws AWSAPIException;

	/**
	 * 设置部门主管人员,并且自动修改用户的权限级别<br>
	 * @param departmentId - 部门ID
	 * @param userId - 用户ID
	 */
	public void assertDepartmentManager(String departmentId, String userId) throws AWSAPIException;

	/**
	 * 取消部门主管人员
	 * @param departmentId - 部门ID
	 * @param userId - 用户ID
	 */
	public void cancelDepartmentManager(String departmentId, String userId) throws AWSAPIException;

	/**
	 * 创建专题组的方法
	 * 
	 * @param teamName
	 *            - 专题组名称
	 * @param teamDepartmentId
	 *            - 部门ID
	 * @return
	 */
	public String createTeam(String teamName, String teamDepartmentId) throws AWSAPIException;

	/**
	 * 创建专题组的方法
	 * @param teamName - 专题组名称 
	 * @param teamDepartmentId - 部门ID
	 * @param teamMaster - 主管ID 
	 * @param teamPath - 路径 
	 * @param teamParent - 父节点ID 
	 * @param teamNo - 编号 
	 * @param teamAlias - 别名 
	 * @return 创建好的专题组ID
	 * @throws AWSAPIException
	 */
	public String createTeam(String teamName, String teamDepartmentId, String teamMaster, String teamPath,
			String teamParent, String teamNo, String teamAlias, String assistant) throws AWSAPIException;

	/**
	 * 更新专题组
	 * 
	 * @param teamId
	 *            - 专题组ID
	 * @param teamName
	 *            - 专题组名称
	 */
	public void updateTeam(String teamId, String teamName) throws AWSAPIException;

	/**
	 * 更新专题组
	 * @param teamId - 专题组ID
	 * @param teamName - 专题组名称
	 * @param teamDepartmentId - 部门ID
	 * @param teamMasterId - 主管ID
	 * @param teamPath - 路径
	 * @param teamAlias - 别名
	 * @param teamNo - 编号
	 * @param teamAssistant - 助理
	 */
	public void updateTeam(String teamId, String teamName, String teamDepartmentId, String teamMasterId, String teamPath,
			String teamAlias, String teamNo, String teamAssistant) throws AWSAPIException;

	/**
	 * 根据用户获取专题组，参考CRM右侧专题组调用方法<br>
	 * 理论上该方法根据用户获取该部门用户所在的专题组，实现超时中<br>
	 * 
	 * @param userId
	 * @return
	 */
	public List<TeamModel> getTeams(String userId) throws AWSAPIException;

	/**
	 * 根据用户ID删除过程专题组,永久删除，慎用！！
	 * @param userId - 用户ID
	 * 
	 */
	public void removeTeam(String userId) throws AWSAPIException;

	/**
	 * 获取专题组中的成员
	 * @param teamId - 专题组ID
	 * @return TeamMemberModel
	 */
	public Iterator<TeamMemberModel> getTeamMembers(String teamId) throws AWSAPIException;

	/**
	 * 往专题组中添加成员
	 * @param teamId - 专题组ID
	 * @param userId - 用户ID
	 */
	public void addTeamMember(String teamId, String userId) throws AWSAPIException;

	/**
	 * 删除专题组中成员
	 * @param teamId - 专题组ID
	 * @param userId - 用户ID
	 */
	public void removeTeamMember(String teamId, String userId) throws AWSAPIException;

	/**
	 * 获取AW组织机构导入API<br>
	 * 具体用法点开类查看<br>
	 * 
	 * @return
	 */
	public OrgImportAPI getImportAPI();

	/**
	 * 获取AW组织机构导出API<br>
	 * 
	 * @return
	 */
	public OrgExportAPI getExportAPI();

	/**
	 * 重新加载公司根据ID进行选择
	 * @param companyId - 公司ID
	 */
	public void reloadCompany(String companyId);

	/**
	 * 重新加载所有公司
	 */
	public void reloadCompany();

	/**
	 * 重新加载部门根据ID进行选择
	 * @param departmentId -部门ID
	 */
	public void reloadDepartment(String departmentId);

	/**
	 * 重新加载所有部门
	 */
	public void reloadDepartment();

	/**
	 * 重新加载用户根据ID进行选择
	 * @param userId - 用户ID
	 */
	public void reloadUser(String userId);

	/**
	 * 重新加载全部用户
	 */
	public void reloadUser();

	/**
	 * 重新加载角色根据ID进行选择
	 * @param roleId - 角色ID
	 */
	public void reloadRole(String roleId);

	/**
	 * 重新加载所有角色
	 */
	public void reloadRole();

	/**
	 * 创建虚拟用户
	 * 
	 * @param userName 用户名称（4个字符以上）
	 * @param password 用户密码
	 * @param companyId 公司ID
	 * @param isEnableTenancy 是否使用租户
	 * @param tenant 租户信息
	 * @param sysUserId 关联用户
	 * @param sysDeptId 关联部门
	 * @param sysRoleId 关联角色
	 * @param sysCompanyId 预留字段
	 * @param sysTenantId 预留字段
	 * @return 用户ID
	 */
	public String createVUser(String userName, String password, String companyId, boolean isEnableTenancy, int tenant,
			String sysUserId, String sysDeptId, String sysRoleId, String sysCompanyId, String sysTenantId);

	/**
	 * 更新虚拟用户
	 * 
	 * @param userId 用户ID
	 * @param informationMap 需要更新的字段信息
	 */
	public void updateVUser(String userId, Map<String, Object> informationMap);

	/**
	 * 删除虚拟用户
	 * 
	 * @param userId 用户ID
	 */
	public void deleteVUser(String userId);

	/**
	 * 根据当前创建用户信息创建一个虚拟的编码为“ALLUSER”的部门,id编码与name编码一致
	 * 
	 * @param deptName 部门名称
	 * @param companyId 公司ID
	 * @param sortIndex 排序
	 * @param CreatedBy 创建者
	 * @param isEnableTenancy 是否使用租户
	 * @param tenant 租户信息
	 * @param sysUserId 关联用户
	 * @param sysDeptId 关联部门
	 * @param sysCompanyId 预留字段
	 * @return 部分ID
	 */
	public String createVDept(String deptName, String companyId, String sortIndex, String CreatedBy,
			String isEnableTenancy, String tenant, String sysUserId, String sysDeptId, String sysCompanyId);

	/**
	 * 更新虚拟部门
	 * 
	 * @param deptId 部门ID
	 * @param informationMap 需要更新的信息
	 */
	public void updateVDept(String deptId, Map<String, Object> informationMap);

	/**
	 * 删除虚拟部门
	 * 
	 * @param deptId 部门ID
	 */
	public void deleteVDept(String deptId);

	/**
	 * 根据当前创建用户信息创建一个虚拟的编码为“ALLROLE”的角色,id编码与name编码一致<br>
	 * 因为角色是为了按公司分组区分的,故所有的角色都会在部分ID上终结成allrole
	 * 
	 * @param unitName 角色名称
	 * @param categoryId 分组
	 * @param sortIndex 排序
	 * @param createdBy 创建者
	 * @param isEnableTenancy 是否启用租户
	 * @param tenant 租户信息
	 * @param sysUserId 关联用户
	 * @param sysDeptId 关联部门
	 * @param sysRoleId 关联角色
	 * @return 角色ID
	 */
	public String createVUnit(String unitName, String categoryId, String sortIndex, String createdBy,
			String isEnableTenancy, String tenant, String sysUserId, String sysDeptId, String sysRoleId);

	/**
	 * 更新虚拟角色信息
	 * 
	 * @param unitId 角色ID
	 * @param informationMap 需要更新的信息
	 */
	public void updateVUnit(String unitId, Map<String, Object> informationMap);

	/**
	 * 删除虚拟角色
	 * 
	 * @param unitId 角色ID
	 */
	public void deleteVUnit(String unitId);
}
