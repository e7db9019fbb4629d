/*
 * Serves the organisation API (accounts, concurrent posts, roles, companies, departments, teams
 * and a virtual org) over shared static caches and DAO factories. Reads come straight from caches
 * such as UserCache, DepartmentCache and RoleCache. Updates look the record up in a cache, copy it
 * into a fresh *ModelImpl through setModel, change fields and pass it to an OrgDaoFactory or
 * VOrgDaoFactory DAO, with failures wrapped by APIErrorHander.causeThrowable. Account strings may
 * carry a "<name>" tag and a "|" part-time suffix, which getUserId strips before lookups. Partial
 * updates take "NOUPDATE" to leave a field alone, while null clears it.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.cc.util.BeanUtil;
import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.login.control.ValidateIdentity;
import com.evvalio.bpms.commons.security.ac.AccessControlAPI;
import com.evvalio.bpms.commons.security.ac.model.CompanyACCM;
import com.evvalio.bpms.dw.design.dao.DWUserProfileDaoFactory;
import com.evvalio.bpms.org.cache.CompanyCache;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.RoleCache;
import com.evvalio.bpms.org.cache.TeamCache;
import com.evvalio.bpms.org.cache.TeamMemberCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.cache.UserMapCache;
import com.evvalio.bpms.org.cache.VCompanyCache;
import com.evvalio.bpms.org.cache.VDeptCache;
import com.evvalio.bpms.org.cache.VUserCache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.dao.VOrgDaoFactory;
import com.evvalio.bpms.org.model.CompanyModel;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.TeamMemberModel;
import com.evvalio.bpms.org.model.TeamModel;
import com.evvalio.bpms.org.model.UserMapModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.org.model.VDeptModel;
import com.evvalio.bpms.org.model.VUnitModel;
import com.evvalio.bpms.org.model.VUserModel;
import com.evvalio.bpms.org.model.impl.CompanyModelImpl;
import com.evvalio.bpms.org.model.impl.DepartmentModelImpl;
import com.evvalio.bpms.org.model.impl.RoleModelImpl;
import com.evvalio.bpms.org.model.impl.TeamMemberModelImpl;
import com.evvalio.bpms.org.model.impl.TeamModelImpl;
import com.evvalio.bpms.org.model.impl.UserMapModelImpl;
import com.evvalio.bpms.org.model.impl.UserModelImpl;
import com.evvalio.bpms.org.model.impl.VDeptModelImpl;
import com.evvalio.bpms.org.model.impl.VUnitModelImpl;
import com.evvalio.bpms.org.model.impl.VUserModelImpl;
import com.evvalio.bpms.org.util.SecurityUtil;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.i18n.I18nRes;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.LogAPI;
import com.evvalio.sdk.local.api.Logger;
import com.evvalio.sdk.local.api.ORGAPI;
import com.evvalio.sdk.local.api.OrgExportAPI;
import com.evvalio.sdk.local.api.OrgImportAPI;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections4.IteratorUtils;

/**
 * Holds no organisation data of its own: every lookup reads the shared static caches at call time,
 * and the only instance state is the two lazily created import and export sub-APIs.
 */
public class ORGAPIImpl implements ORGAPI {
    /**
     * Used only by the map-based updateUser, to report attributes that are unsupported or that
     * fail to convert.
     */
    private static Logger log = LogAPI.getLogger(ORGAPIImpl.class);
    /**
     * Matches one angle-bracket tag, so replaceAll turns "u1<Alice> u2<Bob>" into "u1 u2"; this is
     * how alias strings are reduced to bare uids.
     */
    private static final String REGEX_LT_GT = "<[^>]+>";
    /**
     * Stays null until the first getImportAPI call, which creates it; the export field below
     * follows the same pattern through getExportAPI.
     */
    private OrgImportAPI orgImportAPI;
    private OrgExportAPI orgExportAPI;

