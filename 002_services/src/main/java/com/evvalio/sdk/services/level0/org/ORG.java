package com.evvalio.sdk.services.level0.org;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * level0服务接口
 *
 */
@WebService(targetNamespace = "http://level0.services.sdk.evvalio.com/", name = "ORG")
@XmlSeeAlso({ ObjectFactory.class })
public interface ORG {

	/**
	 * 创建公司
	 *
	 * @param companyName
	 *            公司名称（必填）
	 * @param companyNo
	 *            公司代码（必填）
	 * @param companyDesc
	 *            公司备注（可选）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "createCompany", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateCompany")
	@ResponseWrapper(localName = "createCompanyResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateCompanyResponse")
	public int createCompany(
			@WebParam(name = "companyName", targetNamespace = "") java.lang.String companyName,
			@WebParam(name = "companyNo", targetNamespace = "") java.lang.String companyNo,
			@WebParam(name = "companyDesc", targetNamespace = "") java.lang.String companyDesc)
					throws WSDKException_Exception;

	/**
	 * 创建部门
	 * 
	 * @param companyId
	 *            公司ID（必填）
	 * @param departmentName
	 *            部门名称（必填）
	 * @param departmentNo
	 *            部门代码（必填）
	 * @param departmentZone
	 *            部门分区（可选）
	 * @param parentDepartmentId
	 *            父部门ID（必填）
	 * @param extend1
	 *            扩展字段1（可选）
	 * @param extend2
	 *            扩展字段2（可选）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "createDepartment", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateDepartment")
	@ResponseWrapper(localName = "createDepartmentResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateDepartmentResponse")
	public int createDepartment(
			@WebParam(name = "companyId", targetNamespace = "") int companyId,
			@WebParam(name = "departmentName", targetNamespace = "") java.lang.String departmentName,
			@WebParam(name = "departmentNo", targetNamespace = "") java.lang.String departmentNo,
			@WebParam(name = "departmentZone", targetNamespace = "") java.lang.String departmentZone,
			@WebParam(name = "parentDepartmentId", targetNamespace = "") int parentDepartmentId,
			@WebParam(name = "extend1", targetNamespace = "") java.lang.String extend1,
			@WebParam(name = "extend2", targetNamespace = "") java.lang.String extend2)
					throws WSDKException_Exception;

	/**
	 * 创建角色
	 * 
	 * @param roleName
	 *            角色名称（必填）
	 * @param groupName
	 *            分组名称（必填）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "createRole", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateRole")
	@ResponseWrapper(localName = "createRoleResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateRoleResponse")
	public int createRole(
			@WebParam(name = "roleName", targetNamespace = "") java.lang.String roleName,
			@WebParam(name = "groupName", targetNamespace = "") java.lang.String groupName)
					throws WSDKException_Exception;

	/**
	 * 创建用户
	 * 
	 * @param departmentId
	 *            部门ID（必填）
	 * @param userId
	 *            用户ID（必填）
	 * @param userName
	 *            用户名称（必填）
	 * @param roleId
	 *            角色ID（必填）
	 * @param userNo
	 *            用户工号（必填）
	 * @param password
	 *            密码（必填）
	 * @param isManager
	 *            是否部门主管（可选）
	 * @param email
	 *            邮箱地址（可选）
	 * @param mobileNo
	 *            移动电话（可选）
	 * @param extend1
	 *            扩展字段1（可选）
	 * @param extend2
	 *            扩展字段2（可选）
	 * @param extend3
	 *            扩展字段3（可选）
	 * @param extend4
	 *            扩展字段4（可选）
	 * @param extend5
	 *            扩展字段5（可选）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "createUser", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateUser")
	@ResponseWrapper(localName = "createUserResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateUserResponse")
	public int createUser(
			@WebParam(name = "departmentId", targetNamespace = "") int departmentId,
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "userName", targetNamespace = "") java.lang.String userName,
			@WebParam(name = "roleId", targetNamespace = "") int roleId,
			@WebParam(name = "userNo", targetNamespace = "") java.lang.String userNo,
			@WebParam(name = "password", targetNamespace = "") java.lang.String password,
			@WebParam(name = "isManager", targetNamespace = "") boolean isManager,
			@WebParam(name = "email", targetNamespace = "") java.lang.String email,
			@WebParam(name = "mobileNo", targetNamespace = "") java.lang.String mobileNo,
			@WebParam(name = "extend1", targetNamespace = "") java.lang.String extend1,
			@WebParam(name = "extend2", targetNamespace = "") java.lang.String extend2,
			@WebParam(name = "extend3", targetNamespace = "") java.lang.String extend3,
			@WebParam(name = "extend4", targetNamespace = "") java.lang.String extend4,
			@WebParam(name = "extend5", targetNamespace = "") java.lang.String extend5)
					throws WSDKException_Exception;

	/**
	 * 创建用户映射
	 * 
	 * @param userId
	 *            用户ID（必填）
	 * @param departmentId
	 *            部门ID（必填）
	 * @param roleId
	 *            角色ID（必填）
	 * @param isManager
	 *            是否部门主管（必填）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "createUserMap", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateUserMap")
	@ResponseWrapper(localName = "createUserMapResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.CreateUserMapResponse")
	public int createUserMap(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "departmentId", targetNamespace = "") int departmentId,
			@WebParam(name = "roleId", targetNamespace = "") int roleId,
			@WebParam(name = "isManager", targetNamespace = "") boolean isManager)
					throws WSDKException_Exception;

	/**
	 * 设置用户新的密码
	 * 
	 * @param userId
	 *            用户ID
	 * @param oldPassword
	 *            用户原始密码
	 * @param newPassword
	 *            用户新密码
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "changeUserPWD", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.ChangeUserPWD")
	@ResponseWrapper(localName = "changeUserPWDResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.ChangeUserPWDResponse")
	public boolean changeUserPWD(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "oldPassword", targetNamespace = "") java.lang.String oldPassword,
			@WebParam(name = "newPassword", targetNamespace = "") java.lang.String newPassword)
					throws WSDKException_Exception;

	/**
	 * 获取部门信息（名称/代码/分区Code/扩展字段1/扩展字段2）
	 * 
	 * @param departmentId
	 *            部门ID
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getDepartmentInfo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetDepartmentInfo")
	@ResponseWrapper(localName = "getDepartmentInfoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetDepartmentInfoResponse")
	public java.lang.String getDepartmentInfo(
			@WebParam(name = "departmentId", targetNamespace = "") int departmentId)
					throws WSDKException_Exception;

	/**
	 * 获取公司信息（名称/代码/描述）
	 * 
	 * @param companyId
	 *            公司ID
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getCompanyInfo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetCompanyInfo")
	@ResponseWrapper(localName = "getCompanyInfoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetCompanyInfoResponse")
	public java.lang.String getCompanyInfo(
			@WebParam(name = "companyId", targetNamespace = "") int companyId)
					throws WSDKException_Exception;

	/**
	 * 获取用户基础信息（姓名/工号/邮箱/移动电话/是否主管/所属部门/角色/扩展字段1/扩展字段2/扩展字段3/扩展字段4/扩展字段5）
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getUserInfo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserInfo")
	@ResponseWrapper(localName = "getUserInfoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserInfoResponse")
	public java.lang.String getUserInfo(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 根据用户ID获取用户所属部门（名称/代码/分区/扩展字段1/扩展字段2/是否MASTER）
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getUserDepartmentInfo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserDepartmentInfo")
	@ResponseWrapper(localName = "getUserDepartmentInfoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserDepartmentInfoResponse")
	public java.lang.String getUserDepartmentInfo(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 获取用户所属的公司（JSONARR:公司信息）
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getUserCompanyInfo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserCompanyInfo")
	@ResponseWrapper(localName = "getUserCompanyInfoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserCompanyInfoResponse")
	public java.lang.String getUserCompanyInfo(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 获取用户所属的角色（JSONObject:组织名称/角色名称/角色Id）
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getUserRoleInfo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserRoleInfo")
	@ResponseWrapper(localName = "getUserRoleInfoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetUserRoleInfoResponse")
	public java.lang.String getUserRoleInfo(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 禁用指定的用户
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@RequestWrapper(localName = "disabledUser", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.DisabledUser")
	@ResponseWrapper(localName = "disabledUserResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.DisabledUserResponse")
	public void disabledUser(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 移动用户到另一个部门
	 * 
	 * @param userId
	 *            用户ID
	 * @param targetDepartmentId
	 *            目标部门ID
	 */
	@WebMethod
	@RequestWrapper(localName = "moveUser", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.MoveUser")
	@ResponseWrapper(localName = "moveUserResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.MoveUserResponse")
	public void moveUser(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "targetDepartmentId", targetNamespace = "") int targetDepartmentId)
					throws WSDKException_Exception;

