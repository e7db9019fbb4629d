/*
 * Exposes permission management and access-control checks as OPENAPI mappings and as a SOAP
 * service, each method delegating to the permission API obtained from SDK. Create calls return the
 * SDK's string result in a StringResponse, check calls wrap a boolean in a BoolResponse, and list
 * calls convert the SDK's AccessControlModel lists into the service model type before returning
 * them. Remove calls return nothing. The class holds no fields, so no state is shared between
 * calls.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.commons.security.ac.model.AccessControlModel;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.perm.ACProfileResponse;
import com.evvalio.sdk.service.response.perm.AcSResponse;
import com.evvalio.sdk.service.util.ModelUtil;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Perm API", desc = "权限接口")
@WebService(serviceName = "PermApi")
public class PermApi {
	/**
	 * Returns whatever string createPermission yields on the SDK, unchanged; the other create
	 * methods below follow the same pattern.
	 */
	@Mapping("perm.create")
	public StringResponse createPermission(@WebParam(name = "name") String name,
			@WebParam(name = "desc") String desc, @WebParam(name = "categoryName") String categoryName) {
		StringResponse r = new StringResponse();
		r.setData(SDK.getPermAPI().createPermission(name, desc, categoryName));
		return r;
	}

	/**
	 * Void mappings give the caller no result, so success can only be inferred from the absence of
	 * an exception.
	 */
	@Mapping("perm.remove")
	public void removePermission(@WebParam(name = "permissionId") String permissionId) {
		SDK.getPermAPI().removePermission(permissionId);
	}

	@Mapping("perm.resource.create")
	public StringResponse createPermissionList(@WebParam(name = "permissionId") String permissionId,
			@WebParam(name = "resourceType") String resourceType, @WebParam(name = "resourceId") String resourceId) {
		StringResponse r = new StringResponse();
		r.setData(SDK.getPermAPI().createPermissionList(permissionId, resourceType, resourceId));
		return r;
	}

	@Mapping("perm.list.remove")
	public void removePermissionList(@WebParam(name = "permissionListId") String permissionListId) {
		SDK.getPermAPI().removePermissionList(permissionListId);
	}

	/**
	 * Takes a permission id rather than a list id, making it the per-permission counterpart of
	 * perm.list.remove above.
	 */
	@Mapping("perm.lists.remove")
	public void removePermissionListByPerm(@WebParam(name = "permissionId") String permissionId) {
		SDK.getPermAPI().removePermissionListByPerm(permissionId);
	}

	@Mapping("perm.assignment.create")
	public StringResponse createPermissionAssn(@WebParam(name = "assignmentType") String assignmentType,
			@WebParam(name = "assignmentId") String assignmentId, @WebParam(name = "permissionId") String permissionId) {
		StringResponse r = new StringResponse();
		r.setData(SDK.getPermAPI().createPermissionAssn(assignmentType, assignmentId, permissionId));
		return r;
	}

	@Mapping("perm.assignment.remove")
	public void removePermissionAssnByPerm(@WebParam(name = "permissionId") String permissionId) {
		SDK.getPermAPI().removePermissionAssnByPerm(permissionId);
	}

	/**
	 * Assignments can be cleared by permission, role or user id, and each variant maps to its own
	 * SDK method and mapping name.
	 */
	@Mapping("perm.assignment.remove.role")
	public void removePermissionAssnByRole(@WebParam(name = "roleId") String roleId) {
		SDK.getPermAPI().removePermissionAssnByRole(roleId);
	}

	@Mapping("perm.assignment.remove.user")
	public void removePermissionAssnByUser(@WebParam(name = "uid") String uid) {
		SDK.getPermAPI().removePermissionAssnByUser(uid);
	}

	@Mapping("perm.systemAdministrator.check")
	public BoolResponse isSystemAdministrator(@WebParam(name = "uid") String uid) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getPermAPI().isSystemAdministrator(uid));
		return r;
	}

	@Mapping("perm.ac.profile")
	public ACProfileResponse getACProfile(@WebParam(name = "resourceType") String resourceType) {
		ACProfileResponse r = new ACProfileResponse();
		// The SDK profile for the resource type goes through the single-argument ModelUtil.toModel
		// before it is stored, so the response carries the converted model rather than the SDK
		// object.
		r.setData(ModelUtil.toModel(SDK.getPermAPI().getACProfile(resourceType)));
		return r;
	}

	@Mapping(value = "perm.ac.append", desc = "追加一个AC授权。操作结果，返回true表示成功，返回false表示失败")
	public BoolResponse appendACResource(@WebParam(name = "resourceId") @Param(desc = "资源唯一标识") String resourceId, @WebParam(name = "resourceType") @Param(desc = "资源唯一标识") String resourceType, @WebParam(name = "accessMode") @Param(desc = "访问模式") int accessMode, @WebParam(name = "assignmentId") @Param(desc = "授权对象的唯一标识，注意，授权为用户时，是userid") String assignmentId, @WebParam(name = "assignmentType") @Param(desc = "授权对象类型，参考ACConst常量") String assignmentType) {
		// Parameter order here is resourceId then resourceType, the reverse of isAc and removeAC,
		// so callers that bind arguments by position must take care.
		int result = SDK.getPermAPI().appendACResource(resourceId, resourceType, accessMode, assignmentId, assignmentType);
		BoolResponse r = new BoolResponse();
		// The SDK returns an int and any value above zero becomes true, so a result of 1 or 3 maps
		// to true while 0 or -1 maps to false.
		r.setData((result > 0));
		return r;
	}

	@Mapping("perm.ac.setAC")
	public BoolResponse isAc(@WebParam(name = "resourceType") String resourceType, @WebParam(name = "resourceId") String resourceId, @WebParam(name = "accessMode") int accessMode) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getPermAPI().isAc(resourceType, resourceId, accessMode));
		return r;
	}

	@Mapping("perm.ac.remove")
	public void removeAC(@WebParam(name = "resourceType") String resourceType, @WebParam(name = "resourceId") String resourceId) {
		SDK.getPermAPI().removeAC(resourceType, resourceId);
	}

	@Mapping("perm.ac.list.resource")
	public AcSResponse getACListByResource(@WebParam(name = "resourceType") String resourceType, @WebParam(name = "resourceId") String resourceId) {
		// The list holds the commons security AccessControlModel, while toModel is given the
		// service package's class of the same simple name, which is why that class is written
		// fully qualified.
		List<AccessControlModel> list = SDK.getPermAPI().getACListByResource(resourceType, resourceId);
		AcSResponse r = new AcSResponse();
		r.setData(ModelUtil.toModel(list, com.evvalio.sdk.service.model.AccessControlModel.class));
		return r;
	}

	@Mapping("perm.ac.list.resource.access")
	@WebMethod(operationName = "getACListByResource2")
	public AcSResponse getACListByResource(@WebParam(name = "resourceType") String resourceType, @WebParam(name = "resourceId") String resourceId, @WebParam(name = "accessMode") int accessMode) {
		List<AccessControlModel> list = SDK.getPermAPI().getACListByResource(resourceType, resourceId, accessMode);
		AcSResponse r = new AcSResponse();
		r.setData(ModelUtil.toModel(list, com.evvalio.sdk.service.model.AccessControlModel.class));
		return r;
	}

	@Mapping("perm.ac.check")
	public BoolResponse havingACPermission(@WebParam(name = "uid") String uid,
			@WebParam(name = "resourceType") String resourceType, @WebParam(name = "resourceId") String resourceId,
			@WebParam(name = "accessMode") int accessMode) {
		BoolResponse r = new BoolResponse();
		// Checks one user against one resource and access mode; accessMode is a primitive int, so
		// it cannot be passed as null.
		r.setData(SDK.getPermAPI().havingACPermission(uid, resourceType, resourceId, accessMode));
		return r;
	}

	@Mapping("perm.ac.list")
	public AcSResponse getACResourceList(@WebParam(name = "uid") String uid,
			@WebParam(name = "resourceType") String resourceType, @WebParam(name = "accessMode") int accessMode) {
		// Unlike getACListByResource, this takes a uid and resource type with no resource id, so
		// it lists entries for a user across resources instead of for one resource.
		List<AccessControlModel> list = SDK.getPermAPI().getACResourceList(uid, resourceType, accessMode);
		AcSResponse r = new AcSResponse();
		r.setData(ModelUtil.toModel(list, com.evvalio.sdk.service.model.AccessControlModel.class));
		return r;
	}

	@Mapping("perm.nav.check")
	public BoolResponse havingNavMenuPermission(@WebParam(name = "uid") String uid,
			@WebParam(name = "navId") String navId) {
		// The nav, process, mobile app and mobile policy checks each take a uid plus one target id
		// and return the SDK boolean unchanged.
		boolean v = SDK.getPermAPI().havingNavMenuPermission(uid, navId);
		BoolResponse r = new BoolResponse();
		r.setData(v);
		return r;
	}

	@Mapping("perm.process.check")
	public BoolResponse havingStartProcessPermission(@WebParam(name = "uid") String uid,
			@WebParam(name = "processDefId") String processDefId) {
		boolean v = SDK.getPermAPI().havingStartProcessPermission(uid, processDefId);
		BoolResponse r = new BoolResponse();
		r.setData(v);
		return r;
	}

	@Mapping("perm.mobile.app.check")
	public BoolResponse havingMobileAppPermission(@WebParam(name = "uid") String uid,
			@WebParam(name = "appId") String appId) {
		boolean v = SDK.getPermAPI().havingMobileAppPermission(uid, appId);
		BoolResponse r = new BoolResponse();
		r.setData(v);
		return r;
	}

	@Mapping("perm.mobile.policy.check")
	public BoolResponse havingMobilePolicyPermission(@WebParam(name = "uid") String uid,
			@WebParam(name = "policyId") String policyId) {
		// The uid and policyId are forwarded without any checks in this class, the same as in the
		// other permission checks.
		boolean v = SDK.getPermAPI().havingMobilePolicyPermission(uid, policyId);
		BoolResponse r = new BoolResponse();
		r.setData(v);
		return r;
	}
}
