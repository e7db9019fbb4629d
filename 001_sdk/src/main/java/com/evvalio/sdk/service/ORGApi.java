/*
 * Exposes organization operations for users, user maps, roles, companies, departments and teams as
 * endpoints reached both through the platform's Mapping dispatch and as a SOAP service named
 * ORGApi. Nearly every method passes its parameters unchanged to the object from SDK.getORGAPI().
 * For reads, it converts the returned platform model with ModelUtil.toModel into the SDK's
 * response model and wraps it in a typed response whose data field carries the result. updateUser
 * is the exception: it validates input, reads the current account from UserCache, applies only the
 * fields isUpdate accepts, and writes through the user DAO itself. The class has no fields, so no
 * state is shared between calls and no call order is required.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.TeamMemberModel;
import com.evvalio.bpms.org.model.TeamModel;
import com.evvalio.bpms.org.model.UserMapModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.org.model.impl.UserModelImpl;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.model.CompanyModel;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.IntResponse;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.org.CompanyIdsResponse;
import com.evvalio.sdk.service.response.org.CompanyResponse;
import com.evvalio.sdk.service.response.org.CompanysResponse;
import com.evvalio.sdk.service.response.org.DepartmentResponse;
import com.evvalio.sdk.service.response.org.DepartmentsResponse;
import com.evvalio.sdk.service.response.org.RoleResponse;
import com.evvalio.sdk.service.response.org.RolesResponse;
import com.evvalio.sdk.service.response.org.TeamMemsResponse;
import com.evvalio.sdk.service.response.org.TeamsResponse;
import com.evvalio.sdk.service.response.org.UserGetResponse;
import com.evvalio.sdk.service.response.org.UserMapGetResponse;
import com.evvalio.sdk.service.response.org.UsersGetResponse;

import java.util.Iterator;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * 组织机构账户接口
 */
@Controller(type = HandlerType.OPENAPI, apiName = "ORG API", desc = "组织机构接口")
@WebService(serviceName = "ORGApi")
public class ORGApi {

	/****** 自然人身份 *************************************************************************************************************************/