	/**
	 * 更新用户信息
	 * 
	 * @param userId
	 *            用户ID
	 * @param userName
	 *            用户名称（可选）
	 * @param userNo
	 *            用户工号（可选）
	 * @param email
	 *            用户邮箱（可选）
	 * @param mobileNo
	 *            手机号码（可选）
	 * @param extend1
	 *            扩展字段1（可选）
	 * @param extend2
	 *            扩展字段2（可选）
	 * @param extend3
	 *            扩展字段3（可选）
	 * @param extend4
	 *            扩展字段4（可选）
	 * @param extend5
	 *            扩展字段5（可选）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "updateUser", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateUser")
	@ResponseWrapper(localName = "updateUserResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateUserResponse")
	public int updateUser(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "userName", targetNamespace = "") java.lang.String userName,
			@WebParam(name = "userNo", targetNamespace = "") java.lang.String userNo,
			@WebParam(name = "email", targetNamespace = "") java.lang.String email,
			@WebParam(name = "mobileNo", targetNamespace = "") java.lang.String mobileNo,
			@WebParam(name = "extend1", targetNamespace = "") java.lang.String extend1,
			@WebParam(name = "extend2", targetNamespace = "") java.lang.String extend2,
			@WebParam(name = "extend3", targetNamespace = "") java.lang.String extend3,
			@WebParam(name = "extend4", targetNamespace = "") java.lang.String extend4,
			@WebParam(name = "extend5", targetNamespace = "") java.lang.String extend5)
					throws WSDKException_Exception;

	/**
	 * 激活指定的用户
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@RequestWrapper(localName = "activateUser", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.ActivateUser")
	@ResponseWrapper(localName = "activateUserResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.ActivateUserResponse")
	public void activateUser(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 设置部门的主管
	 * 
	 * @param departmentId
	 *            部门ID
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@RequestWrapper(localName = "setDepartmentMaster", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.SetDepartmentMaster")
	@ResponseWrapper(localName = "setDepartmentMasterResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.SetDepartmentMasterResponse")
	public void setDepartmentMaster(
			@WebParam(name = "departmentId", targetNamespace = "") int departmentId,
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 移除部门的主管
	 * 
	 * @param departmentId
	 *            部门ID
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@RequestWrapper(localName = "removeDepartmentMaster", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveDepartmentMaster")
	@ResponseWrapper(localName = "removeDepartmentMasterResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveDepartmentMasterResponse")
	public void removeDepartmentMaster(
			@WebParam(name = "departmentId", targetNamespace = "") int departmentId,
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 更新公司信息
	 * 
	 * @param companyId
	 *            公司ID
	 * @param companyName
	 *            公司名称（可选）
	 * @param companyNo
	 *            公司代码（可选）
	 * @param companyDesc
	 *            公司备注（可选）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "updateCompany", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateCompany")
	@ResponseWrapper(localName = "updateCompanyResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateCompanyResponse")
	public int updateCompany(
			@WebParam(name = "companyId", targetNamespace = "") int companyId,
			@WebParam(name = "companyName", targetNamespace = "") java.lang.String companyName,
			@WebParam(name = "companyNo", targetNamespace = "") java.lang.String companyNo,
			@WebParam(name = "companyDesc", targetNamespace = "") java.lang.String companyDesc)
					throws WSDKException_Exception;

	/**
	 * 更新部门信息
	 * 
	 * @param departmentId
	 *            部门ID
	 * @param departmentName
	 *            部门名称（可选）
	 * @param departmentNo
	 *            部门代码（可选）
	 * @param departmentZone
	 *            部门分区（可选）
	 * @param extend1
	 *            扩展字段1
	 * @param extend2
	 *            扩展字段2
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "updateDepartment", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateDepartment")
	@ResponseWrapper(localName = "updateDepartmentResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateDepartmentResponse")
	public int updateDepartment(
			@WebParam(name = "departmentId", targetNamespace = "") int departmentId,
			@WebParam(name = "departmentName", targetNamespace = "") java.lang.String departmentName,
			@WebParam(name = "departmentNo", targetNamespace = "") java.lang.String departmentNo,
			@WebParam(name = "departmentZone", targetNamespace = "") java.lang.String departmentZone,
			@WebParam(name = "extend1", targetNamespace = "") java.lang.String extend1,
			@WebParam(name = "extend2", targetNamespace = "") java.lang.String extend2)
					throws WSDKException_Exception;

	/**
	 * 删除用户映射关系
	 * 
	 * @param mapId
	 *            用户映射ID
	 */
	@WebMethod
	@RequestWrapper(localName = "removeUserMap", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveUserMap")
	@ResponseWrapper(localName = "removeUserMapResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveUserMapResponse")
	public void removeUserMap(
			@WebParam(name = "mapId", targetNamespace = "") int mapId)
					throws WSDKException_Exception;

	/**
	 * 根据角色名称获取角色ID
	 * 
	 * @param roleName
	 *            角色名称（必填）
	 * @param groupName
	 *            分组名称（必填）
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getRoleId", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetRoleId")
	@ResponseWrapper(localName = "getRoleIdResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetRoleIdResponse")
	public int getRoleId(
			@WebParam(name = "roleName", targetNamespace = "") java.lang.String roleName,
			@WebParam(name = "groupName", targetNamespace = "") java.lang.String groupName)
					throws WSDKException_Exception;

	/**
	 * 获取角色信息
	 * 
	 * @param roleId
	 *            角色ID
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getRoleInfo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetRoleInfo")
	@ResponseWrapper(localName = "getRoleInfoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetRoleInfoResponse")
	public java.lang.String getRoleInfo(
			@WebParam(name = "roleId", targetNamespace = "") int roleId)
					throws WSDKException_Exception;

	/**
	 * 更新角色信息
	 * 
	 * @param roleId
	 *            角色ID（必填）
	 * @param roleName
	 *            角色名称
	 * @param groupName
	 *            组名称
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "updateRole", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateRole")
	@ResponseWrapper(localName = "updateRoleResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.UpdateRoleResponse")
	public int updateRole(
			@WebParam(name = "roleId", targetNamespace = "") int roleId,
			@WebParam(name = "roleName", targetNamespace = "") java.lang.String roleName,
			@WebParam(name = "groupName", targetNamespace = "") java.lang.String groupName)
					throws WSDKException_Exception;

	/**
	 * 移除部门
	 * 
	 * @param departmentId
	 *            部门ID
	 */
	@WebMethod
	@RequestWrapper(localName = "removeDepartment", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveDepartment")
	@ResponseWrapper(localName = "removeDepartmentResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveDepartmentResponse")
	public void removeDepartment(
			@WebParam(name = "departmentId", targetNamespace = "") int departmentId)
					throws WSDKException_Exception;

	/**
	 * 移除公司
	 * 
	 * @param companyId
	 *            公司ID
	 */
	@WebMethod
	@RequestWrapper(localName = "removeCompany", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveCompany")
	@ResponseWrapper(localName = "removeCompanyResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveCompanyResponse")
	public void removeCompany(
			@WebParam(name = "companyId", targetNamespace = "") int companyId)
					throws WSDKException_Exception;

	/**
	 * 移除用户
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@RequestWrapper(localName = "removeUser", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveUser")
	@ResponseWrapper(localName = "removeUserResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveUserResponse")
	public void removeUser(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;

	/**
	 * 移除角色
	 * 
	 * @param roleId
	 *            角色ID
	 */
	@WebMethod
	@RequestWrapper(localName = "removeRole", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveRole")
	@ResponseWrapper(localName = "removeRoleResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.RemoveRoleResponse")
	public void removeRole(
			@WebParam(name = "roleId", targetNamespace = "") int roleId)
					throws WSDKException_Exception;

	/**
	 * 合并部门
	 * 
	 * @param sourceDepartmentId
	 *            原始部门
	 * @param targetDepartmentId
	 *            目标部门
	 */
	@WebMethod
	@RequestWrapper(localName = "mergeDepartment", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.MergeDepartment")
	@ResponseWrapper(localName = "mergeDepartmentResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.MergeDepartmentResponse")
	public void mergeDepartment(
			@WebParam(name = "sourceDepartmentId", targetNamespace = "") int sourceDepartmentId,
			@WebParam(name = "targetDepartmentId", targetNamespace = "") int targetDepartmentId)
					throws WSDKException_Exception;

	/**
	 * 移动部门到目标部门下
	 * 
	 * @param sourceDepartmentId
	 *            原始部门
	 * @param targetDepartmentId
	 *            目标部门
	 */
	@WebMethod
	@RequestWrapper(localName = "moveDepartment", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.MoveDepartment")
	@ResponseWrapper(localName = "moveDepartmentResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.MoveDepartmentResponse")
	public void moveDepartment(
			@WebParam(name = "sourceDepartmentId", targetNamespace = "") int sourceDepartmentId,
			@WebParam(name = "targetDepartmentId", targetNamespace = "") int targetDepartmentId)
					throws WSDKException_Exception;

	/**
	 * 获取角色列表
	 * 
	 * @param groupName
	 *            角色分组名称
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getRoleList", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetRoleList")
	@ResponseWrapper(localName = "getRoleListResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.GetRoleListResponse")
	public java.lang.String getRoleList(
			@WebParam(name = "groupName", targetNamespace = "") java.lang.String groupName)
					throws WSDKException_Exception;

	/**
	 * 初始化用户密码
	 * 
	 * @param userId
	 *            用户ID
	 */
	@WebMethod
	@RequestWrapper(localName = "initUserPWD", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.InitUserPWD")
	@ResponseWrapper(localName = "initUserPWDResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.org.InitUserPWDResponse")
	public void initUserPWD(
			@WebParam(name = "userId", targetNamespace = "") java.lang.String userId)
					throws WSDKException_Exception;
}
