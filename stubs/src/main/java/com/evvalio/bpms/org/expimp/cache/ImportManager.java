/*
 * Stand-in for the platform's registry of organization import tasks, which is not in this
 * repository: the tasks in memory, by id, each with the check and the store of its kind of rows.
 * A row whose key exists is updated, another one inserted (a permission assignment that exists is
 * left as it is); an imported account without password keeps its password, or gets the portal's
 * default one when new.
 */
package com.evvalio.bpms.org.expimp.cache;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Function;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.security.basic.PermAPIManager;
import com.evvalio.bpms.org.cache.CompanyCache;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.RoleCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.expimp.imp.OrgImport;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.org.model.impl.DepartmentModelImpl;
import com.evvalio.bpms.org.model.impl.RoleModelImpl;
import com.evvalio.bpms.org.model.impl.UserModelImpl;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.bpms.util.UtilString;

public class ImportManager extends Cache<String, OrgImport<?>> {

	private static final ImportManager INSTANCE = new ImportManager();

	public static ImportManager getInstance() {
		return INSTANCE;
	}

	public static OrgImport<DepartmentModelImpl> createDepartmentImport(String importPath) {
		return create(new OrgImport<DepartmentModelImpl>(importPath, DepartmentModelImpl.class,
				d -> UtilString.isEmpty(d.getName()) ? "部门名称为空" : CompanyCache.getModel(d.getCompanyId()) == null ? "单位[" + d.getCompanyId() + "]不存在" : null,
				d -> {
					if (DepartmentCache.getModel(d.getId()) != null) {
						OrgDaoFactory.createDepartment().update(d);
					} else {
						OrgDaoFactory.createDepartment().insert(d);
					}
				}));
	}

	public static OrgImport<RoleModelImpl> createRoleImport(String importPath) {
		return create(new OrgImport<RoleModelImpl>(importPath, RoleModelImpl.class,
				r -> UtilString.isEmpty(r.getName()) || UtilString.isEmpty(r.getCategoryName()) ? "角色名称或分类为空" : null,
				r -> {
					if (RoleCache.getModel(r.getId()) != null) {
						OrgDaoFactory.createRole().update(r);
					} else {
						OrgDaoFactory.createRole().insert(r);
					}
				}));
	}

	public static OrgImport<UserModelImpl> createUserImport(String importPath) {
		Function<UserModelImpl, String> check = u -> UtilString.isEmpty(u.getUID()) || UtilString.isEmpty(u.getUserName()) ? "账户或姓名为空"
				: DepartmentCache.getModel(u.getDepartmentId()) == null ? "部门[" + u.getDepartmentId() + "]不存在"
				: RoleCache.getModel(u.getRoleId()) == null ? "角色[" + u.getRoleId() + "]不存在" : null;
		Consumer<UserModelImpl> save = u -> {
			UserModel old = UserCache.getModel(u.getUID());
			if (UtilString.isEmpty(u.getPassword())) {
				u.setPassword(old != null ? old.getPassword() : AWSPortalConf.getSecurityPwdDefault());
			}
			u.setUniqueId(old != null ? old.getUniqueId() : null);
			if (old != null) {
				OrgDaoFactory.createUser().update(u);
			} else {
				OrgDaoFactory.createUser().insert(u);
			}
		};
		return create(new OrgImport<UserModelImpl>(importPath, UserModelImpl.class, check, save));
	}

	/** The permission assignments (to roles, type "1", and users, type "2"). */
	public static OrgImport<PermAPIManager.Assignment> createPermissionImport(String importPath) {
		return create(new OrgImport<PermAPIManager.Assignment>(importPath, PermAPIManager.Assignment.class,
				a -> !Arrays.asList("1", "2").contains(a.assnType) || UtilString.isEmpty(a.assnId) ? "授权对象不合法"
						: !PermAPIManager.getInstance().existPermission(a.permId) ? "权限[" + a.permId + "]不存在" : null,
				a -> {
					if (PermAPIManager.getInstance().getAssignments().stream().noneMatch(o -> o.assnType.equals(a.assnType) && o.assnId.equals(a.assnId) && o.permId.equals(a.permId))) {
						PermAPIManager.getInstance().createPermissionAssn(a.assnType, a.assnId, a.permId);
					}
				}));
	}

	public static void removeImport(String importId) {
		INSTANCE.remove(importId);
	}

	private static <T> OrgImport<T> create(OrgImport<T> task) {
		INSTANCE.put(task.getId(), task);
		return task;
	}
}