	@Mapping(value = "org.user.get")
	public UserGetResponse getUser(@WebParam(name = "uid") String uid) {
		// Looks the account up by uid through the SDK, then converts the platform UserModel into
		// the SDK's own UserModel so the response carries the service-side type; what toModel
		// yields for a missing user is decided by ModelUtil.
		UserModel user = SDK.getORGAPI().getUser(uid);
		UserGetResponse ur = new UserGetResponse();
		ur.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(user));
		return ur;
	}

	/**
	 * Same conversion path as getUser, but the lookup is keyed by uniqueId, the identifier that
	 * initUserPWD also hands to the SDK.
	 */
	@Mapping(value = "org.user.get.id", desc = "获得一个用户对象")
	public UserGetResponse getUserByUniqueId(@WebParam(name = "uniqueId") String uniqueId) {
		UserModel user = SDK.getORGAPI().getUserByUniqueId(uniqueId);
		UserGetResponse ur = new UserGetResponse();
		ur.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(user));
		return ur;
	}

	/**
	 * Resolves an alias name to the account id; the SDK already returns a String, so it is wrapped
	 * without any conversion step.
	 */
	@Mapping(value = "org.user.id.get.aliasName")
	public StringResponse getUserId(@WebParam(name = "uidAliasName") String uidAliasName) {
		String id = SDK.getORGAPI().getUserId(uidAliasName);
		StringResponse ur = new StringResponse();
		ur.setData(id);
		return ur;
	}

	/**
	 * Takes one string that can name several accounts and returns the matches; the target class is
	 * passed to toModel explicitly because a Java List carries no element type at runtime.
	 */
	@Mapping(value = "org.users.get.ids")
	public UsersGetResponse getUsersByUIDs(@WebParam(name = "uidAliasNames") String uidAliasNames) {
		List<UserModel> users = SDK.getORGAPI().getUsersByUIDs(uidAliasNames);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * Batch counterpart of getUserId: the whole multi-name string goes to the SDK in one call and
	 * comes back as a single string, with its separator format left to the SDK.
	 */
	@Mapping(value = "org.user.ids.get.aliasName")
	public StringResponse getUserIds(@WebParam(name = "uidAliasNames") String uidAliasNames) {
		String ids = SDK.getORGAPI().getUserIds(uidAliasNames);
		StringResponse ur = new StringResponse();
		ur.setData(ids);
		return ur;
	}

	/**
	 * Reverse direction of getUserIds: maps a multi-uid string to alias names, returned unchanged
	 * as one string.
	 */
	@Mapping(value = "org.user.aliasNames.get.id")
	public StringResponse getUserAliasNames(@WebParam(name = "uids") String uids) {
		String name = SDK.getORGAPI().getUserAliasNames(uids);
		StringResponse r = new StringResponse();
		r.setData(name);
		return r;
	}

	/**
	 * Uses the single-argument SDK overload, so the separator in the returned names is whatever
	 * that overload picks; getUserNames2 lets the caller choose it.
	 */
	@Mapping(value = "org.user.names.get.id")
	public StringResponse getUserNames(@WebParam(name = "uids") String uids) {
		String names = SDK.getORGAPI().getUserNames(uids);
		StringResponse r = new StringResponse();
		r.setData(names);
		return r;
	}

	/**
	 * This overloads the Java method name, so WebMethod gives it the distinct SOAP operation name
	 * getUserNames2. JAX-WS needs unique operation names within a service, and without it this
	 * overload would clash with the one above. The split string is passed to the SDK as the
	 * separator.
	 */
	@Mapping(value = "org.user.names.get.idSplit")
	@WebMethod(operationName = "getUserNames2")
	public StringResponse getUserNames(@WebParam(name = "uids") String uids, @WebParam(name = "split") String split) {
		String names = SDK.getORGAPI().getUserNames(uids, split);
		StringResponse r = new StringResponse();
		r.setData(names);
		return r;
	}

	/**
	 * Hands the uid string to the SDK for validation and returns the id string the SDK produces,
	 * without interpreting it here.
	 */
	@Mapping(value = "org.user.validates")
	public StringResponse validateUsers(@WebParam(name = "uids") String uids) {
		String ids = SDK.getORGAPI().validateUsers(uids);
		StringResponse r = new StringResponse();
		r.setData(ids);
		return r;
	}

	/**
	 * searchKey and limit are optional for the Mapping binding. limit is a primitive int, so it
	 * can never arrive as null. Both values go straight to the SDK together with the uid.
	 */
	@Mapping(value = "org.user.search")
	public UsersGetResponse liveSearchUser(@WebParam(name = "uid") String uid, @WebParam(name = "searchKey") @Param(required = false) String searchKey, @WebParam(name = "limit") @Param(required = false) int limit) {
		List<UserModel> users = SDK.getORGAPI().liveSearchUser(uid, searchKey, limit);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * The department-scoped user lists here and below share one body and differ only in which SDK
	 * method they call; each converts to the same SDK UserModel class.
	 */
	@Mapping(value = "org.users.get.department")
	public UsersGetResponse getUsersByDepartment(@WebParam(name = "departmentId") String departmentId) {
		List<UserModel> users = SDK.getORGAPI().getUsersByDepartment(departmentId);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * Calls the SDK's map-based department query; the result uses the same UserModel target class
	 * as the direct list, so callers handle both lists alike.
	 */
	@Mapping(value = "org.maps.get.department")
	public UsersGetResponse getMapUsersByDepartment(@WebParam(name = "departmentId") String departmentId) {
		List<UserModel> users = SDK.getORGAPI().getMapUsersByDepartment(departmentId);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * Uses the SDK's all-users department query; only the SDK method differs from the two
	 * endpoints above.
	 */
	@Mapping(value = "org.users.all.get.department")
	public UsersGetResponse getAllUsersByDepartment(@WebParam(name = "departmentId") String departmentId) {
		List<UserModel> users = SDK.getORGAPI().getAllUsersByDepartment(departmentId);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * containSubDept is passed through as is, so whether sub-departments are counted depends only
	 * on that flag; the int result is wrapped in IntResponse.
	 */
	@Mapping(value = "org.user.count.department")
	public IntResponse getUserCountsByDepartment(@WebParam(name = "departmentId") String departmentId, @WebParam(name = "containSubDept") boolean containSubDept) {
		int c = SDK.getORGAPI().getUserCountsByDepartment(departmentId, containSubDept);
		IntResponse r = new IntResponse();
		r.setData(c);
		return r;
	}

	/**
	 * Role-based user list; getUsersByRoleWithMap below differs only in the SDK method it calls.
	 */
	@Mapping(value = "org.users.get.role")
	public UsersGetResponse getUsersByRole(@WebParam(name = "roleId") String roleId) {
		List<UserModel> users = SDK.getORGAPI().getUsersByRole(roleId);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * Same conversion as getUsersByRole; only the mapping path and the SDK method change.
	 */
	@Mapping(value = "org.users.get.role.withmap")
	public UsersGetResponse getUsersByRoleWithMap(@WebParam(name = "roleId") String roleId) {
		List<UserModel> users = SDK.getORGAPI().getUsersByRoleWithMap(roleId);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * Returns the department's managers in the same converted UserModel list form as the other
	 * user queries.
	 */
	@Mapping(value = "org.users.manager.get.department")
	public UsersGetResponse getManagersByDepartment(@WebParam(name = "departmentId") String departmentId) {
		List<UserModel> users = SDK.getORGAPI().getManagersByDepartment(departmentId);
		UsersGetResponse r = new UsersGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(users, com.evvalio.sdk.service.model.UserModel.class));
		return r;
	}

	/**
	 * The SDK's boolean is wrapped in BoolResponse; uid and departmentId are passed in that order.
	 */
	@Mapping(value = "org.user.manager.check")
	public BoolResponse isManager(@WebParam(name = "uid") String uid, @WebParam(name = "departmentId") String departmentId) {
		boolean b = SDK.getORGAPI().isManager(uid, departmentId);
		BoolResponse r = new BoolResponse();
		r.setData(b);
		return r;
	}

	/**
	 * Only departmentId, uid, userName and roleId are required by the binding. The optional
	 * strings and the isManager flag are passed by position, so their order here must match the
	 * SDK's createUser signature exactly. Nothing is returned, so a failure shows up only as an
	 * exception.
	 */
	@Mapping(value = "org.user.create")
	public void createUser(@WebParam(name = "departmentId") String departmentId, @WebParam(name = "uid") String uid, @WebParam(name = "userName") String userName, @WebParam(name = "roleId") String roleId, @Param(required = false) @WebParam(name = "userNo") String userNo, @Param(required = false) @WebParam(name = "password") String password, @Param(required = false) @WebParam(name = "isManager") boolean isManager, @Param(required = false) @WebParam(name = "email") String email, @Param(required = false) @WebParam(name = "mobileNo") String mobileNo, @Param(required = false) @WebParam(name = "extend1") String extend1, @Param(required = false) @WebParam(name = "extend2") String extend2, @Param(required = false) @WebParam(name = "extend3") String extend3, @Param(required = false) @WebParam(name = "extend4") String extend4, @Param(required = false) @WebParam(name = "extend5") String extend5) {
		SDK.getORGAPI().createUser(departmentId, uid, userName, roleId, userNo, password, isManager, email, mobileNo, extend1, extend2, extend3, extend4, extend5);
	}

	/**
	 * Deletes by uid; removeUserByUniqueId below does the same keyed by unique id.
	 */
	@Mapping(value = "org.user.remove")
	public void removeUser(@WebParam(name = "uid") String uid) {
		SDK.getORGAPI().removeUser(uid);
	}

	@Mapping(value = "org.user.remove.uniqueId")
	public void removeUserByUniqueId(@WebParam(name = "uniqueId") String uniqueId) {
		SDK.getORGAPI().removeUserByUniqueId(uniqueId);
	}

	/**
	 * Optional parameters carry defaultValue sentinels. securityLevel's sentinel is NOUPDATE,
	 * which isUpdate rejects, so leaving it out keeps the stored level. Unlike its neighbours,
	 * this method validates, merges and persists by itself instead of delegating to the SDK.
	 */
	@Mapping(value = "org.user.update", desc = "更新一个账户属性")
	public void updateUser(@WebParam(name = "uid") String uid, @WebParam(name = "userName") String userName, @WebParam(name = "userNo") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String userNo,
			@WebParam(name = "email") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String email, @WebParam(name = "mobileNo") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String mobileNo, @WebParam(name = "extend1") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String extend1,
			@WebParam(name = "extend2") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String extend2, @WebParam(name = "extend3") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String extend3, @WebParam(name = "extend4") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String extend4,
			@WebParam(name = "extend5") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String extend5, @WebParam(name = "officeFax") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String officeFax, @WebParam(name = "officeTel") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String officeTel,
			@WebParam(name = "positionName") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String positionName, @WebParam(name = "positionNo") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String positionNo, @WebParam(name = "positionLayer") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n", desc = "职级") String positionLayer,
			@WebParam(name = "departmentId") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String departmentId, @WebParam(name = "securityLevel") @Param(required = false, defaultValue = "NOUPDATE") String securityLevel) {
		// This runs before the isUpdate checks: a securityLevel that is sent but empty becomes
		// "0", so it passes isUpdate and Integer.parseInt receives a number. For example, ""
		// becomes "0" and sets level 0, "NOUPDATE" is skipped, and "3" sets level 3.
		if (securityLevel != null && UtilString.isEmpty(securityLevel)) {
			securityLevel = "0";
		}
		// uid must be non-blank after trim. The check runs before the cache lookup, so a blank uid
		// fails with an argument error rather than a not-found error.
		// APIErrorHander.causeThrowable wraps the exception, and its result is what gets thrown.
		if (uid == null || uid.trim().length() == 0) {
			throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("uid", "EMPT"));
		}
		// userName is required even though it also passes through isUpdate later, so a blank name
		// is never written. A value of exactly NOUPDATE passes this check but is then skipped by
		// isUpdate.
		if (userName == null || userName.trim().length() == 0) {
			throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("userName", "EMPT"));
		}
		// The cached model is cast to UserModelImpl because the setters used below belong to that
		// implementation. A cache miss means the account does not exist and raises
		// AWSObjectNotFindException carrying the uid.
		UserModelImpl ow = (UserModelImpl) UserCache.getModel(uid);
		if (ow == null) {
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
		}
		// Changes go into a new UserModelImpl seeded from the cached one with setModel, and only
		// this new object is handed to the DAO. Fields that isUpdate does not accept keep whatever
		// setModel gave them.
		UserModelImpl nw = new UserModelImpl();
		nw.setModel(ow);
		// Each field below follows the same rule: it is written only when isUpdate accepts the
		// incoming value, that is, when the value is non-null and not NOUPDATE.
		if (isUpdate(userName)) {
			nw.setUserName(userName);
		}
		if (isUpdate(userNo)) {
			nw.setUserNo(userNo);
		}
		if (isUpdate(email)) {
			nw.setEmail(email);
		}
		if (isUpdate(mobileNo)) {
			nw.setMobile(mobileNo);
		}
		if (isUpdate(extend1)) {
			nw.setExt1(extend1);
		}
		if (isUpdate(extend2)) {
			nw.setExt2(extend2);
		}
		if (isUpdate(extend3)) {
			nw.setExt3(extend3);
		}
		if (isUpdate(extend4)) {
			nw.setExt4(extend4);
		}
		if (isUpdate(extend5)) {
			nw.setExt5(extend5);
		}
		if (isUpdate(officeFax)) {
			nw.setOfficeFax(officeFax);
		}
		if (isUpdate(officeTel)) {
			nw.setOfficeTel(officeTel);
		}
		if (isUpdate(positionName)) {
			nw.setPositionName(positionName);
		}
		if (isUpdate(positionNo)) {
			nw.setPositionNo(positionNo);
		}
		if (isUpdate(positionLayer)) {
			nw.setPositionLayer(positionLayer);
		}
		// departmentId is applied like any other field; this method does not look the department
		// up.
		if (isUpdate(departmentId)) {
			nw.setDepartmentId(departmentId);
		}
		// A non-numeric level such as "high" makes Integer.parseInt throw NumberFormatException,
		// so nothing is written.
		if (isUpdate(securityLevel)) {
			nw.setSecurityLevel(securityLevel != null ? Integer.parseInt(securityLevel) : 0);
		}
		// Persists through OrgDaoFactory's user DAO rather than the SDK. A negative return is
		// treated as failure and raised as AWSException; zero or more counts as success.
		int r = OrgDaoFactory.createUser().update(nw);
		if (r < 0) {
			throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
		}
	}

	/**
	 * Shared gate for updateUser: returns true only when v is non-null and not the literal
	 * NOUPDATE. Null and NOUPDATE both mean keep the current value, while an empty string counts
	 * as an update.
	 */
	private boolean isUpdate(String v) {
		if (v != null && !"NOUPDATE".equals(v)) {
			return true;
		}
		return false;
	}

	/**
	 * Moves the account to targetDepartmentId through the SDK; this endpoint and the role, manager
	 * and status calls below have no local logic.
	 */
	@Mapping(value = "org.user.move")
	public void moveUser(@WebParam(name = "uid") String uid, @WebParam(name = "targetDepartmentId") String targetDepartmentId) {
		SDK.getORGAPI().moveUser(uid, targetDepartmentId);
	}

	/**
	 * Replaces the account's role with roleId by a single SDK call keyed by uid.
	 */
	@Mapping(value = "org.user.role.update")
	public void updateUserRole(@WebParam(name = "uid") String uid, @WebParam(name = "roleId") String roleId) {
		SDK.getORGAPI().updateUserRole(uid, roleId);
	}

	/**
	 * Setting and clearing the manager flag are separate endpoints that take only the uid, instead
	 * of one call with a boolean.
	 */
	@Mapping(value = "org.user.manager.set")
	public void updateUserIsManager(@WebParam(name = "uid") String uid) {
		SDK.getORGAPI().updateUserIsManager(uid);
	}

	@Mapping(value = "org.user.manager.unset")
	public void updateUserNotManager(@WebParam(name = "uid") String uid) {
		SDK.getORGAPI().updateUserNotManager(uid);
	}

	/**
	 * Status changes go through the SDK keyed by uid; activateUser below is the matching call.
	 */
	@Mapping(value = "org.user.disable")
	public void disabledUser(@WebParam(name = "uid") String uid) {
		SDK.getORGAPI().disabledUser(uid);
	}

	@Mapping(value = "org.user.activate")
	public void activateUser(@WebParam(name = "uid") String uid) {
		SDK.getORGAPI().activateUser(uid);
	}

	/**
	 * Both old and new passwords are passed through; any check of oldPassword happens in the SDK,
	 * not here.
	 */
	@Mapping(value = "org.user.pwd.update")
	public void changeUserPWD(@WebParam(name = "uid") String uid, @WebParam(name = "oldPassword") String oldPassword, @WebParam(name = "newPassword") String newPassword) {
		SDK.getORGAPI().changeUserPWD(uid, oldPassword, newPassword);
	}

	@Mapping(value = "org.user.pwd.init")
	public void initUserPWD(@WebParam(name = "uid") String uid) {
		// Unlike the other password call, this resolves the uid to its cached model first, because
		// the SDK's initUserPWD is called with the unique id. A missing account stops here with
		// AWSObjectNotFindException.
		UserModel user = UserCache.getModel(uid);
		if (user == null) {
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
		}
		SDK.getORGAPI().initUserPWD(user.getUniqueId());
	}

	/****** 多面手身份 *************************************************************************************************************************/
	@Mapping(value = "org.map.create")
	public StringResponse createUserMap(@WebParam(name = "uid") String uid, @WebParam(name = "departmentId") String departmentId, @WebParam(name = "roleId") String roleId, @Param(required = false) @WebParam(name = "isManager") boolean isManager, @Param(required = false) @WebParam(name = "isShow") boolean isShow) {
		// Creates a user map linking uid to departmentId and roleId and returns its id, which is
		// the key removeUserMap takes; the two booleans are optional for the binding.
		String id = SDK.getORGAPI().createUserMap(uid, departmentId, roleId, isManager, isShow);
		StringResponse r = new StringResponse();
		r.setData(id);
		return r;
	}

	@Mapping(value = "org.map.remove")
	public void removeUserMap(@WebParam(name = "id") String id) {
		// Deletes a single user map by the id that createUserMap returned.
		SDK.getORGAPI().removeUserMap(id);
	}

	@Mapping(value = "org.maps.get")
	public UserMapGetResponse getUserMaps(@WebParam(name = "uid") String uid) {
		// Lists the user maps of one account; getUserMapsByDept below lists them per department,
		// and both convert to the SDK UserMapModel class.
		List<UserMapModel> list = SDK.getORGAPI().getUserMaps(uid);
		UserMapGetResponse r = new UserMapGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(list, com.evvalio.sdk.service.model.UserMapModel.class));
		return r;
	}

	@Mapping(value = "org.maps.get.byDepartment")
	public UserMapGetResponse getUserMapsByDept(@WebParam(name = "departmentId") String departmentId) {
		List<UserMapModel> list = SDK.getORGAPI().getUserMapsByDept(departmentId);
		UserMapGetResponse r = new UserMapGetResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(list, com.evvalio.sdk.service.model.UserMapModel.class));
		return r;
	}

	/****** 角色 *************************************************************************************************************************/
	@Mapping(value = "org.role.get")
	public RoleResponse getRoleById(@WebParam(name = "id") String id) {
		// The role reads below each convert a platform RoleModel, or a list of them, into the SDK
		// RoleModel before wrapping it.
		RoleModel role = SDK.getORGAPI().getRoleById(id);
		RoleResponse r = new RoleResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(role));
		return r;
	}

	@Mapping(value = "org.role.get.user")
	public RoleResponse getRoleByUser(@WebParam(name = "uid") String uid) {
		RoleModel role = SDK.getORGAPI().getRoleByUser(uid);
		RoleResponse r = new RoleResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(role));
		return r;
	}

	@Mapping(value = "org.role.get.name")
	public RoleResponse getRoleByName(@WebParam(name = "name") String name, @WebParam(name = "categoryName") String categoryName) {
		// Both name and categoryName are passed, so the lookup is scoped to a category rather than
		// matched by name alone.
		RoleModel role = SDK.getORGAPI().getRoleByName(name, categoryName);
		RoleResponse r = new RoleResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(role));
		return r;
	}

	@Mapping(value = "org.role.get.category")
	public RolesResponse getRolesByCategory(@WebParam(name = "categoryName") String categoryName) {
		// Converts the category's roles to the SDK RoleModel class passed explicitly for the list
		// conversion.
		List<RoleModel> roles = SDK.getORGAPI().getRolesByCategory(categoryName);
		RolesResponse r = new RolesResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(roles, com.evvalio.sdk.service.model.RoleModel.class));
		return r;
	}

	@Mapping(value = "org.roles.get")
	public RolesResponse getRoles() {
		// Returns every role the SDK lists, with no filter or paging applied here.
		List<RoleModel> roles = SDK.getORGAPI().getRoles();
		RolesResponse r = new RolesResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(roles, com.evvalio.sdk.service.model.RoleModel.class));
		return r;
	}

	@Mapping(value = "org.role.create")
	public StringResponse createRole(@WebParam(name = "name") String name, @WebParam(name = "categoryName") String categoryName, @WebParam(name = "no") @Param(required = false) String no, @WebParam(name = "desc") @Param(required = false) String desc,
			@WebParam(name = "ext1") @Param(required = false) String ext1, @WebParam(name = "ext2") @Param(required = false) String ext2, @WebParam(name = "ext3") @Param(required = false) String ext3, @WebParam(name = "ext4") @Param(required = false) String ext4,
			@WebParam(name = "ext5") @Param(required = false) String ext5) {
		// name and categoryName are required and the rest are optional, all passed by position;
		// the new role id comes back in a StringResponse.
		String id = SDK.getORGAPI().createRole(name, categoryName, no, desc, ext1, ext2, ext3, ext4, ext5);
		StringResponse r = new StringResponse();
		r.setData(id);
		return r;
	}

	@Mapping(value = "org.role.remove")
	public void removeRole(@WebParam(name = "roleId") String roleId) {
		// Deletes the role by id with no local check of users still holding it.
		SDK.getORGAPI().removeRole(roleId);
	}

	@Mapping(value = "org.role.update")
	public void updateRole(@WebParam(name = "roleId") String roleId, @WebParam(name = "name") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String name, @WebParam(name = "categoryName") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String categoryName,
			@WebParam(name = "no") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String no, @WebParam(name = "desc") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String desc, @WebParam(name = "ext1") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String ext1,
			@WebParam(name = "ext2") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String ext2, @WebParam(name = "ext3") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String ext3, @WebParam(name = "ext4") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String ext4,
			@WebParam(name = "ext5") @Param(required = false, defaultValue = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n") String ext5) {
		// roleId is required and every other field has a defaultValue sentinel. All values are
		// passed on unchanged, so the SDK's updateRole decides how a sentinel is read.
		SDK.getORGAPI().updateRole(roleId, name, categoryName, no, desc, ext1, ext2, ext3, ext4, ext5);
	}

	/****** 单位 *************************************************************************************************************************/
	@Mapping(value = "org.company.get")
	public CompanyResponse getCompanyById(@WebParam(name = "id") String id) {
		// The company reads convert the SDK result inline instead of keeping it in a local
		// variable.
		CompanyResponse r = new CompanyResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(SDK.getORGAPI().getCompanyById(id)));
		return r;
	}

	@Mapping(value = "org.company.get.user")
	public CompanyResponse getCompanyByUser(@WebParam(name = "uid") String uid) {
		CompanyResponse r = new CompanyResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(SDK.getORGAPI().getCompanyByUser(uid)));
		return r;
	}

	@Mapping(value = "org.companys.get")
	public CompanysResponse getCompanys() {
		CompanysResponse r = new CompanysResponse();
		// Converts the company list to the SDK CompanyModel class, which is imported here by its
		// simple name.
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(SDK.getORGAPI().getCompanys(), CompanyModel.class));
		return r;
	}

	@Mapping(value = "org.company.create")
	public StringResponse createCompany(@WebParam(name = "name") String name, @WebParam(name = "no") @Param(required = false) String no, @WebParam(name = "desc") @Param(required = false) String desc,
			@WebParam(name = "ext1") @Param(required = false) String ext1, @WebParam(name = "ext2") @Param(required = false) String ext2, @WebParam(name = "ext3") @Param(required = false) String ext3, @WebParam(name = "ext4") @Param(required = false) String ext4,
			@WebParam(name = "ext5") @Param(required = false) String ext5, @WebParam(name = "type") @Param(required = false) String type,
			@WebParam(name = "beginDate") @Param(required = false, desc = "有效起始日期，格式为yyyy-MM-dd的日期字符串。如果为空表示已生效") String beginDate, @WebParam(name = "endDate") @Param(required = false, desc = "有效截止日期，格式为yyyy-MM-dd的日期字符串，如果为空表示永久生效") String endDate) {
		// beginDate and endDate are passed through as strings; their Param descriptions give the
		// yyyy-MM-dd format, and this method does not parse them.
		String id = SDK.getORGAPI().createCompany(name, no, desc, ext1, ext2, ext3, ext4, ext5, type, beginDate, endDate);
		StringResponse r = new StringResponse();
		r.setData(id);
		return r;
	}

	@Mapping(value = "org.company.remove")
	public void removeCompany(@WebParam(name = "id") String id) {
		SDK.getORGAPI().removeCompany(id);
	}

	@Mapping(value = "org.company.update")
	public void updateCompany(@WebParam(name = "id") String id, @WebParam(name = "name") @Param(required = false, defaultValue = "NOUPDATE") String name, @WebParam(name = "no") @Param(required = false, defaultValue = "NOUPDATE") String no, @WebParam(name = "desc") @Param(required = false, defaultValue = "NOUPDATE") String desc,
			@WebParam(name = "ext1") @Param(required = false, defaultValue = "NOUPDATE") String ext1, @WebParam(name = "ext2") @Param(required = false, defaultValue = "NOUPDATE") String ext2, @WebParam(name = "ext3") @Param(required = false, defaultValue = "NOUPDATE") String ext3, @WebParam(name = "ext4") @Param(required = false, defaultValue = "NOUPDATE") String ext4,
			@WebParam(name = "ext5") @Param(required = false, defaultValue = "NOUPDATE") String ext5, @WebParam(name = "type") @Param(required = false, defaultValue = "NOUPDATE") String type, @WebParam(name = "beginDate") @Param(required = false, defaultValue = "NOUPDATE") String beginDate,
			@WebParam(name = "endDate") @Param(required = false, defaultValue = "NOUPDATE") String endDate) {
		// Optional fields default to NOUPDATE and are all passed on as is; unlike updateUser, here
		// the SDK decides what NOUPDATE means.
		SDK.getORGAPI().updateCompany(id, name, no, desc, ext1, ext2, ext3, ext4, ext5, type, beginDate, endDate);
	}

	@Mapping(value = "org.company.close", desc = "注销单位，注销后不再显示该单位及单位以下的部门和人员信息")
	public void closeCompany(@WebParam(name = "id") String id) {
		// closeCompany and activeCompany form a pair keyed by company id. Per the desc, closing
		// hides the company together with its departments and staff.
		SDK.getORGAPI().closeCompany(id);
	}

	@Mapping(value = "org.company.active", desc = "激活注销的单位")
	public void activeCompany(@WebParam(name = "id") String id) {
		SDK.getORGAPI().activeCompany(id);
	}

	@Mapping(value = "org.company.get.concurrently")
	public CompanysResponse getConcurrentlyCompany(@WebParam(name = "uid") String uid) {
		CompanysResponse r = new CompanysResponse();
		// Lists the uid's concurrent companies as full converted models; getConcurrentlyCompanyId
		// below returns just their ids as a string list with no conversion.
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(SDK.getORGAPI().getConcurrentlyCompany(uid), CompanyModel.class));
		return r;
	}

	@Mapping(value = "org.company.get.concurrentlyIds")
	public CompanyIdsResponse getConcurrentlyCompanyId(@WebParam(name = "uid") String uid) {
		List<String> ids = SDK.getORGAPI().getConcurrentlyCompanyId(uid);
		CompanyIdsResponse r = new CompanyIdsResponse();
		r.setData(ids);
		return r;
	}

	@Mapping(value = "org.company.ac")
	public BoolResponse hasCompanySec(@WebParam(name = "uid") String uid, @WebParam(name = "companyId") String companyId) {
		// The SDK's hasCompanySec takes companyId first and uid second, the reverse of this
		// endpoint's parameter order, so the swap here is required.
		boolean ac = SDK.getORGAPI().hasCompanySec(companyId, uid);
		BoolResponse r = new BoolResponse();
		r.setData(ac);
		return r;
	}

	/****** 部门 *************************************************************************************************************************/
	@Mapping(value = "org.department.get")
	public DepartmentResponse getDepartmentById(@WebParam(name = "id") String id) {
		// The department reads convert the platform DepartmentModel into the SDK's
		// DepartmentModel; getDepartmentByUser leaves resolving the user's department to the SDK.
		DepartmentModel department = SDK.getORGAPI().getDepartmentById(id);
		DepartmentResponse r = new DepartmentResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(department));
		return r;
	}

	@Mapping(value = "org.department.get.user")
	public DepartmentResponse getDepartmentByUser(@WebParam(name = "uid") String uid) {
		DepartmentModel department = SDK.getORGAPI().getDepartmentByUser(uid);
		DepartmentResponse r = new DepartmentResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(department));
		return r;
	}

	@Mapping(value = "org.department.existSub")
	public BoolResponse isExistSubDepartment(@WebParam(name = "id") String id) {
		// Answers only whether children exist; getSubDepartments below returns them as converted
		// models.
		boolean sub = SDK.getORGAPI().isExistSubDepartment(id);
		BoolResponse r = new BoolResponse();
		r.setData(sub);
		return r;
	}

	@Mapping(value = "org.departments.get.sub")
	public DepartmentsResponse getSubDepartments(@WebParam(name = "id") String id) {
		List<DepartmentModel> departments = SDK.getORGAPI().getSubDepartments(id);
		DepartmentsResponse r = new DepartmentsResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(departments, com.evvalio.sdk.service.model.DepartmentModel.class));
		return r;
	}

	@Mapping(value = "org.department.zone.get")
	public StringResponse getDepartmentZone(@WebParam(name = "id") String id) {
		// Returns the department's zone string unchanged.
		String name = SDK.getORGAPI().getDepartmentZone(id);
		StringResponse r = new StringResponse();
		r.setData(name);
		return r;
	}

	@Mapping(value = "org.department.create")
	public StringResponse createDepartment(@WebParam(name = "companyId") String companyId, @WebParam(name = "name") String name, @WebParam(name = "no") @Param(required = false) String no, @WebParam(name = "zone") @Param(required = false) String zone, @WebParam(name = "pid") String pid,
			@Param(required = false) @WebParam(name = "extend1") String extend1, @Param(required = false) @WebParam(name = "extend2") String extend2, @WebParam(name = "ext3") @Param(required = false) String ext3, @WebParam(name = "ext4") @Param(required = false) String ext4, @WebParam(name = "ext5") @Param(required = false) String ext5,
			@WebParam(name = "type") @Param(required = false) String type, @WebParam(name = "outerId") @Param(required = false) String outerId, @WebParam(name = "beginDate") @Param(required = false) String beginDate, @WebParam(name = "endDate") @Param(required = false) String endDate) {
		// companyId, name and pid are required. The parameter names mix extend1 and extend2 with
		// ext3 to ext5, so callers must use these exact names, and the positional order must match
		// the SDK's createDepartment.
		String id = SDK.getORGAPI().createDepartment(companyId, name, no, zone, pid, extend1, extend2, ext3, ext4, ext5, type, outerId, beginDate, endDate);
		StringResponse r = new StringResponse();
		r.setData(id);
		return r;
	}

	@Mapping(value = "org.department.remove")
	public void removeDepartment(@WebParam(name = "id") String id) {
		// removeDepartment, closeDepartment and activeDepartment each pass only the id. Per the
		// descriptions, close hides the department along with its sub-departments and staff, and
		// active undoes a close.
		SDK.getORGAPI().removeDepartment(id);
	}

	@Mapping(value = "org.department.close", desc = "注销部门，注销后不再显示该部门及子部门和人员信息")
	public void closeDepartment(@WebParam(name = "id") String id) {
		SDK.getORGAPI().closeDepartment(id);
	}

	@Mapping(value = "org.department.active", desc = "激活注销的部门")
	public void activeDepartment(@WebParam(name = "id") String id) {
		SDK.getORGAPI().activeDepartment(id);
	}

	@Mapping(value = "org.department.update")
	public void updateDepartment(@WebParam(name = "id") String id, @WebParam(name = "name") @Param(required = false, defaultValue = "NOUPDATE") String name, @WebParam(name = "no") @Param(required = false, defaultValue = "NOUPDATE") String no,
			@WebParam(name = "zone") @Param(required = false, defaultValue = "NOUPDATE") String zone, @WebParam(name = "extend1") @Param(required = false, defaultValue = "NOUPDATE") String extend1, @WebParam(name = "extend2") @Param(required = false, defaultValue = "NOUPDATE") String extend2,
			@WebParam(name = "ext3") @Param(required = false, defaultValue = "NOUPDATE") String ext3, @WebParam(name = "ext4") @Param(required = false, defaultValue = "NOUPDATE") String ext4, @WebParam(name = "ext5") @Param(required = false, defaultValue = "NOUPDATE") String ext5,
			@WebParam(name = "type") @Param(required = false, defaultValue = "NOUPDATE") String type, @WebParam(name = "outerId") @Param(required = false, defaultValue = "NOUPDATE") String outerId, @WebParam(name = "beginDate") @Param(required = false, defaultValue = "NOUPDATE") String beginDate,
			@WebParam(name = "endDate") @Param(required = false, defaultValue = "NOUPDATE") String endDate) {
		// Same NOUPDATE defaults as updateCompany, passed to the SDK without any interpretation
		// here.
		SDK.getORGAPI().updateDepartment(id, name, no, zone, extend1, extend2, ext3, ext4, ext5, type, outerId, beginDate, endDate);
	}

	@Mapping(value = "org.department.move")
	public void moveDepartmentToDepartment(@WebParam(name = "sourceDepartmentId") String sourceDepartmentId, @WebParam(name = "targetDepartmentId") String targetDepartmentId) {
		// Moves one department under another department; moveDepartmentToCompany below moves it
		// under a company instead.
		SDK.getORGAPI().moveDepartmentToDepartment(sourceDepartmentId, targetDepartmentId);
	}

	@Mapping(value = "org.department.moveToCompany")
	public void moveDepartmentToCompany(@WebParam(name = "sourceDepartmentId") String sourceDepartmentId, @WebParam(name = "targetCompanyId") String targetCompanyId) {
		SDK.getORGAPI().moveDepartmentToCompany(sourceDepartmentId, targetCompanyId);
	}

	@Mapping(value = "org.department.merge")
	public void mergeDepartment(@WebParam(name = "sourceDepartmentId") String sourceDepartmentId, @WebParam(name = "targetDepartmentId") String targetDepartmentId) {
		// mergeDepartment takes the source first and the target second, while mergeDepartments
		// puts the target first and takes all sources as one string.
		SDK.getORGAPI().mergeDepartment(sourceDepartmentId, targetDepartmentId);
	}

	@Mapping(value = "org.departments.merge")
	public void mergeDepartments(@WebParam(name = "targetDeptId") String targetDeptId, @WebParam(name = "sourceDeptIds") String sourceDeptIds) {
		SDK.getORGAPI().mergeDepartments(targetDeptId, sourceDeptIds);
	}

	/****** 团队 *************************************************************************************************************************/
	@Mapping(value = "org.team.create")
	public StringResponse createTeam(@WebParam(name = "name") String name, @WebParam(name = "uid") String uid, @WebParam(name = "desc") @Param(required = false) String desc, @WebParam(name = "ext1") @Param(required = false) String ext1, @WebParam(name = "ext2") @Param(required = false) String ext2, @WebParam(name = "ext3") @Param(required = false) String ext3, @WebParam(name = "ext4") @Param(required = false) String ext4, @WebParam(name = "ext5") @Param(required = false) String ext5) {
		// Creates a team from name and uid plus optional fields and returns the new team id from
		// the SDK.
		StringResponse r = new StringResponse();
		r.setData(SDK.getORGAPI().createTeam(name, uid, desc, ext1, ext2, ext3, ext4, ext5));
		return r;
	}

	@Mapping(value = "org.team.update")
	public void updateTeam(@WebParam(name = "teamId") String teamId, @WebParam(name = "name") @Param(required = false, defaultValue = "NOUPDATE") String name, @WebParam(name = "desc") @Param(required = false, defaultValue = "NOUPDATE") String desc, @WebParam(name = "ext1") @Param(required = false, defaultValue = "NOUPDATE") String ext1,
			@WebParam(name = "ext2") @Param(required = false, defaultValue = "NOUPDATE") String ext2, @WebParam(name = "ext3") @Param(required = false, defaultValue = "NOUPDATE") String ext3, @WebParam(name = "ext4") @Param(required = false, defaultValue = "NOUPDATE") String ext4, @WebParam(name = "ext5") @Param(required = false, defaultValue = "NOUPDATE") String ext5) {
		// Same NOUPDATE defaults as the other update calls, passed through to the SDK.
		SDK.getORGAPI().updateTeam(teamId, name, desc, ext1, ext2, ext3, ext4, ext5);
	}

	@Mapping(value = "org.team.get")
	public TeamsResponse getTeams(@WebParam(name = "uid") String uid) {
		// Lists the teams for uid, converted to the SDK TeamModel class.
		List<TeamModel> teams = SDK.getORGAPI().getTeams(uid);
		TeamsResponse r = new TeamsResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(teams, com.evvalio.sdk.service.model.TeamModel.class));
		return r;
	}

	@Mapping(value = "org.team.remove")
	public void removeTeam(@WebParam(name = "teamId") String teamId) {
		SDK.getORGAPI().removeTeam(teamId);
	}

	@Mapping(value = "org.team.members.get")
	public TeamMemsResponse getTeamMembers(@WebParam(name = "teamId") String teamId) {
		// The SDK returns an Iterator rather than a List, so Cache.iteratorToList turns it into a
		// list before the list-based toModel can convert it.
		Iterator<TeamMemberModel> it = SDK.getORGAPI().getTeamMembers(teamId);
		TeamMemsResponse r = new TeamMemsResponse();
		r.setData(com.evvalio.sdk.service.util.ModelUtil.toModel(Cache.iteratorToList(it), com.evvalio.sdk.service.model.TeamMemberModel.class));
		return r;

	}

	@Mapping(value = "org.team.member.add")
	public void addTeamMember(@WebParam(name = "teamId") String teamId, @WebParam(name = "userList") String userList) {
		// userList is one string of users to add and is handed to the SDK whole; removeTeamMember
		// below likewise takes memberIdList as one string.
		SDK.getORGAPI().addTeamMember(teamId, userList);
	}

	@Mapping(value = "org.team.member.remove")
	public void removeTeamMember(@WebParam(name = "teamId") String teamId, @WebParam(name = "memberIdList") String memberIdList) {
		SDK.getORGAPI().removeTeamMember(teamId, memberIdList);
	}

}
