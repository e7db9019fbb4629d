/*
 * Stand-in for the platform's web services: the ORG service (companies, departments, users,
 * roles, user maps) of the replacement SOAP server. Info results are JSON objects or arrays
 * whose keys are the parameter names the records were created with.
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.find;
import static com.evvalio.stubs.ws.Store.record;
import static com.evvalio.stubs.ws.Store.require;
import static com.evvalio.stubs.ws.Store.set;

import com.evvalio.sdk.services.level0.org.ORG;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.jws.WebService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level0.org.ORG", serviceName = "ORG",
		portName = "ORG", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class ORGImpl implements ORG {

	private final Store store;

	ORGImpl(Store store) {
		this.store = store;
	}

	private JSONObject company(int id) {
		return find(store.companies, id, "company");
	}

	private JSONObject department(int id) {
		return find(store.departments, id, "department");
	}

	private JSONObject role(int id) {
		return find(store.roles, id, "role");
	}

	public int createCompany(String companyName, String companyNo, String companyDesc) {
		int id = store.nextId();
		store.companies.put(id, record("companyId", id, "companyName", companyName, "companyNo",
				companyNo, "companyDesc", companyDesc));
		return id;
	}

	public int updateCompany(int companyId, String companyName, String companyNo, String companyDesc) {
		set(company(companyId), true, "companyName", companyName, "companyNo", companyNo,
				"companyDesc", companyDesc);
		return 1;
	}

	public void removeCompany(int companyId) {
		company(companyId);
		require(store.departments.values().stream().noneMatch(d -> d.getInt("companyId") == companyId),
				"company " + companyId + " still has departments");
		store.companies.remove(companyId);
	}

	public String getCompanyInfo(int companyId) {
		return company(companyId).toString();
	}

	public int createDepartment(int companyId, String departmentName, String departmentNo,
			String departmentZone, int parentDepartmentId, String extend1, String extend2) {
		company(companyId);
		require(parentDepartmentId == 0 || department(parentDepartmentId).getInt("companyId") == companyId,
				"department " + parentDepartmentId + " is not in company " + companyId);
		int id = store.nextId();
		store.departments.put(id, record("departmentId", id, "companyId", companyId, "departmentName",
				departmentName, "departmentNo", departmentNo, "departmentZone", departmentZone,
				"parentDepartmentId", parentDepartmentId, "extend1", extend1, "extend2", extend2,
				"masters", new JSONArray()));
		return id;
	}

	public int updateDepartment(int departmentId, String departmentName, String departmentNo,
			String departmentZone, String extend1, String extend2) {
		set(department(departmentId), true, "departmentName", departmentName, "departmentNo",
				departmentNo, "departmentZone", departmentZone, "extend1", extend1, "extend2", extend2);
		return 1;
	}

	public void removeDepartment(int departmentId) {
		department(departmentId);
		require(store.users.values().stream().noneMatch(u -> u.getInt("departmentId") == departmentId)
				&& store.userMaps.values().stream().noneMatch(m -> m.getInt("departmentId") == departmentId)
				&& store.departments.values().stream()
						.noneMatch(d -> d.getInt("parentDepartmentId") == departmentId),
				"department " + departmentId + " still has users or departments");
		store.departments.remove(departmentId);
	}

	public String getDepartmentInfo(int departmentId) {
		return department(departmentId).toString();
	}

	/** Source goes under target, in target's company; not under itself or its own sub-department. */
	public void moveDepartment(int sourceDepartmentId, int targetDepartmentId) {
		JSONObject source = underTarget(sourceDepartmentId, targetDepartmentId);
		require(source.getInt("companyId") == department(targetDepartmentId).getInt("companyId"),
				"department " + targetDepartmentId + " is in another company");
		source.element("parentDepartmentId", targetDepartmentId);
	}

	/** Users, user maps, sub-departments and masters of source go to target; source is removed. */
	public void mergeDepartment(int sourceDepartmentId, int targetDepartmentId) {
		JSONObject source = underTarget(sourceDepartmentId, targetDepartmentId);
		replace(store.users.values(), "departmentId", sourceDepartmentId, targetDepartmentId);
		replace(store.userMaps.values(), "departmentId", sourceDepartmentId, targetDepartmentId);
		replace(store.departments.values(), "parentDepartmentId", sourceDepartmentId, targetDepartmentId);
		for (Object userId : source.getJSONArray("masters")) {
			setDepartmentMaster(targetDepartmentId, (String) userId);
		}
		store.departments.remove(sourceDepartmentId);
	}

	private static void replace(Collection<JSONObject> records, String key, int from, int to) {
		records.stream().filter(o -> o.getInt(key) == from).forEach(o -> o.element(key, to));
	}

	private JSONObject underTarget(int source, int target) {
		for (int d = target; d != 0; d = department(d).getInt("parentDepartmentId")) {
			require(d != source, "department " + target + " is department " + source + " or under it");
		}
		return department(source);
	}

	public void setDepartmentMaster(int departmentId, String userId) {
		JSONArray masters = department(departmentId).getJSONArray("masters");
		store.user(userId);
		if (!masters.contains(userId)) {
			masters.add(userId);
		}
	}

	public void removeDepartmentMaster(int departmentId, String userId) {
		department(departmentId).getJSONArray("masters").remove(userId);
	}

	public int createUser(int departmentId, String userId, String userName, int roleId, String userNo,
			String password, boolean isManager, String email, String mobileNo, String extend1,
			String extend2, String extend3, String extend4, String extend5) {
		department(departmentId);
		role(roleId);
		require(!store.users.containsKey(userId), "user " + userId + " exists");
		int id = store.nextId();
		store.users.put(userId, record("id", id, "userId", userId, "userName", userName,
				"departmentId", departmentId, "roleId", roleId, "userNo", userNo, "isManager", isManager,
				"email", email, "mobileNo", mobileNo, "extend1", extend1, "extend2", extend2, "extend3",
				extend3, "extend4", extend4, "extend5", extend5, "disabled", false));
		store.passwords.put(userId, password);
		store.firstPasswords.put(userId, password);
		return id;
	}

	/** Removes the user with the user's maps, masterships and sessions. */
	public void removeUser(String userId) {
		store.user(userId);
		store.users.remove(userId);
		store.passwords.remove(userId);
		store.firstPasswords.remove(userId);
		store.userMaps.values().removeIf(m -> m.getString("userId").equals(userId));
		store.sessions.values().removeIf(s -> s.getString("userId").equals(userId));
		store.departments.values().forEach(d -> d.getJSONArray("masters").remove(userId));
	}

	public void disabledUser(String userId) {
		store.user(userId).element("disabled", true);
	}

	public void activateUser(String userId) {
		store.user(userId).element("disabled", false);
	}

	public int updateUser(String userId, String userName, String userNo, String email, String mobileNo,
			String extend1, String extend2, String extend3, String extend4, String extend5) {
		set(store.user(userId), true, "userName", userName, "userNo", userNo, "email", email,
				"mobileNo", mobileNo, "extend1", extend1, "extend2", extend2, "extend3", extend3,
				"extend4", extend4, "extend5", extend5);
		return 1;
	}

	/** Sets the password back to the one the user was created with. */
	public void initUserPWD(String userId) {
		store.user(userId);
		store.passwords.put(userId, store.firstPasswords.get(userId));
	}

	public boolean changeUserPWD(String userId, String oldPassword, String newPassword) {
		store.user(userId);
		if (!Objects.equals(store.passwords.get(userId), oldPassword)) {
			return false;
		}
		store.passwords.put(userId, newPassword);
		return true;
	}

	public void moveUser(String userId, int targetDepartmentId) {
		department(targetDepartmentId);
		store.user(userId).element("departmentId", targetDepartmentId);
	}

	public String getUserInfo(String userId) {
		return store.user(userId).toString();
	}

	/** The user's department, with isMaster telling whether the user is one of its masters. */
	public String getUserDepartmentInfo(String userId) {
		JSONObject department = JSONObject.fromObject(department(store.user(userId).getInt("departmentId")));
		return department.element("isMaster", department.getJSONArray("masters").contains(userId)).toString();
	}

	/** The companies of the user's department and of the user's maps. */
	public String getUserCompanyInfo(String userId) {
		Set<Integer> ids = new LinkedHashSet<>();
		ids.add(department(store.user(userId).getInt("departmentId")).getInt("companyId"));
		for (JSONObject map : store.userMaps.values()) {
			if (map.getString("userId").equals(userId)) {
				ids.add(department(map.getInt("departmentId")).getInt("companyId"));
			}
		}
		JSONArray companies = new JSONArray();
		ids.forEach(id -> companies.add(company(id)));
		return companies.toString();
	}

	public String getUserRoleInfo(String userId) {
		return role(store.user(userId).getInt("roleId")).toString();
	}

	public int createRole(String roleName, String groupName) {
		require(store.roles.values().stream().noneMatch(r -> r.getString("roleName").equals(roleName)
				&& r.getString("groupName").equals(groupName)),
				"role " + roleName + " exists in group " + groupName);
		int id = store.nextId();
		store.roles.put(id, record("roleId", id, "roleName", roleName, "groupName", groupName));
		return id;
	}

	public void removeRole(int roleId) {
		role(roleId);
		require(store.users.values().stream().noneMatch(u -> u.getInt("roleId") == roleId)
				&& store.userMaps.values().stream().noneMatch(m -> m.getInt("roleId") == roleId),
				"role " + roleId + " is still held");
		store.roles.remove(roleId);
	}

	public int updateRole(int roleId, String roleName, String groupName) {
		set(role(roleId), true, "roleName", roleName, "groupName", groupName);
		return 1;
	}

	public String getRoleInfo(int roleId) {
		return role(roleId).toString();
	}

	public int getRoleId(String roleName, String groupName) {
		for (JSONObject role : store.roles.values()) {
			if (role.getString("roleName").equals(roleName) && role.getString("groupName").equals(groupName)) {
				return role.getInt("roleId");
			}
		}
		throw new IllegalArgumentException("no role " + roleName + " in group " + groupName);
	}

	/** The roles of the group, or all roles where groupName is empty. */
	public String getRoleList(String groupName) {
		JSONArray list = new JSONArray();
		for (JSONObject role : store.roles.values()) {
			if (groupName == null || groupName.isEmpty() || role.getString("groupName").equals(groupName)) {
				list.add(role);
			}
		}
		return list.toString();
	}

	public int createUserMap(String userId, int departmentId, int roleId, boolean isManager) {
		store.user(userId);
		department(departmentId);
		role(roleId);
		int id = store.nextId();
		store.userMaps.put(id, record("mapId", id, "userId", userId, "departmentId", departmentId,
				"roleId", roleId, "isManager", isManager));
		return id;
	}

	public void removeUserMap(int mapId) {
		find(store.userMaps, mapId, "user map");
		store.userMaps.remove(mapId);
	}
}