    /**
     * Guard run before department writes: a null, empty or whitespace-only id fails with an
     * illegal-argument error coded "EMPT", an id missing from DepartmentCache fails with
     * not-found, and otherwise the cached model is returned so callers can copy it.
     */
    private DepartmentModel haveDepartment(String departmentId) throws AWSAPIException {
        if (departmentId == null || departmentId.trim().length() == 0) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("departmentId", "EMPT"));
        }
        DepartmentModel departemntModel = DepartmentCache.getModel(departmentId);
        if (departemntModel == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "部门[" + departmentId + "]不存在"));
        } else {
            return departemntModel;
        }
    }

    /**
     * Same guard as haveDepartment, for roles: blank id gives the "EMPT" illegal-argument error,
     * an id unknown to RoleCache gives not-found, otherwise the cached role is returned.
     */
    private RoleModel haveRole(String roleId) throws AWSAPIException {
        if (roleId == null || roleId.trim().length() == 0) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("roleId", "EMPT"));
        }
        RoleModel roleModel = RoleCache.getModel(roleId);
        if (roleModel == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("角色[" + roleId + "]不存在"));
        } else {
            return roleModel;
        }
    }

    /**
     * Same guard for accounts, keyed by uid in UserCache; the uid is used exactly as given,
     * without the tag or part-time stripping that getUserId does.
     */
    private UserModel haveUser(String uid) throws AWSAPIException {
        if (uid == null || uid.trim().length() == 0) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("uid", "EMPT"));
        }
        UserModel user = UserCache.getModel(uid);
        if (user == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("账户[" + uid + "]不存在"));
        } else {
            return user;
        }
    }

    /**
     * 将带有昵称的拆分成userid
     */
    private List<String> getUserList(String aliasNames) {
        // Tags are removed before splitting, e.g. "u1<Alice> u2<Bob>" becomes "u1 u2" and then the
        // tokens u1 and u2; both callers skip any blank tokens the split returns.
        String newAliasNames = aliasNames.replaceAll(REGEX_LT_GT, "");
        UtilString us = new UtilString(newAliasNames);
        return us.split(" ");
    }

    @Override
    public UserModel getUser(String userId) {
        // Normalises the argument first, so "u1|d2" and "u1<Alice>" both look up the account "u1";
        // the result is whatever UserCache holds, null when the uid is unknown.
        userId = getUserId(userId);
        return UserCache.getModel(userId);
    }

    @Override
    public UserModel getUserByUniqueId(String uniqueId) {
        // Looks up by unique id instead of uid; the delete, disable, activate and password methods
        // further down address accounts by this key.
        return UserCache.getModelOfUniqueId(uniqueId);
    }

    @Override
    public String getUserId(String aliasName) {
        // The part-time suffix goes first, then any tag: "u1|d2" gives "u1" and " u1<Alice> "
        // gives "u1". The tag branch needs a length above 1 and a '<'; any other value is only
        // trimmed.
        aliasName = getUIDByPartTimeInfo(aliasName);
        if (aliasName != null && aliasName.length() > 1 && aliasName.indexOf("<") > -1) {
            aliasName = aliasName.trim();
            aliasName = aliasName.replaceAll(REGEX_LT_GT, "");
            return aliasName;
        }
        return aliasName.trim();
    }

    @Override
    public String getUserIds(String aliasNames) {
        // Null or empty input gives an empty string rather than null.
        if (UtilString.isEmpty(aliasNames)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        aliasNames = aliasNames.trim();
        // Each token is normalised and joined with single spaces, e.g. "u1<Alice>  u2|d3" gives
        // "u1 u2"; the closing trim removes the trailing space.
        List<String> list = getUserList(aliasNames);
        for (String uid : list) {
            if (uid.trim().equals("")) {
                continue;
            }
            uid = getUserId(uid);
            sb.append(uid).append(' ');
        }
        return sb.toString().trim();
    }

    @Override
    public String getUserAliasNames(String userIds) {
        if (UtilString.isEmpty(userIds)) {
            return "";
        }
        userIds = userIds.trim();
        StringBuilder sb = new StringBuilder();
        List<String> list = (new UtilString(userIds)).split(" ");
        // Inverse of getUserIds: each cached uid becomes "uid<UserName>", so "u1 u2" gives
        // "u1<Alice> u2<Bob>". Unknown uids are dropped silently, so the output can hold fewer
        // entries than the input.
        for (String uid : list) {
            if (uid.trim().equals("")) {
                continue;
            }
            uid = getUserId(uid);
            UserModel model = UserCache.getModel(uid);
            if (model == null) {
                continue;
            }
            sb.append(uid).append("<").append(model.getUserName()).append(">").append(" ");
        }
        return sb.toString().trim();
    }

    @Override
    public String getUserNames(String userIds) {
        // Delegates with a single space as separator.
        return getUserNames(userIds, " ");
    }

    @Override
    public String getUserNames(String userIds, String split) {
        if (UtilString.isEmpty(userIds)) {
            return "";
        }

        // A null or empty separator falls back to a space; the same separator both splits the
        // input and joins the names.
        if (UtilString.isEmpty(split)) {
            split = " ";
        }
        userIds = userIds.trim();
        StringBuilder sb = new StringBuilder();
        List<String> list = (new UtilString(userIds)).split(split);
        for (String uid : list) {
            if (uid.trim().equals("")) {
                continue;
            }
            uid = getUserId(uid);
            UserModel model = UserCache.getModel(uid);
            if (model != null) {
                // Appends the localized name from getUserNameI18N, not getUserName; unknown uids
                // are skipped with no placeholder.
                sb.append(model.getUserNameI18N()).append(split);
            }
        }

        // Cuts off exactly one trailing separator: with split ", " and names A and B, sb holds "A,
        // B, " and the result is "A, B". With no known uid the method returns "".
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - split.length());
        }
        return "";
    }

    @Override
    public List<UserModel> liveSearchUser(String userId, String searchKey, int limit) {
        List<UserModel> filters = new ArrayList<UserModel>();
        // Linear scan over every cached user, in cache iteration order; the scan is what makes the
        // limit below cut off by that order.
        Iterator<UserModel> userIterator = UserCache.getCache().iterator();
        // The caller's context fixes two filters: every kept user's company must pass
        // SecurityUtil.hasCompanySec for the caller, and in SaaS mode it must also equal the
        // caller's own company.
        UserContext uc = UserContext.fromUID(userId);
        boolean isSaaS = uc.isSaaSModel();
        String cId = uc.getCompanyModel().getId();
        // Spelling fields are compared with the upper-cased key, names and uids with the key as
        // given.
        String upperSearchKey = searchKey.toUpperCase();
        // Per-call memo tables: departments by id, and the company permission result by company
        // id, so a non-empty company is checked at most once per search.
        Map<String, DepartmentModel> departmentCache = new HashMap<String, DepartmentModel>();
        Map<String, Boolean> companySecCache = new HashMap<String, Boolean>();
        // Stays false, so contains() always compares case-sensitively: key "ali" matches the name
        // "alice" but not "Alice", while its upper-cased form "ALI" can match a spell value.
        boolean ignoreCase = false;
        boolean match = false;
        String preSpell = null;
        String spell = null;
        String name = null;
        String uid = null;
        String companyId = "";
        String departmentId = null;
        while (userIterator.hasNext()) {
            UserModel userModel = userIterator.next();
            // Closed accounts never appear in the results.
            if (userModel.isClosed()) {
                continue;
            }
            name = userModel.getUserName();
            uid = userModel.getUID();
            preSpell = userModel.getPreSpell();
            spell = userModel.getSpell();
            // A user matches when the key occurs in the name or uid, or the upper-cased key occurs
            // in preSpell or spell; only matching users reach the more costly department and
            // permission lookups.
            match = contains(searchKey, name, ignoreCase) || contains(searchKey, uid, ignoreCase)
                    || contains(upperSearchKey, preSpell, ignoreCase) || contains(upperSearchKey, spell, ignoreCase);
            if (!match) {
                continue;
            }
            // Reset for each user. It stays empty when the user has no department or the
            // department is not cached, and such a user is then dropped because no permission
            // result is computed for an empty company id.
            companyId = "";
            departmentId = userModel.getDepartmentId();
            if (!UtilString.isEmpty(departmentId)) {
                DepartmentModel department = departmentCache.get(departmentId);
                if (department == null) {
                    department = DepartmentCache.getModel(departmentId);
                    departmentCache.put(departmentId, department);
                }
                if (department != null) {
                    companyId = department.getCompanyId();
                }
            }
            Boolean hasSecurity = companySecCache.get(companyId);
            // Only non-empty company ids are checked and stored, so the hasSecurity test below
            // fails for users without a resolvable company.
            if (hasSecurity == null && !UtilString.isEmpty(companyId)) {
                hasSecurity = SecurityUtil.hasCompanySec(uc, companyId);
                companySecCache.put(companyId, hasSecurity);
            }
            if (hasSecurity != null && hasSecurity && match) {
                // In SaaS mode the company must equal the caller's cId; outside SaaS mode every
                // permitted matching user is kept.
                if (isSaaS) {
                    if (!UtilString.isEmpty(companyId) && companyId.equals(cId)) {
                        filters.add(userModel);
                    }
                } else {
                    filters.add(userModel);
                }
                // A limit of 0 or less means no cap; with limit 10 the scan stops as soon as the
                // tenth user is added.
                if (limit > 0 && filters.size() >= limit) {
                    break;
                }
            }
        }
        departmentCache.clear();
        return filters;
    }

    /**
     * Returns false when the text to search is empty. When ignoreCase is true only s2 is
     * upper-cased, so s1 must already be upper-case for the comparison to work.
     */
    private boolean contains(String s1, String s2, boolean ignoreCase) {
        if (UtilString.isEmpty(s2)) {
            return false;
        }
        if (!ignoreCase) {
            return s2.contains(s1);
        }
        return s2.toUpperCase().contains(s1);
    }

    @Override
    public List<UserModel> getUsersByUIDs(String aliasNames) {
        // Takes "uid<Name>" strings split on spaces. Unresolved accounts are skipped, so the list
        // keeps the input order minus unknown uids, and a uid given twice appears twice.
        List<UserModel> list = new ArrayList<UserModel>();
        if (UtilString.isEmpty(aliasNames)) {
            return list;
        }
        aliasNames = aliasNames.trim();
        List<String> uidList = getUserList(aliasNames);
        for (String uid : uidList) {
            if (uid.trim().equals("")) {
                continue;
            }
            uid = getUserId(uid);
            // 注意：由于uid有兼职账户概念，需要对兼职uid"|"进行过滤
            if (uid.contains("|")) {
                uid = uid.split("\\|")[0];
            }
            UserModel model = UserCache.getModel(uid);
            if (model == null) {
                continue;
            }
            list.add(model);
        }
        return list;
    }

    @Override
    public List<UserModel> getUsersByDepartment(String departmentId) {
        // IteratorUtils.toList copies the cache iterator into a new list, which callers such as
        // getAllUsersByDepartment and getUserCountsByDepartment then add to or remove from. Closed
        // accounts are not filtered here.
        Iterator<UserModel> users = UserCache.getUserListOfDepartment(departmentId);
        return IteratorUtils.toList(users);
    }

    @Override
    public List<UserModel> getMapUsersByDepartment(String departmentId) {
        List<UserModel> userList = new ArrayList<UserModel>();
        // Resolves each concurrent post in the department to its account through getUser, dropping
        // posts whose account is not cached; closed accounts are kept.
        List<UserMapModel> userMapList = UserMapCache.getMapListOfDepartment(departmentId);
        for (UserMapModel umap : userMapList) {
            UserModel user = this.getUser(umap.getUID());
            if (user != null) {
                userList.add(user);
            }
        }
        return userList;
    }

    @Override
    public List<UserModel> getAllUsersByDepartment(String departmentId) {
        // Main members come first, then concurrent-post holders not already present; the
        // contains() check relies on UserModel equality to keep one entry per user.
        List<UserModel> userList = this.getUsersByDepartment(departmentId);
        List<UserModel> concCserList = this.getMapUsersByDepartment(departmentId);
        for (UserModel user : concCserList) {
            if (!userList.contains(user)) {
                userList.add(user);
            }
        }
        return userList;
    }

    @Override
    public int getUserCountsByDepartment(String departmentId, boolean containSubDept, int displayUserMap) {
        int count = 0;
        try {
            List<UserModel> userList = this.getUsersByDepartment(departmentId);
            Iterator<UserModel> iterator = userList.iterator();
            while (iterator.hasNext()) {
                UserModel user = iterator.next();
                // Closed main members are removed before counting; the list is a fresh copy, so
                // this does not touch the cache.
                if (user.isClosed()) {
                    iterator.remove();
                }
            }
            if (displayUserMap != 3) {
                List<UserMapModel> userMapList = UserMapCache.getMapListOfDepartment(departmentId);
                if (userMapList.size() > 0) {
                    for (UserMapModel userMapModel : userMapList) {
                        UserModel user = UserCache.getModel(userMapModel.getUID());
                        // Concurrent-post holders are skipped when missing, closed or the built-in
                        // "admin" account; the admin exclusion applies only to this branch, not to
                        // main members.
                        if (user == null || user.isClosed() || user.getUID().equals("admin")) {
                            continue;
                        }
                        if (displayUserMap == 2 && !userMapModel.isShow()) {
                            continue;
                        }
                        // A user who is both a main member and holds a post here counts once.
                        if (!userList.contains(user)) {
                            userList.add(user);
                        }
                    }
                }
            }
            count = userList.size();
            // Sub-department totals are added recursively with the same displayUserMap. Duplicates
            // are removed only within one department, so a user in both a parent and a child
            // counts in each: parent 3, child 2 and grandchild 1 give 6.
            if (containSubDept) {
                List<DepartmentModel> subDepartments = DepartmentCache.getSubDepartments(departmentId);
                for (DepartmentModel dept : subDepartments) {
                    count = count + getUserCountsByDepartment(dept.getId(), true, displayUserMap);
                }
            }
        } catch (Exception e) {
            // Any failure, including one in a recursive call, is rethrown through APIErrorHander.
            throw APIErrorHander.causeThrowable(e);
        }
        return count;
    }

    @Override
    public int getUserCountsByDepartment(String departmentId, boolean containSubDept) {
        // Mode 1 counts every concurrent post.
        return this.getUserCountsByDepartment(departmentId, containSubDept, 1);
    }

    @Override
    public List<UserModel> getUsersByRole(String roleId) {
        return UserCache.getUserListOfRole(roleId);
    }

    @Override
    public List<UserModel> getUsersByRoleWithMap(String roleId) {
        List<UserModel> list = this.getUsersByRole(roleId);
        // A HashSet merges the role's main holders with its concurrent-post holders, so duplicates
        // collapse and the returned order is unspecified. Closed accounts are filtered only on the
        // concurrent-post side.
        Set<UserModel> set = new HashSet<UserModel>();
        set.addAll(list);
        List<UserMapModel> mapList = (List<UserMapModel>) UserMapCache.getMapListOfRole(roleId);
        for (UserMapModel map : mapList) {
            String uid = map.getUID();
            UserModel u = UserCache.getModel(uid);
            if (u != null && !u.isClosed()) {
                set.add(u);
            }
        }
        return new ArrayList<UserModel>(set);
    }

    @Override
    public List<UserModel> getManagersByDepartment(String departmentId) {
        List<UserModel> list = new ArrayList<UserModel>();
        // Only main members flagged as manager and not closed are returned; manager flags on
        // concurrent posts are not read here, while isManager does read them.
        Iterator<UserModel> users = UserCache.getUserListOfDepartment(departmentId);
        if (users == null) {
            return list;
        }
        while (users.hasNext()) {
            UserModel user = users.next();
            if (user.isManager() && !user.isClosed()) {
                list.add(user);
            }
        }
        return list;
    }

    @Override
    public boolean isManager(String uid, String departmentId) {
        UserModel u = UserCache.getModel(uid);
        // The main account flag counts in the user's own department, a concurrent post's flag in
        // the post's department.
        if (u != null) {
            boolean isManager = u.isManager() && u.getDepartmentId().equals(departmentId);
            if (isManager) {
                return true;
            }
        }
        // Falls back to the user's concurrent posts, looked up by uid alone, so this part runs
        // even when the account itself is not cached.
        List<UserMapModel> list = UserMapCache.getMapListOfUser(uid);
        if (!UtilString.isEmpty(list)) {
            for (UserMapModel map : list) {
                if (map.isManager() && map.getDepartmentId().equals(departmentId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 校验账户的有效性，如果全部账户都有效，那么返回空串，否则返回不存在或已注销的账户
     */
    @Override
    public String validateUsers(String userIds) {
        if (UtilString.isEmpty(userIds)) {
            return "";
        }
        String newAliasNames = userIds.replaceAll(REGEX_LT_GT, "");
        StringBuilder sb = new StringBuilder();
        List<String> list = new UtilString(newAliasNames).split(" ");
        for (String uid : list) {
            if (uid.trim().equals("")) {
                continue;
            }
            // Missing accounts are reported by their raw token, closed ones in "uid<Name>" form:
            // for "u1<A> u2<B>" with u1 unknown and u2 closed, the result is "u1 u2<Name>", where
            // Name is u2's current user name.
            UserModel model = UserCache.getModel(uid);
            if (model == null) {
                sb.append(uid).append(" ");
                continue;
            }
            if (model.isClosed()) {
                sb.append(this.getUserAliasNames(uid)).append(" ");
            }
        }
        if (sb.length() > 0) {
            return sb.toString().trim();
        } else {
            return "";
        }
    }

    @Override
    public String getUserManager(String uid) {
        // Builds an @userManager rule expression with the uid spliced in, and returns the string
        // that the rule API produces for it.
        return com.evvalio.sdk.local.SDK.getRuleAPI().executeAtScript("@userManager(" + uid + ",one,,0)");
    }

    @Override
    public void updateUserRole(String userId, String roleId) throws AWSAPIException {
        // Both ids are checked before a copy of the cached user, carrying the new role id, is
        // written through the user DAO.
        UserModel userModel = haveUser(userId);
        haveRole(roleId);
        UserModelImpl ui = new UserModelImpl();
        ui.setModel(userModel);
        ui.setRoleId(roleId);
        OrgDaoFactory.createUser().update(ui);
    }

    @Override
    public void updateUserIsManager(String userId) throws AWSAPIException {
        UserModel userModel = haveUser(userId);
        // Writes only when the flag actually changes, so calling this on a manager does nothing;
        // updateUserNotManager below mirrors it.
        if (!userModel.isManager()) {
            UserModelImpl ui = new UserModelImpl();
            ui.setModel(userModel);
            ui.setManager(true);
            OrgDaoFactory.createUser().update(ui);
        }
    }

    @Override
    public void updateUserNotManager(String userId) throws AWSAPIException {
        UserModel userModel = haveUser(userId);
        if (userModel.isManager()) {
            UserModelImpl ui = new UserModelImpl();
            ui.setModel(userModel);
            ui.setManager(false);
            OrgDaoFactory.createUser().update(ui);
        }
    }

    @Override
    public String createUserMap(String uid, String departmentId, String roleId, String reportTo, boolean isManager,
                                boolean isShow, int operationType) throws AWSAPIException {
        // The user, role and department must all exist before the duplicate check or any write.
        UserModel userModel = haveUser(uid);
        haveRole(roleId);
        haveDepartment(departmentId);
        List<UserMapModel> userMaps = UserMapCache.getMapListOfUser(uid);
        UserMapModelImpl mapModel = null;

        // Rejects only an exact duplicate, meaning the same department and the same role: posts
        // d1/r1 and d1/r2 can both exist for one user, but a second d1/r1 is refused.
        for (UserMapModel userMapModel : userMaps) {
            mapModel = (UserMapModelImpl) userMapModel;
            if (mapModel != null) {
                if (mapModel.getDepartmentId().equals(departmentId)) {
                    if (roleId.equals(mapModel.getRoleId())) {
                        throw APIErrorHander.causeThrowable(new AWSForbiddenException("兼任已存在，操作被拒绝。"));
                    }
                }
            }
        }
        mapModel = new UserMapModelImpl();
        mapModel.setUID(userModel.getUID());
        mapModel.setDepartmentId(departmentId);
        mapModel.setManager(isManager);
        mapModel.setRoleId(roleId);
        // reportTo is optional; when given, it must name an existing account.
        if (UtilString.isNotEmpty(reportTo)) {
            haveUser(reportTo);
            mapModel.setReportTo(reportTo);
        }
        mapModel.setOperationType(operationType);
        mapModel.setShow(isShow);
        // A negative DAO result counts as failure; otherwise the id read from the model after the
        // insert is returned.
        int r = OrgDaoFactory.createUserMap().insert(mapModel);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
        return mapModel.getId();
    }

    @Override
    public String createUserMap(String uid, String departmentId, String roleId, String reportTo, boolean isManager,
                                boolean isShow) throws AWSAPIException {
        // Uses operationType 1.
        return this.createUserMap(uid, departmentId, roleId, reportTo, isManager, isShow, 1);
    }

    @Override
    public String createUserMap(String uid, String departmentId, String roleId, boolean isManager, boolean isShow)
            throws AWSAPIException {
        // Creates the post without a reportTo.
        return this.createUserMap(uid, departmentId, roleId, null, isManager, isShow);
    }

    @Override
    public void removeUserMap(String mapId) throws AWSAPIException {
        // Existence is checked in UserMapCache before the DAO delete; DAO failures are wrapped
        // with their cause kept.
        UserMapModel model = UserMapCache.getModel(mapId);
        if (model == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("兼任[" + mapId + "]不存在"));
        }
        try {
            OrgDaoFactory.createUserMap().delete(mapId);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public List<UserMapModel> getUserMaps(String uid) {
        return UserMapCache.getMapListOfUser(uid);
    }

    @Override
    public List<UserMapModel> getUserMapsByDept(String departmentId) {
        return UserMapCache.getMapListOfDepartment(departmentId);
    }

    /**
     * 解冻账号
     */
    @Override
    public void unfreezeUser(String uid) {
        // Only checks that the uid is cached; the unfreeze itself is addressed by uid, while
        // disable and activate use the unique id.
        UserModel existingUser = UserCache.getModel(uid);
        if (existingUser == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户[" + uid + "]不存在]"));
        }
        try {
            OrgDaoFactory.createUser().unfreezeUser(uid);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public RoleModel getRoleById(String roleId) {
        return RoleCache.getModel(roleId);
    }

    @Override
    public RoleModel getRoleByUser(String userId) {
        // Takes the uid as given, without getUserId normalisation; an unknown user gives null,
        // otherwise the result is whatever RoleCache holds for the user's role id.
        UserModel user = UserCache.getModel(userId);
        if (user == null) {
            return null;
        }

        RoleModel roleModel = RoleCache.getModel(user.getRoleId());
        return roleModel;
    }

    @Override
    public RoleModel getRoleByName(String roleName, String categoryName) {
        RoleModel roleModel = null;
        // Looks for an exact category match, then an exact role name within that category. The
        // break leaves only the inner loop, so if several category entries matched, the last hit
        // would win.
        String[] categoryNames = RoleCache.getCategoryNames();
        for (int i = 0; i < categoryNames.length; i++) {
            String _categoryName = categoryNames[i];
            if (categoryName.equals(_categoryName)) {
                List<RoleModel> roles = RoleCache.getListOfGroup(_categoryName);
                for (RoleModel role : roles) {
                    if (role != null && role.getName().equals(roleName)) {
                        roleModel = role;
                        break;
                    }
                }
            }
        }
        return roleModel;
    }

    @Override
    public RoleModel getRoleByNo(String no) {
        RoleModel roleModel = RoleCache.getModelByNo(no);
        return roleModel;
    }

    @Override
    public List<RoleModel> getRolesByCategory(String categoryName) {
        List<RoleModel> list = new ArrayList<RoleModel>();
        Iterator<RoleModel> roleList = RoleCache.getCache().iterator();
        JSONObject roles = new JSONObject();
        JSONArray roleArr = new JSONArray();
        while (roleList.hasNext()) {
            RoleModel roleModel = roleList.next();
            // A null or blank category returns every cached role; otherwise category names must
            // match exactly.
            if (categoryName != null && categoryName.trim().length() > 0) {
                if (roleModel.getCategoryName().equals(categoryName)) {
                    list.add(roleModel);
                }
            } else {
                list.add(roleModel);
            }
        }
        roles.put("roles", roleArr);
        return list;
    }

    @Override
    public List<RoleModel> getRoles() {
        return (List<RoleModel>) Cache.iteratorToList(RoleCache.getCache().iterator());
    }

    @Override
    public String createRole(String roleName, String categoryName) throws AWSAPIException {
        // Empty number; the three-argument form then fills the description and ext fields with
        // empty strings.
        return createRole(roleName, categoryName, "");
    }

    @Override
    public String createRole(String roleName, String categoryName, String no) throws AWSAPIException {
        return createRole(roleName, categoryName, no, "", "", "", "", "", "");
    }

    @Override
    public String createRole(String roleName, String categoryName, String no, String desc, String ext1, String ext2,
                             String ext3, String ext4, String ext5) throws AWSAPIException {
        // No check for an existing role with the same name or category. The id returned is read
        // from the model after the insert, and DAO exceptions are wrapped with their cause.
        RoleModelImpl model = new RoleModelImpl();
        model.setCategoryName(categoryName);
        model.setName(roleName);
        model.setNo(no);
        model.setDesc(desc);
        model.setExt1(ext1);
        model.setExt2(ext2);
        model.setExt3(ext3);
        model.setExt4(ext4);
        model.setExt5(ext5);
        try {
            OrgDaoFactory.createRole().insert(model);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
        return model.getId();
    }

    @Override
    public void removeRole(String roleId) throws AWSAPIException {
        try {
            // No existence check runs before the delete, unlike removeUserMap; DAO failures are
            // wrapped.
            OrgDaoFactory.createRole().delete(roleId);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public void updateRole(String roleId, String roleName) throws AWSAPIException {
        // "NOUPDATE" is the sentinel for "leave unchanged"; these shorter overloads pass it for
        // every field they do not take.
        updateRole(roleId, roleName, "NOUPDATE", "NOUPDATE");
    }

    @Override
    public void updateRole(String roleId, String roleName, String categoryName) throws AWSAPIException {
        updateRole(roleId, roleName, categoryName, "NOUPDATE");
    }

    @Override
    public void updateRole(String roleId, String roleName, String categoryName, String no) throws AWSAPIException {
        updateRole(roleId, roleName, categoryName, no, "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE",
                "NOUPDATE");
    }

    @Override
    public void updateRole(String roleId, String roleName, String categoryName, String no, String desc, String ext1,
                           String ext2, String ext3, String ext4, String ext5) throws AWSAPIException {
        // Copies the cached role into a fresh model and applies only the non-sentinel fields. A
        // null argument becomes "" and so clears the field, while "NOUPDATE" keeps it:
        // updateRole(id, "Ops", null) renames the role and empties its category.
        RoleModelImpl ov = (RoleModelImpl) haveRole(roleId);
        RoleModelImpl model = new RoleModelImpl();
        model.setModel(ov);
        if (categoryName == null) {
            categoryName = "";
        }
        if (!categoryName.equals("NOUPDATE")) {
            model.setCategoryName(categoryName);
        }
        if (roleName == null) {
            roleName = "";
        }
        if (!roleName.equals("NOUPDATE")) {
            model.setName(roleName);
        }
        if (desc == null) {
            desc = "";
        }
        if (!desc.equals("NOUPDATE")) {
            model.setDesc(desc);
        }
        if (no == null) {
            no = "";
        }
        if (!no.equals("NOUPDATE")) {
            model.setNo(no);
        }
        if (ext1 == null) {
            ext1 = "";
        }
        if (!ext1.equals("NOUPDATE")) {
            model.setExt1(ext1);
        }
        if (ext2 == null) {
            ext2 = "";
        }
        if (!ext2.equals("NOUPDATE")) {
            model.setExt2(ext2);
        }
        if (ext3 == null) {
            ext3 = "";
        }
        if (!ext3.equals("NOUPDATE")) {
            model.setExt3(ext3);
        }
        if (ext4 == null) {
            ext4 = "";
        }
        if (!ext4.equals("NOUPDATE")) {
            model.setExt4(ext4);
        }
        if (ext5 == null) {
            ext5 = "";
        }
        if (!ext5.equals("NOUPDATE")) {
            model.setExt5(ext5);
        }
        try {
            OrgDaoFactory.createRole().update(model);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public CompanyModel getCompanyById(String id) {
        CompanyModel model = CompanyCache.getModel(id);
        return model;
    }

    @Override
    public CompanyModel getCompanyByUser(String userId) {
        // Resolves the user, then the main department, then that department's company, returning
        // null at any missing step; concurrent posts are not considered, as they are in
        // getConcurrentlyCompany.
        UserModel user = this.getUser(userId);
        if (user == null) {
            return null;
        }
        DepartmentModel depart = DepartmentCache.getModel(user.getDepartmentId());
        if (depart == null) {
            return null;
        }
        return CompanyCache.getModel(depart.getCompanyId());
    }

    @Override
    public List<CompanyModel> getCompanys() {
        // Sorted by CompanyCache.SORT_ORDERINDEX.
        return Cache.iteratorToList(CompanyCache.getCache().iteratorSorted(CompanyCache.SORT_ORDERINDEX));
    }

    @Override
    public String createCompany(String name, String no) {
        // The shorter overloads fill the missing fields with empty strings, which leaves both
        // dates null.
        return createCompany(name, no, "", "", "", "");
    }

    @Override
    public String createCompany(String name, String no, String desc, String ext1, String ext2, String type) {
        return createCompany(name, no, desc, ext1, ext2, "", "", "", type, "", "");
    }

    @Override
    public String createCompany(String name, String no, String desc, String ext1, String ext2, String ext3, String ext4,
                                String ext5, String type, String beginDate, String endDate) {
        CompanyModelImpl model = new CompanyModelImpl();
        model.setName(name);
        model.setNo(no);
        model.setDesc(desc);
        model.setExt1(ext1);
        model.setExt2(ext2);
        model.setExt3(ext3);
        model.setExt4(ext4);
        model.setExt5(ext5);
        model.setType(type);
        // Blank dates are stored as null and non-blank ones are parsed by
        // UtilDate.parseTsFromDate. The insert is not inside a try block, so DAO exceptions
        // propagate as thrown.
        if (UtilString.isEmpty(beginDate)) {
            model.setBeginDate(null);
        } else {
            model.setBeginDate(UtilDate.parseTsFromDate(beginDate));
        }
        if (UtilString.isEmpty(endDate)) {
            model.setEndDate(null);
        } else {
            model.setEndDate(UtilDate.parseTsFromDate(endDate));
        }
        OrgDaoFactory.createCompany().insert(model);
        return model.getId();
    }

    @Override
    public void removeCompany(String companyId) throws AWSAPIException {
        try {
            OrgDaoFactory.createCompany().delete(companyId);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public void updateCompany(String companyId, String companyName) throws AWSAPIException {
        // Only the name changes; every other field receives the sentinel.
        updateCompany(companyId, companyName, "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE",
                "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE");
    }

    @Override
    public void updateCompany(String companyId, String companyName, String companyNo, String companyDesc)
            throws AWSAPIException {
        updateCompany(companyId, companyName, companyNo, companyDesc, "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE",
                "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE");
    }

    @Override
    public void updateCompany(String companyId, String companyName, String companyNo, String companyDesc, String ext1,
                              String ext2, String ext3, String ext4, String ext5, String type, String beginDate, String endDate)
            throws AWSAPIException {
        // Same sentinel rules as updateRole: null clears a field and "NOUPDATE" keeps it.
        CompanyModel existingCompany = CompanyCache.getModel(companyId);
        if (existingCompany == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("单位不存在。companyId:" + companyId));
        } else {
            CompanyModelImpl model = new CompanyModelImpl();
            model.setModel(existingCompany);
            if (companyName == null) {
                companyName = "";
            }
            if (!companyName.equals("NOUPDATE")) {
                model.setName(companyName);
            }
            if (companyNo == null) {
                companyNo = "";
            }
            if (!companyNo.equals("NOUPDATE")) {
                model.setNo(companyNo);
            }
            if (companyDesc == null) {
                companyDesc = "";
            }
            if (!companyDesc.equals("NOUPDATE")) {
                model.setDesc(companyDesc);
            }
            if (ext1 == null) {
                ext1 = "";
            }
            if (!ext1.equals("NOUPDATE")) {
                model.setExt1(ext1);
            }
            if (ext2 == null) {
                ext2 = "";
            }
            if (!ext2.equals("NOUPDATE")) {
                model.setExt2(ext2);
            }
            if (ext3 == null) {
                ext3 = "";
            }
            if (!ext3.equals("NOUPDATE")) {
                model.setExt3(ext3);
            }
            if (ext4 == null) {
                ext4 = "";
            }
            if (!ext4.equals("NOUPDATE")) {
                model.setExt4(ext4);
            }
            if (ext5 == null) {
                ext5 = "";
            }
            if (!ext5.equals("NOUPDATE")) {
                model.setExt5(ext5);
            }

            if (type == null) {
                type = "";
            }
            if (!type.equals("NOUPDATE")) {
                model.setType(type);
            }

            if (beginDate == null) {
                beginDate = "";
            }
            // For dates, an empty or null value clears the date to null, and any other
            // non-sentinel value is parsed, so updateCompany(..., "", "NOUPDATE") removes the
            // begin date and keeps the end date.
            if (!beginDate.equals("NOUPDATE")) {
                if (UtilString.isEmpty(beginDate)) {
                    model.setBeginDate(null);
                } else {
                    model.setBeginDate(UtilDate.parseTsFromDate(beginDate));
                }
            }

            if (endDate == null) {
                endDate = "";
            }
            if (!endDate.equals("NOUPDATE")) {
                if (UtilString.isEmpty(endDate)) {
                    model.setEndDate(null);
                } else {
                    model.setEndDate(UtilDate.parseTsFromDate(endDate));
                }
            }

            try {
                OrgDaoFactory.createCompany().update(model);
            } catch (Exception e) {
                throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
            }
        }
    }

    @Override
    public void closeCompany(String id) {
        try {
            // No existence check here; what happens for an unknown id is up to the DAO, and
            // failures are wrapped. activeCompany follows the same pattern.
            OrgDaoFactory.createCompany().closeCompany(id);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public void activeCompany(String id) {
        try {
            OrgDaoFactory.createCompany().activeCompany(id);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public List<CompanyModel> getConcurrentlyCompany(String uid) throws AWSAPIException {
        // Companies of the user's concurrent posts, one entry per company id in first-seen order.
        // Posts whose department is not cached are skipped, and the main department's company is
        // not added.
        List<CompanyModel> list = new ArrayList<CompanyModel>();
        List<String> listKey = new ArrayList<String>();
        List<UserMapModel> userMaps = UserMapCache.getMapListOfUser(uid);
        for (UserMapModel userMapModel : userMaps) {
            DepartmentModel dept = DepartmentCache.getModel(userMapModel.getDepartmentId());
            if (dept != null && !listKey.contains(dept.getCompanyId())) {
                listKey.add(dept.getCompanyId());
                list.add(CompanyCache.getModel(dept.getCompanyId()));
            }
        }
        return list;
    }

    @Override
    public List<String> getConcurrentlyCompanyId(String uid) throws AWSAPIException {
        // Same walk as getConcurrentlyCompany, returning only distinct company ids.
        List<String> list = new ArrayList<String>();
        List<UserMapModel> userMaps = UserMapCache.getMapListOfUser(uid);
        for (UserMapModel userMapModel : userMaps) {
            DepartmentModel dept = DepartmentCache.getModel(userMapModel.getDepartmentId());
            if (dept != null && !list.contains(dept.getCompanyId())) {
                list.add(dept.getCompanyId());
            }
        }
        return list;
    }

    @Override
    public boolean hasCompanySec(String companyId, String userId) {
        // Asks AccessControlAPI whether the user's context holds the VISIT permission on this
        // company resource.
        UserContext ctx = UserContext.fromUID(userId);
        return AccessControlAPI.getInstance().havingPermission(ctx, CompanyACCM.resourceType, companyId,
                CompanyACCM.VISIT.getType(), true);
    }

    @Override
    public DepartmentModel getDepartmentById(String id) {
        return DepartmentCache.getModel(id);
    }

    @Override
    public DepartmentModel getDepartmentByUser(String userId) {
        // Main department only; unknown users give null.
        UserModel user = this.getUser(userId);
        if (user == null) {
            return null;
        }
        return DepartmentCache.getModel(user.getDepartmentId());
    }

    @Override
    public boolean isExistSubDepartment(String id) {
        return DepartmentCache.isExistSubModel(id);
    }

    @Override
    public List<DepartmentModel> getSubDepartments(String id) {
        return DepartmentCache.getSubDepartments(id);
    }

    @Override
    public String getDepartmentZone(String id) {
        return DepartmentCache.getDepartmentZone(id);
    }

    @Override
    public String createDepartment(String companyId, String departmentName, String departmentNo, String departmentZone,
                                   String parentDepartmentId, String ext1, String ext2) throws AWSAPIException {
        // Empty values for ext3 through endDate, so both dates stay null.
        return this.createDepartment(companyId, departmentName, departmentNo, departmentZone, parentDepartmentId, ext1,
                ext2, "", "", "", "", "", "", "");
    }

    @Override
    public String createDepartment(String companyId, String name, String no, String zone, String pid, String ext1,
                                   String ext2, String ext3, String ext4, String ext5, String type, String outerId, String beginDate,
                                   String endDate) throws AWSAPIException {
        // Fields are stored as given, with no check that the company or parent exists; blank dates
        // become null and others are parsed.
        DepartmentModelImpl model = new DepartmentModelImpl();
        model.setCompanyId(companyId);
        model.setName(name);
        model.setParentDepartmentId(pid);
        model.setNo(no);
        model.setType(type);
        model.setOuterId(outerId);
        model.setZone(zone);
        model.setExt1(ext1);
        model.setExt2(ext2);
        model.setExt3(ext3);
        model.setExt4(ext4);
        model.setExt5(ext5);
        if (UtilString.isEmpty(beginDate)) {
            model.setBeginDate(null);
        } else {
            model.setBeginDate(UtilDate.parseTsFromDate(beginDate));
        }
        if (UtilString.isEmpty(endDate)) {
            model.setEndDate(null);
        } else {
            model.setEndDate(UtilDate.parseTsFromDate(endDate));
        }
        try {
            OrgDaoFactory.createDepartment().insert(model);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
        return model.getId();
    }

    @Override
    public void closeDepartment(String id) {
        try {
            OrgDaoFactory.createDepartment().closeDepartment(id);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public void activeDepartment(String id) {
        try {
            OrgDaoFactory.createDepartment().activeDepartment(id);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public void removeDepartment(String departmentId) throws AWSAPIException {
        try {
            OrgDaoFactory.createDepartment().delete(departmentId);
        } catch (Exception e) {
            e.printStackTrace();
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public void updateDepartment(String id, String name) throws AWSAPIException {
        // Only the name changes; every other field receives the sentinel.
        updateDepartment(id, name, "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE",
                "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE");
    }

    @Override
    public void updateDepartment(String id, String name, String no, String zone, String ext1, String ext2)
            throws AWSAPIException {
        updateDepartment(id, name, no, zone, ext1, ext2, "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE",
                "NOUPDATE", "NOUPDATE");
    }

    @Override
    public void updateDepartment(String id, String name, String no, String zone, String ext1, String ext2, String ext3,
                                 String ext4, String ext5, String type, String outerId, String beginDate, String endDate) throws AWSAPIException {
        // Same sentinel rules as the other update methods. Company, parent, layer and order index
        // stay as copied: moves go through the moveDepartmentTo methods and ordering through
        // updateDepartment(id, orderIndex).
        DepartmentModelImpl ov = (DepartmentModelImpl) haveDepartment(id);
        DepartmentModelImpl model = new DepartmentModelImpl();
        model.setModel(ov);
        if (name == null) {
            name = "";
        }
        if (!name.equals("NOUPDATE")) {
            model.setName(name);
        }
        if (no == null) {
            no = "";
        }
        if (!no.equals("NOUPDATE")) {
            model.setNo(no);
        }
        if (zone == null) {
            zone = "";
        }
        if (!zone.equals("NOUPDATE")) {
            model.setZone(zone);
        }
        if (ext1 == null) {
            ext1 = "";
        }
        if (!ext1.equals("NOUPDATE")) {
            model.setExt1(ext1);
        }
        if (ext2 == null) {
            ext2 = "";
        }
        if (!ext2.equals("NOUPDATE")) {
            model.setExt2(ext2);
        }
        if (ext3 == null) {
            ext3 = "";
        }
        if (!ext3.equals("NOUPDATE")) {
            model.setExt3(ext3);
        }
        if (ext4 == null) {
            ext4 = "";
        }
        if (!ext4.equals("NOUPDATE")) {
            model.setExt4(ext4);
        }
        if (ext5 == null) {
            ext5 = "";
        }
        if (!ext5.equals("NOUPDATE")) {
            model.setExt5(ext5);
        }

        if (type == null) {
            type = "";
        }
        if (!type.equals("NOUPDATE")) {
            model.setType(type);
        }

        if (outerId == null) {
            outerId = "";
        }
        if (!outerId.equals("NOUPDATE")) {
            model.setOuterId(outerId);
        }

        if (beginDate == null) {
            beginDate = "";
        }
        if (!beginDate.equals("NOUPDATE")) {
            if (UtilString.isEmpty(beginDate)) {
                model.setBeginDate(null);
            } else {
                model.setBeginDate(UtilDate.parseTsFromDate(beginDate));
            }
        }

        if (endDate == null) {
            endDate = "";
        }
        if (!endDate.equals("NOUPDATE")) {
            if (UtilString.isEmpty(endDate)) {
                model.setEndDate(null);
            } else {
                model.setEndDate(UtilDate.parseTsFromDate(endDate));
            }
        }
        try {
            OrgDaoFactory.createDepartment().update(model);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
        }
    }

    @Override
    public void updateDepartment(String id, Integer orderIndex) throws AWSAPIException {
        // A null orderIndex makes this a no-op once the department's existence is checked.
        DepartmentModelImpl ov = (DepartmentModelImpl) haveDepartment(id);
        DepartmentModelImpl model = new DepartmentModelImpl();
        model.setModel(ov);
        if (orderIndex != null) {
            model.setOrderIndex(orderIndex);
            try {
                OrgDaoFactory.createDepartment().update(model);
            } catch (Exception e) {
                throw APIErrorHander.causeThrowable(new AWSException("操作失败", e));
            }
        }
    }

    @Override
    public void moveDepartmentToDepartment(String sourceDepartmentId, String targetDepartmentId) throws AWSAPIException {
        // A target id of "0" means top level and is allowed without a cached department.
        Object sourceDept = DepartmentCache.getModel(sourceDepartmentId);
        if (sourceDept == null) {
            throw APIErrorHander.causeThrowable(
                    new AWSObjectNotFindException("源部门不存在。departmentId:" + sourceDepartmentId));
        }
        Object targetDept = DepartmentCache.getModel(targetDepartmentId);
        if (!"0".equals(targetDepartmentId) && targetDept == null) {
            throw APIErrorHander.causeThrowable(
                    new AWSObjectNotFindException("目标部门不存在。departmentId:" + targetDepartmentId));
        }
        DepartmentModelImpl model = new DepartmentModelImpl();
        model.setModel((DepartmentModelImpl) sourceDept);
        model.setParentDepartmentId(targetDepartmentId);
        // Under a real parent the department takes the parent's company and its layer plus 1
        // (parent layer 2 gives 3); at top level it keeps its company and gets layer 1. Only this
        // one record is rewritten.
        if (targetDept != null) {
            DepartmentModel model2 = (DepartmentModel) targetDept;
            model.setCompanyId(model2.getCompanyId());
            model.setLayer(model2.getLayer() + 1);
        } else {
            model.setLayer(1);
        }
        // Placed after its new siblings: getNextOrderIndexValue reads the highest orderIndex for
        // the new company and parent and adds 1. It runs before the update, so the moved
        // department is not yet counted under its new parent.
        model.setOrderIndex(getNextOrderIndexValue(model.getCompanyId(), model.getParentDepartmentId()));
        int r = OrgDaoFactory.createDepartment().update(model);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
    }

    @Override
    public void moveDepartmentToCompany(String sourceDepartmentId, String targetCompanyId) throws AWSAPIException {
        // An empty targetCompanyId is accepted and only resets the layer to 1, keeping company and
        // parent; any other id must name a cached company.
        Object sourceDept = DepartmentCache.getModel(sourceDepartmentId);
        if (sourceDept == null) {
            throw APIErrorHander.causeThrowable(
                    new AWSObjectNotFindException("部门不存在。departmentId:" + sourceDepartmentId));
        }
        Object targetCompany = CompanyCache.getModel(targetCompanyId);
        if (targetCompany == null && !"".equals(targetCompanyId)) {
            throw APIErrorHander.causeThrowable(
                    new AWSObjectNotFindException("单位不存在。departmentId:" + sourceDepartmentId));
        }
        DepartmentModelImpl model = new DepartmentModelImpl();
        model.setModel((DepartmentModel) sourceDept);
        int r = 0;
        if (targetCompany != null) {
            DepartmentModel deptModel = (DepartmentModel) sourceDept;
            // A root department already in the target company is refused; a non-root department of
            // that same company is lifted to the top level.
            if (deptModel.getCompanyId().equals(targetCompanyId) && deptModel.isRoot()) {
                throw APIErrorHander.causeThrowable(
                        new AWSForbiddenException("部门已经存在于目标单位。departmentId：" + sourceDepartmentId));
            }
            model.setCompanyId(targetCompanyId);
            model.setParentDepartmentId("0");
            model.setLayer(1);
            // Becomes a root (parent "0", layer 1) placed after the company's current highest
            // order index.
            model.setOrderIndex(OrgDaoFactory.createDepartment().getCompanyMaxIndex(targetCompanyId) + 1);
            r = OrgDaoFactory.createDepartment().update(model);
        } else {
            model.setLayer(1);
            r = OrgDaoFactory.createDepartment().update(model);
        }
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
    }

    @Override
    public void mergeDepartment(String sourceDepartmentId, String targetDepartmentId) throws AWSAPIException {
        // Order of work: child departments are moved under the target first, then each main member
        // is moved, and only then is the source removed.
        DepartmentModel sourceDept = DepartmentCache.getModel(sourceDepartmentId);
        if (sourceDept == null) {
            throw APIErrorHander.causeThrowable(
                    new AWSObjectNotFindException("部门不存在。departmentId:" + sourceDepartmentId));
        }
        Object targetDept = DepartmentCache.getModel(targetDepartmentId);
        if (targetDept == null) {
            throw APIErrorHander.causeThrowable(
                    new AWSObjectNotFindException("部门不存在。departmentId:" + targetDepartmentId));
        }
        List<DepartmentModel> subDeptList = DepartmentCache.getSubDepartments(sourceDepartmentId);
        if (subDeptList.size() > 0) {
            for (DepartmentModel deptModel : subDeptList) {
                // Each child keeps its own subtree; moveDepartmentToDepartment makes the target
                // its parent and appends it to the target's order.
                this.moveDepartmentToDepartment(deptModel.getId(), targetDepartmentId);
            }
        }
        Iterator<UserModel> hUserList = UserCache.getUserListOfDepartment(sourceDepartmentId);
        while (hUserList.hasNext()) {
            UserModelImpl userModel = new UserModelImpl();
            userModel.setModel(hUserList.next());
            // Each user keeps role, manager flag and order index from the copied model; only the
            // departmentId changes.
            userModel.setDepartmentId(targetDepartmentId);
            OrgDaoFactory.createUser().update(userModel);
        }
        this.removeDepartment(sourceDepartmentId);
    }

    @Override
    public void mergeDepartments(String targetDeptId, String sourceDeptIds) throws AWSAPIException {
        DepartmentModel targetDeptModel = DepartmentCache.getModel(targetDeptId);
        if (targetDeptModel == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("目标部门[" + targetDeptId + "]不存在"));
        }
        // sourceDeptIds is whitespace-separated. Ids not found in DepartmentCache are skipped and
        // each valid one is merged in turn, so a failure partway through leaves the earlier merges
        // in place.
        List<String> deptIdList = (new UtilString(sourceDeptIds)).split("\\s+");

        if (deptIdList != null && deptIdList.size() > 0) {
            for (int i = 0; i < deptIdList.size(); i++) {
                String deptId = deptIdList.get(i);
                DepartmentModel dm = DepartmentCache.getModel(deptId);
                if (dm != null) {
                    // 部门合并
                    this.mergeDepartment(deptId, targetDeptId);
                }
            }
        }
    }

    @Override
    public void assertDepartmentManager(String departmentId, String uid) throws AWSAPIException {
        // Blank arguments throw the illegal-argument exception directly, not through
        // APIErrorHander.
        if (UtilString.isEmpty(departmentId)) {
            throw new AWSIllegalArgumentException("departmentId", "EMPT");
        }
        if (UtilString.isEmpty(uid)) {
            throw new AWSIllegalArgumentException("uid", "EMPT");
        }
        uid = getUserId(uid);
        UserContext owner = UserContext.fromUID(uid);
        Object department = DepartmentCache.getModel(departmentId);
        if (department == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("部门[" + departmentId + "]不存在"));
        }
        // If the department is the user's main one, the main account's flag is set; otherwise the
        // flag is set on every concurrent post the user holds in that department. With no post
        // there, nothing changes and no error is raised.
        if (!owner.getDepartmentModel().getId().equals(departmentId)) {
            List<UserMapModel> maps = UserMapCache.getMapListOfUser(uid);
            for (UserMapModel map : maps) {
                if (departmentId.equals(map.getDepartmentId())) {
                    if (!map.isManager()) {
                        UserMapModelImpl tmp = new UserMapModelImpl();
                        tmp.setModel(map);
                        tmp.setManager(true);
                        OrgDaoFactory.createUserMap().update(tmp);
                    }
                }
            }
        } else {
            UserModelImpl userModel = (UserModelImpl) UserCache.getModel(uid);
            // Writes only when the flag is not already set; a negative DAO result is a failure.
            if (!userModel.isManager()) {
                UserModelImpl tmp = new UserModelImpl();
                tmp.setModel(userModel);
                tmp.setManager(true);
                int r = OrgDaoFactory.createUser().update(tmp);
                if (r < 0) {
                    throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
                }
            }
        }
    }

    @Override
    public void cancelDepartmentManager(String departmentId, String uid) throws AWSAPIException {
        // Mirror of assertDepartmentManager that clears the flag instead, without the
        // blank-argument checks.
        uid = getUserId(uid);
        UserContext owner = UserContext.fromUID(uid);
        Object department = DepartmentCache.getModel(departmentId);
        if (department == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("部门[" + departmentId + "]不存在"));
        }
        if (!owner.getDepartmentModel().getId().equals(departmentId)) {
            List<UserMapModel> maps = UserMapCache.getMapListOfUser(uid);
            for (UserMapModel map : maps) {
                if (departmentId.equals(map.getDepartmentId())) {
                    if (map.isManager()) {
                        UserMapModelImpl tmp = new UserMapModelImpl();
                        tmp.setModel(map);
                        tmp.setManager(false);
                        OrgDaoFactory.createUserMap().update(tmp);
                    }
                }
            }
        } else {
            UserModelImpl userModel = (UserModelImpl) UserCache.getModel(uid);
            if (userModel.isManager()) {
                UserModelImpl tmp = new UserModelImpl();
                tmp.setModel(userModel);
                tmp.setManager(false);
                int r = OrgDaoFactory.createUser().update(tmp);
                if (r < 0) {
                    throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
                }
            }
        }
    }

    @Override
    public int createUser(String departmentId, String uid, String userName, String roleId, String password,
                          boolean isManager) throws AWSAPIException {
        // Empty user number, email, mobile and ext fields.
        return createUser(departmentId, uid, userName, roleId, "", password, isManager, "", "", "", "", "", "", "");
    }

    @Override
    public int createUser(String departmentId, String uid, String userName, String roleId, String userNo,
                          String password, boolean isManager, String email, String mobileNo, String ext1, String ext2, String ext3,
                          String ext4, String ext5) throws AWSAPIException {
        // Empty office, position, reportTo and outerId fields.
        return createUser(departmentId, uid, userName, roleId, userNo, password, isManager, email, mobileNo, "", "", "",
                "", "", "", ext1, ext2, ext3, ext4, ext5, "");
    }

    @Override
    public int createUser(String departmentId, String uid, String userName, String roleId, String userNo,
                          String password, boolean isManager, String email, String mobileNo, String officeTel, String officeFax,
                          String positionLayer, String positionNo, String positionName, String reportTo, String ext1, String ext2,
                          String ext3, String ext4, String ext5, String outerId) throws AWSAPIException {
        // No existence check on department or role here; singleLogin is false for every account
        // this method creates.
        UserModelImpl model = new UserModelImpl();
        model.setDepartmentId(departmentId);
        model.setUID(uid);
        model.setUserName(userName);
        model.setUserNo(userNo);
        model.setRoleId(roleId);
        model.setEmail(email);
        model.setExt1(ext1);
        model.setExt2(ext2);
        model.setExt3(ext3);
        model.setExt4(ext4);
        model.setExt5(ext5);
        model.setManager(isManager);
        model.setSingleLogin(false);
        model.setMobile(mobileNo);
        model.setOfficeTel(officeTel);
        model.setOfficeFax(officeFax);
        model.setPositionLayer(positionLayer);
        model.setPositionNo(positionNo);
        model.setPositionName(positionName);
        model.setReportTo(reportTo);
        model.setOuterId(outerId);

        // A null or blank password falls back to AWSPortalConf.getSecurityPwdDefault().
        if (password != null && password.trim().length() != 0) {
            model.setPassword(password);
        } else {
            model.setPassword(AWSPortalConf.getSecurityPwdDefault());
        }
        // The non-negative DAO result itself is returned to the caller.
        int r = OrgDaoFactory.createUser().insert(model);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
        return r;
    }

    @Override
    public void removeUser(String uid) throws AWSAPIException {
        // The account with uid "admin" can never be removed.
        if (uid != null && uid.equals("admin")) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("例外的账户，操作被拒绝"));
        }
        UserModel user = UserCache.getModel(uid);
        if (user == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        }
        try {
            // Deletion is by unique id. A failure to remove the DW profile is only printed, so the
            // account removal still succeeds; a failure of the main delete is rethrown without its
            // cause.
            OrgDaoFactory.createUser().delete(user.getUniqueId());
            // 删除DW中的基础数据
            try {
                DWUserProfileDaoFactory.createDWUserProfileDao().removeByUID(uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
    }

    @Override
    public void removeUserByUniqueId(String uniqueId) throws AWSAPIException {
        // "admin" is checked both as the given id and as the resolved uid, so the admin account is
        // protected whichever key is passed. Here DAO exceptions propagate unwrapped.
        if (uniqueId != null && uniqueId.equals("admin")) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("例外的账户，操作被拒绝"));
        }

        UserModel user = UserCache.getModelOfUniqueId(uniqueId);
        if (user == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uniqueId:" + uniqueId));
        }
        String uid = user.getUID();
        if (uid != null && uid.equals("admin")) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("例外的账户，操作被拒绝"));
        }
        OrgDaoFactory.createUser().delete(user.getUniqueId());
        // 删除DW中的基础数据
        DWUserProfileDaoFactory.createDWUserProfileDao().removeByUID(uid);
    }

    @Override
    public void disabledUser(String uid) throws AWSAPIException {
        if (uid != null && uid.equals("admin")) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("例外的账户，操作被拒绝"));
        }
        UserModel user = UserCache.getModel(uid);
        if (user == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        }
        // Disabling and activateUser share disableAccount, with true and false, keyed by unique
        // id; "admin" is refused by both.
        int r = OrgDaoFactory.createUser().disableAccount(user.getUniqueId(), true);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }

    }

    @Override
    public int updateUser(String uid, Map<String, Object> attrs) {
        if (uid == null || uid.trim().length() == 0) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("uid", "EMPT"));
        }
        // Only these bean properties can be set, and keys match case-insensitively: "EMAIL" or
        // "Email" maps to "email".
        String support = "departmentId;email;ext1;ext2;ext3;ext4;ext5;mobile;officeFax;officeTel;outerId;password;"
                + "positionLayer;positionName;positionNo;reportTo;roleId;sessionTime;singleLogin;userIp;userName;userNo;wechat;wechatEId;workStatus;workcanlendar;securityLevel;orderIndex";
        String[] supportedAttrs = support.split(";");
        Map<String, String> keyMap = new HashMap<String, String>();
        for (String attrName : supportedAttrs) {
            keyMap.put(attrName.toLowerCase(), attrName);
        }
        UserModelImpl existingUser = (UserModelImpl) UserCache.getModel(uid);
        if (existingUser == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        } else {
            UserModelImpl model = new UserModelImpl();
            model.setModel(existingUser);
            // Each value goes through BeanUtils.setProperty, which converts it to the property's
            // type. A failed conversion is logged and skipped, an unknown key is logged as a
            // warning, and the other attributes are still applied.
            for (Map.Entry<String, Object> e : attrs.entrySet()) {
                String p = e.getKey();
                Object v = e.getValue();
                String attr = keyMap.get(p.toLowerCase());
                if (attr != null) {
                    try {
                        BeanUtils.setProperty(model, attr, v);
                    } catch (Exception e1) {
                        log.error("updateUser属性[" + p + "]出错，v=" + v + "，e=" + e1);
                    }
                } else {
                    log.warn((new StringBuilder("updateUser属性[")).append(p).append("]不支持，v=").append(v)
                            .toString());
                }
            }
            // Returns the DAO's update result unchanged.
            return OrgDaoFactory.createUser().update(model);
        }
    }

    @Override
    public int updateUser(String uid, String userName, String userNo, String email, String mobileNo, String ext1,
                          String ext2, String ext3, String ext4, String ext5) throws AWSAPIException {
        // Passes the sentinel so the security level is left alone.
        return updateUser(uid, userName, userNo, email, mobileNo, ext1, ext2, ext3, ext4, ext5, "NOUPDATE");
    }

    public int updateUser(String uid, String userName, String userNo, String email, String mobileNo, String ext1,
                          String ext2, String ext3, String ext4, String ext5, String securityLevel) throws AWSAPIException {
        // Same sentinel rules as the other update methods: null clears a field and "NOUPDATE"
        // keeps it.
        UserModelImpl existingUser = (UserModelImpl) UserCache.getModel(uid);
        if (existingUser == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户[" + uid + "]不存在"));
        } else {
            UserModelImpl model = new UserModelImpl();
            model.setModel(existingUser);
            if (userName == null) {
                userName = "";
            }
            if (!userName.equals("NOUPDATE")) {
                model.setUserName(userName);
            }
            if (userNo == null) {
                userNo = "";
            }
            if (!userNo.equals("NOUPDATE")) {
                model.setUserNo(userNo);
            }
            if (email == null) {
                email = "";
            }
            if (!email.equals("NOUPDATE")) {
                model.setEmail(email);
            }
            if (ext1 == null) {
                ext1 = "";
            }
            if (!ext1.equals("NOUPDATE")) {
                model.setExt1(ext1);
            }
            if (ext2 == null) {
                ext2 = "";
            }
            if (!ext2.equals("NOUPDATE")) {
                model.setExt2(ext2);
            }
            if (ext3 == null) {
                ext3 = "";
            }
            if (!ext3.equals("NOUPDATE")) {
                model.setExt3(ext3);
            }
            if (ext4 == null) {
                ext4 = "";
            }
            if (!ext4.equals("NOUPDATE")) {
                model.setExt4(ext4);
            }
            if (ext5 == null) {
                ext5 = "";
            }
            if (!ext5.equals("NOUPDATE")) {
                model.setExt5(ext5);
            }
            if (mobileNo == null) {
                mobileNo = "";
            }
            if (!mobileNo.equals("NOUPDATE")) {
                model.setMobile(mobileNo);
            }
            if (securityLevel == null) {
                securityLevel = "";
            }
            if (!securityLevel.equals("NOUPDATE")) {
                // Only a single digit is applied: "7" sets 7, while "12", "" (from null) or "x"
                // leave the level unchanged without an error.
                if (securityLevel.matches("[0-9]")) {
                    model.setSecurityLevel(Integer.parseInt(securityLevel));
                }
            }
            int r = OrgDaoFactory.createUser().update(model);
            if (r < 0) {
                throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
            }
            return r;
        }
    }

    @Override
    public void moveUser(String uid, String targetDepartmentId) throws AWSAPIException {
        // The target department is checked before the user.
        Object targetDept = DepartmentCache.getModel(targetDepartmentId);
        if (targetDept == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "部门不存在。targetDepartmentId:" + targetDepartmentId));
        }
        UserModelImpl u = (UserModelImpl) UserCache.getModel(uid);
        if (u == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        } else {
            UserModelImpl movedUser = new UserModelImpl();
            movedUser.setModel(u);
            movedUser.setDepartmentId(targetDepartmentId);
            // The order index is taken from getMaxIndex for the target department as returned,
            // with nothing added, while the department moves add 1.
            movedUser.setOrderIndex(OrgDaoFactory.createUser().getMaxIndex(targetDepartmentId));
            int r = OrgDaoFactory.createUser().update(movedUser);
            if (r < 0) {
                throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
            }
        }
    }

    @Override
    public void activateUser(String uid) throws AWSAPIException {
        if (uid != null && uid.equals("admin")) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("例外的账户，操作被拒绝"));
        }
        UserModel user = UserCache.getModel(uid);
        if (user == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        }

        int r = OrgDaoFactory.createUser().disableAccount(user.getUniqueId(), false);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
    }

    @Override
    public boolean changeUserPWD(String uid, String oldPassword, String newPassword) throws AWSAPIException {
        if (uid == null || "".equals(uid)) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("uid", "EMPT"));
        }
        if ("".equals(newPassword)) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("newPassword", "EMPT"));
        }
        UserModel user = UserCache.getModel(uid);
        if (user == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        }
        // The old password is verified through ValidateIdentity with the changeUserPWD flag in
        // params. Only a status of 99 stores the new password by unique id; any other status
        // raises a localized "old password incorrect" error.
        ValidateIdentity validateIdentity = new ValidateIdentity();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("changeUserPWD", true);
        int r = validateIdentity.validate(null, uid, oldPassword, null, null, null, true, params).getStatus();
        if (r == 99) {
            OrgDaoFactory.createUser().setPassWord(user.getUniqueId(), newPassword);
            return true;
        } else {
            throw APIErrorHander.causeThrowable(
                    new AWSIllegalArgumentException(I18nRes.findValue("_bpm.portal", "旧密码不正确")));
        }
    }

    @Override
    public void initUserPWD(String id) throws AWSAPIException {
        // id may be either a unique id or a uid, and a unique-id match wins when both resolve. If
        // neither resolves, the first inner branch fires, so the not-found message uses "id:".
        UserModel userByUniqueId = UserCache.getModelOfUniqueId(id);
        UserModel userByUid = UserCache.getModel(id);
        String uniqueId = "";
        if (userByUniqueId != null || userByUid != null) {
            if (userByUniqueId != null) {
                uniqueId = userByUniqueId.getUniqueId();
            } else {
                if (userByUid != null) {
                    uniqueId = userByUid.getUniqueId();
                }
            }
        } else {
            if (userByUniqueId == null) {
                throw APIErrorHander
                        .causeThrowable(new AWSObjectNotFindException("账户不存在。id:" + id));
            } else if (userByUid == null) {
                throw APIErrorHander
                        .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + id));
            }
        }
        // The reset is addressed by the resolved unique id.
        int r = OrgDaoFactory.createUser().iniPassWord(uniqueId);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
    }

    /**
     * Returns one past the highest orderIndex among departments with the same company and parent,
     * passed as named parameters: siblings at 1, 2 and 4 give 5.
     */
    private int getNextOrderIndexValue(String companyId, String parentDepartmentId) {
        StringBuilder sql = new StringBuilder();
        sql.append("select max(orderIndex) as orderIndex from ").append("ORGDEPARTMENT").append(" where ")
                .append("COMPANYID").append("=:").append("COMPANYID").append(" and ").append("PARENTDEPARTMENTID")
                .append("=:").append("PARENTDEPARTMENTID");
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("COMPANYID", companyId);
        paramsMap.put("PARENTDEPARTMENTID", parentDepartmentId);
        return DBSql.getInt(sql.toString(), "orderIndex", paramsMap) + 1;
    }

    public static void main(String[] args) {
    }

    @Override
    public String createTeam(String name, String uid) throws AWSAPIException {
        // Empty description and ext fields.
        return createTeam(name, uid, "", "", "", "", "", "");
    }

    @Override
    public String createTeam(String name, String uid, String desc, String ext1, String ext2, String ext3, String ext4,
                             String ext5) throws AWSAPIException {
        // The creating account must exist; it is stored as the team's creator.
        UserModel user = UserCache.getModel(uid);
        if (user == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        }
        TeamModelImpl tm = new TeamModelImpl();
        tm.setCreateUser(uid);
        tm.setName(name);
        tm.setDesc(desc);
        tm.setExt1(ext1);
        tm.setExt2(ext2);
        tm.setExt3(ext3);
        tm.setExt4(ext4);
        tm.setExt5(ext5);
        int r = OrgDaoFactory.createTeam().insert(tm);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
        return tm.getId();
    }

    @Override
    public void updateTeam(String id, String name) throws AWSAPIException {
        updateTeam(id, name, "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE");
    }

    @Override
    public void updateTeam(String id, String name, String desc, String ext1, String ext2, String ext3, String ext4,
                           String ext5) throws AWSAPIException {
        // Same sentinel rules as the other update methods.
        TeamModel existingTeam = TeamCache.getModel(id);
        if (existingTeam == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("小组不存在。操作被拒绝"));
        } else {
            TeamModelImpl model = new TeamModelImpl();
            model.setModel(existingTeam);
            if (name == null) {
                name = "";
            }
            if (!name.equals("NOUPDATE")) {
                model.setName(name);
            }
            if (desc == null) {
                desc = "";
            }
            if (!desc.equals("NOUPDATE")) {
                model.setDesc(desc);
            }
            if (ext1 == null) {
                ext1 = "";
            }
            if (!ext1.equals("NOUPDATE")) {
                model.setExt1(ext1);
            }
            if (ext2 == null) {
                ext2 = "";
            }
            if (!ext2.equals("NOUPDATE")) {
                model.setExt2(ext2);
            }
            if (ext3 == null) {
                ext3 = "";
            }
            if (!ext3.equals("NOUPDATE")) {
                model.setExt3(ext3);
            }
            if (ext4 == null) {
                ext4 = "";
            }
            if (!ext4.equals("NOUPDATE")) {
                model.setExt4(ext4);
            }
            if (ext5 == null) {
                ext5 = "";
            }
            if (!ext5.equals("NOUPDATE")) {
                model.setExt5(ext5);
            }
            int r = OrgDaoFactory.createTeam().update(model);
            if (r < 0) {
                throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
            }
        }
    }

    @Override
    public List<TeamModel> getTeams(String uid) throws AWSAPIException {
        // An unknown account raises not-found instead of giving an empty list.
        UserModel user = UserCache.getModel(uid);
        if (user == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException("账户不存在。uid:" + uid));
        } else {
            return TeamCache.getListByUser(uid);
        }
    }

    @Override
    public void removeTeam(String teamId) throws AWSAPIException {
        TeamModel model = TeamCache.getModel(teamId);
        if (model == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("团队不存在。操作被拒绝"));
        }
        int r = OrgDaoFactory.createTeam().delete(teamId);
        if (r < 0) {
            throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
        }
        // After the delete, the whole TeamCache is reloaded.
        TeamCache.getInstance().reload(true);
    }

    @Override
    public Iterator<TeamMemberModel> getTeamMembers(String teamId) throws AWSAPIException {
        return TeamMemberCache.getListOfMember(teamId);
    }

    @Override
    public void addTeamMember(String teamId, String userList) throws AWSAPIException {
        if (UtilString.isEmpty(teamId)) {
            throw APIErrorHander.causeThrowable(new AWSException("[团队ID]不允许为空"));
        }
        TeamModel teamModel = (TeamModel) TeamCache.getInstance().get(teamId);
        if (teamModel == null) {
            throw APIErrorHander.causeThrowable(new AWSException("团队不存在"));
        }
        // Every account is checked first through validateUsers, so one missing or closed account
        // stops the call before any member row is inserted; the error lists the offending entries.
        String success = validateUsers(userList);
        if (!UtilString.isEmpty(success)) {
            throw APIErrorHander.causeThrowable(new AWSException("[成员帐户]不合法(" + success + ")"));
        }
        UtilString myStr = new UtilString(userList);
        List<String> myArray = myStr.split(" ");
        int size = myArray.size();
        for (int i = 0; i < size; i++) {
            TeamMemberModelImpl model = new TeamMemberModelImpl();
            // Each token is normalised through the SDK's ORGAPI instance, which strips the tag and
            // the part-time suffix.
            String uid = SDK.getORGAPI().getUserId(myArray.get(i));
            model.setUserId(uid);
            model.setTeamId(teamId);
            int r = OrgDaoFactory.createTeamMember().insert(model);
            if (r < 0) {
                throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
            }
        }
    }

    @Override
    public void removeTeamMember(String teamId, String userList) throws AWSAPIException {
        UtilString myStr = new UtilString(userList);
        List<String> myArray = myStr.split(" ");
        int size = myArray.size();
        for (int i = 0; i < size; i++) {
            // For each account the member row id is looked up by team and user, then that row is
            // deleted by id; the team and membership are not checked first.
            String uid = getUserId(myArray.get(i));
            // 根据团队ID和userId，获取主键
            String id = DBSql.getString("SELECT ID FROM ORGTEAM_MEMBER WHERE TEAMID=? AND USERID=?",
                    new Object[]{teamId, uid});
            int r = OrgDaoFactory.createTeamMember().delete(id);
            if (r < 0) {
                throw APIErrorHander.causeThrowable(new AWSException("操作失败"));
            }
        }
    }

    @Override
    public OrgImportAPI getImportAPI() {
        // Created on the first call and reused; getExportAPI follows the same pattern.
        if (orgImportAPI == null) {
            orgImportAPI = new OrgImportAPIImpl();
        }
        return orgImportAPI;
    }

    @Override
    public OrgExportAPI getExportAPI() {
        if (orgExportAPI == null) {
            orgExportAPI = new OrgExportAPIImpl();
        }
        return orgExportAPI;
    }

    @Override
    public List<DepartmentModel> getDepartmentsByCompanyId(int layer, String companyId) {
        // Departments at the given layer of one company, as DepartmentCache returns them.
        List<DepartmentModel> departments = DepartmentCache.getDepartmentListOfLayer(layer, companyId);
        return departments;
    }

    @Override
    public void reloadCompany(String companyId) {
        // Reads the company fresh from the DAO and replaces its cache entry; an id the DAO does
        // not return leaves the cache untouched. The other single-record reloads follow this
        // pattern.
        CompanyModel model = OrgDaoFactory.createCompany().getModel(companyId);
        if (model != null) {
            CompanyCache.getCache();
            CompanyCache.updateModel(model);
        }
    }

    @Override
    public void reloadCompany() {
        // Reloads the whole company cache.
        CompanyCache.getCache().reload();
    }

    @Override
    public void reloadDepartment(String departmentId) {
        DepartmentModel model = OrgDaoFactory.createDepartment().getModel(departmentId);
        if (model != null) {
            DepartmentCache.getCache();
            DepartmentCache.updateModel(model);
        }
    }

    @Override
    public void reloadDepartment() {
        DepartmentCache.getCache().reload();
    }

    @Override
    public void reloadUser(String uid) {
        // Reads the user by the USERID column, that is by uid, not by unique id.
        UserModel model = (UserModel) OrgDaoFactory.createUser().queryBy("USERID=?", new Object[]{uid});
        if (model != null) {
            UserCache.getCache();
            UserCache.updateModel(model);
        }
    }

    @Override
    public void reloadUser() {
        UserCache.getCache().reload();
    }

    @Override
    public void reloadRole(String roleId) {
        RoleModel model = OrgDaoFactory.createRole().getModel(roleId);
        if (model != null) {
            RoleCache.getCache();
            RoleCache.updateModel(model);
        }
    }

    @Override
    public void reloadRole() {
        RoleCache.getCache().reload();
    }

    @Override
    public String createVUser(String uid, String deptId, String roleId, boolean manager, int orderIndex, String ext1,
                              String ext2, String ext3, String ext4, String ext5) {
        // Virtual users go through VOrgDaoFactory without existence checks; the id read after the
        // insert is returned.
        VUserModelImpl obj = new VUserModelImpl();
        obj.setUID(uid);
        obj.setDeptId(deptId);
        obj.setManager(manager);
        obj.setOrderIndex(orderIndex);
        obj.setRoleId(roleId);
        obj.setExt1(ext1);
        obj.setExt2(ext2);
        obj.setExt3(ext3);
        obj.setExt4(ext4);
        obj.setExt5(ext5);
        VOrgDaoFactory.createUser().insert(obj);
        return obj.getId();
    }

    @Override
    public void updateVUser(String id, Map<String, Object> attrs) {
        // Copies the cached virtual user and overlays attrs through BeanUtil.populateBean. With
        // null attrs the copy is written back unchanged, and a populate failure is rethrown before
        // any write.
        VUserModel tmp = VUserCache.getModel(id);
        VUserModelImpl obj = new VUserModelImpl();
        obj.setModel(tmp);
        if (attrs != null) {
            try {
                BeanUtil.populateBean(obj, attrs);
            } catch (Exception e) {
                throw APIErrorHander.causeThrowable(e);
            }
        }
        VOrgDaoFactory.createUser().update(obj);
    }

    @Override
    public void deleteVUser(String uid) {
        // Removes through the DAO's remove2, keyed by the uid argument.
        VOrgDaoFactory.createUser().remove2(uid);
    }

    @Override
    public String createVDept(String unitId, String parentId, String name, String no, String ext1, String ext2,
                              String ext3, String ext4, String ext5) {
        // Parent and unit ids are stored as given, without checks.
        VDeptModelImpl obj = new VDeptModelImpl();
        obj.setUnitId(unitId);
        obj.setParentId(parentId);
        obj.setName(name);
        obj.setNo(no);
        obj.setExt1(ext1);
        obj.setExt2(ext2);
        obj.setExt3(ext3);
        obj.setExt4(ext4);
        obj.setExt5(ext5);
        VOrgDaoFactory.createDepartment().insert(obj);
        return obj.getId();
    }

    @Override
    public void updateVDept(String id, Map<String, Object> attrs) {
        // Same copy-and-overlay flow as updateVUser, against VDeptCache and the virtual department
        // DAO.
        VDeptModel tmp = VDeptCache.getModel(id);
        VDeptModelImpl obj = new VDeptModelImpl();
        obj.setModel(tmp);
        // 通过反射设置属性
        if (attrs != null) {
            try {
                BeanUtil.populateBean(obj, attrs);
            } catch (Exception e) {
                throw APIErrorHander.causeThrowable(e);
            }
        }
        VOrgDaoFactory.createDepartment().update(obj);
    }

    @Override
    public void deleteVDept(String id) {
        try {
            VOrgDaoFactory.createDepartment().delete(id);
        } catch (Exception e) {
            throw APIErrorHander.causeThrowable(e);
        }
    }

    @Override
    public String createVUnit(String name, String group, String rDeptId, String desc, String ext1, String ext2,
                              String ext3, String ext4, String ext5) {
        // rDeptId is stored as given, without checking it.
        VUnitModelImpl obj = new VUnitModelImpl();
        obj.setName(name);
        obj.setGroup(group);
        obj.setrDeptId(rDeptId);
        obj.setDesc(desc);
        obj.setExt1(ext1);
        obj.setExt2(ext2);
        obj.setExt3(ext3);
        obj.setExt4(ext4);
        obj.setExt5(ext5);
        VOrgDaoFactory.createUnit().insert(obj);
        return obj.getId();
    }

    @Override
    public void updateVUnit(String id, Map<String, Object> attrs) {
        // The existing unit is read from VCompanyCache, overlaid with attrs and written through
        // the unit DAO.
        VUnitModel tmp = VCompanyCache.getModel(id);
        VUnitModelImpl obj = new VUnitModelImpl();
        obj.setModel(tmp);
        if (attrs != null) {
            try {
                BeanUtil.populateBean(obj, attrs);
            } catch (Exception e) {
                throw APIErrorHander.causeThrowable(e);
            }
        }
        VOrgDaoFactory.createUnit().update(obj);
    }

    @Override
    public void deleteVUnit(String id) {
        VOrgDaoFactory.createUnit().delete(id);
    }

    /**
     * Keeps the text before the first '|': "u1|d2|r3" gives "u1"; null and strings without '|'
     * pass through unchanged.
     */
    private String getUIDByPartTimeInfo(String partTime) {
        return (partTime != null) && (partTime.indexOf("|") > -1) ? partTime.split("\\|")[0] : partTime;
    }
}
