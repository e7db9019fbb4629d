/*
 * Serves the portal's SDK calls: navigation menus, password changes, user profile data, sessions,
 * online status, task links and message pages. Most methods read shared caches (navigation,
 * organization, session) and hand off to platform managers, holding no state of their own. The
 * three navigation builders walk systems, then directories, then functions, dropping entries that
 * are inactive, lack a model permission for the caller's UID or, for functions, belong to an
 * inactive app. Methods that return net.sf.json types build a fastjson result first and then
 * convert it. Password changes run through a fixed chain of checks before the organization API is
 * called.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.TaskAPIManager;
import com.evvalio.bpms.bpmn.engine.core.helper.UrlTokenHelper;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.bpmn.engine.performer.HumanPerformerUserModel;
import com.evvalio.bpms.commons.htmlframework.AlertWindow;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.commons.portal.navigation.cache.NavigationDirectoryCache;
import com.evvalio.bpms.commons.portal.navigation.cache.NavigationFunctionCache;
import com.evvalio.bpms.commons.portal.navigation.cache.NavigationSystemCache;
import com.evvalio.bpms.commons.portal.navigation.model.NavigationDirectoryModel;
import com.evvalio.bpms.commons.portal.navigation.model.NavigationFunctionModel;
import com.evvalio.bpms.commons.portal.navigation.model.NavigationSystemModel;
import com.evvalio.bpms.commons.portal.navigation.util.NavigationUtil;
import com.evvalio.bpms.commons.security.basic.PermAPIManager;
import com.evvalio.bpms.commons.security.high.HighSecurity;
import com.evvalio.bpms.commons.security.high.model.HighSecurityModel;
import com.evvalio.bpms.commons.session.SessionImpl;
import com.evvalio.bpms.commons.session.cache.SessionCache;
import com.evvalio.bpms.commons.session.dao.Session;
import com.evvalio.bpms.commons.session.model.OnlineUserModel;
import com.evvalio.bpms.commons.session.model.SessionModel;
import com.evvalio.bpms.commons.userprofile.UserProfileAPIManager;
import com.evvalio.bpms.org.cache.CompanyCache;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.RoleCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.cache.UserPwdCycleCache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.model.CompanyModel;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.org.model.UserPwdCycleModel;
import com.evvalio.bpms.org.model.impl.UserModelImpl;
import com.evvalio.bpms.server.DispatcherRequest;
import com.evvalio.bpms.server.SSOUtil;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.bpms.server.fs.impl.PhotoProcessor;
import com.evvalio.bpms.util.RSA;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.exception.ExceptionUtil;
import com.evvalio.i18n.I18nRes;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.PortalAPI;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields, so each call reads only the shared caches, configuration and the arguments it is
 * given.
 */
public class PortalAPIImpl implements PortalAPI {

	@Override
	public JSONArray queryNavTree(UserContext ctx) {
		return this.getTree(ctx);
	}


	@Override
	public net.sf.json.JSONArray getNavList(final UserContext uc,final String parentId) {
		// Builds the fastjson list through queryNavList and converts it with fromObject, so its
		// filtering is the same as the fastjson variant.
		return net.sf.json.JSONArray.fromObject(queryNavList(uc, parentId));
	}


	@Override
	public net.sf.json.JSONArray getNavTree(final UserContext ctx) {
		return net.sf.json.JSONArray.fromObject(getTree(ctx));
	}

	/**
	 * Builds the full three-level menu for the caller: each kept system holds a "directory" array,
	 * and each kept directory holds a "function" array. A system with no visible directories, or a
	 * directory with no visible functions, is still included with an empty array.
	 */
	private JSONArray getTree(UserContext userContext) {
		JSONArray systems = new JSONArray();
		// Systems come out in the order given by the cache's SORT_ORDERINDEX sort, and the JSON
		// array keeps that order.
		Iterator<NavigationSystemModel> systemList = NavigationSystemCache.getCache().iteratorSorted(NavigationSystemCache.SORT_ORDERINDEX);
		while (systemList.hasNext()) {
			NavigationSystemModel systemModel = systemList.next();

			// This one fixed system id is always left out of the tree, whatever its state or
			// permission, and the same id is skipped in queryNavList and queryNavListBySysId.
			if (systemModel.getId().equalsIgnoreCase("obj_ed721d4f4b5e468caa6fb5e0438c9918")) {
				continue;
			}
			// A node is kept only if it is active and the caller's UID holds model permission on
			// its id; the same two checks are repeated for directories and functions.
			if (!systemModel.isActivity()) {
				continue;
			} else {
				if(!PermAPIManager.getInstance().havingModelPermission(userContext.getUID(), systemModel.getId())){
					continue;
				}
			}

			JSONObject systemJson = new JSONObject();
			systemJson.put("id", systemModel.getId());
			systemJson.put("name", systemModel.getNameI18N());
			systemJson.put("icon16", systemModel.getIcon16());
			systemJson.put("icon64", systemModel.getIcon64());
			systemJson.put("icon96", systemModel.getIcon96());
			// The description is localized through findI18nValue, which uses the app's i18n when
			// appId is set and the navigation language table otherwise.
			systemJson.put("desc", findI18nValue(systemModel.getAppId(), userContext, systemModel.getNavDesc()));
			// The link URL is run through the rule API's @-script evaluation with this user
			// context, so the JSON holds the resolved URL rather than the stored template.
			systemJson.put("url", SDK.getRuleAPI().executeAtScript(systemModel.getLinkUrl(), userContext));
			systemJson.put("target", systemModel.getLinkTarget());
			systemJson.put("hiddenPortal", systemModel.isHidden());
			systemJson.put("notifier", systemModel.getNotifier());
			systemJson.put("appId", systemModel.getAppId());

			// Directories are fetched per system from the directory cache, in whatever order that
			// cache returns them.
			List<NavigationDirectoryModel> dirList = NavigationDirectoryCache.getListOfSystem(systemModel.getId());
			JSONArray dirJsonArr = new JSONArray();
			for (NavigationDirectoryModel dirModel : dirList) {
				if (!dirModel.isActivity()) {
					continue;
				} else {
					if(!PermAPIManager.getInstance().havingModelPermission(userContext.getUID(), dirModel.getId())){
						continue;
					}
				}

				JSONObject dirJson = new JSONObject();
				dirJson.put("id", dirModel.getId());
				dirJson.put("name", dirModel.getNameI18N());
				dirJson.put("icon16", dirModel.getIcon16());
				dirJson.put("icon64", dirModel.getIcon64());
				dirJson.put("icon96", dirModel.getIcon96());
				dirJson.put("desc", findI18nValue(dirModel.getAppId(), userContext, dirModel.getNavDesc()));
				dirJson.put("url", SDK.getRuleAPI().executeAtScript(dirModel.getLinkUrl(), userContext));
				dirJson.put("target", dirModel.getLinkTarget());
				dirJson.put("notifier", dirModel.getNotifier());
				dirJson.put("appId", dirModel.getAppId());
				dirJson.put("ext1", dirModel.getExt1());
				dirJson.put("ext2", dirModel.getExt2());
				List<NavigationFunctionModel> funList = NavigationFunctionCache.getListOfDirectory(dirModel.getId());
				JSONArray funJsonArr = new JSONArray();
				for (NavigationFunctionModel funModel : funList) {
					if (!funModel.isActivity()) {
						continue;
					} else {
						if(!PermAPIManager.getInstance().havingModelPermission(userContext.getUID(), funModel.getId())){
							continue;
						}
					}

					// Functions get one check more than systems and directories: a function tied
					// to an app is dropped when that app is not active, while a function with an
					// empty appId skips this check.
					String appId = funModel.getAppId();
					if (!UtilString.isEmpty(appId) && !SDK.getAppAPI().isActive(appId)) {
						continue;
					}

					JSONObject funJson = new JSONObject();
					funJson.put("id", funModel.getId());
					funJson.put("name", funModel.getNameI18N());
					funJson.put("icon16", funModel.getIcon16());
					funJson.put("icon64", funModel.getIcon64());
					funJson.put("icon96", funModel.getIcon96());
					funJson.put("desc", findI18nValue(funModel.getAppId(), userContext, funModel.getNavDesc()));
					funJson.put("url", SDK.getRuleAPI().executeAtScript(funModel.getLinkUrl(), userContext));
					funJson.put("target", funModel.getLinkTarget());
					funJson.put("notifier", funModel.getNotifier());
					funJson.put("appId", funModel.getAppId());
					funJson.put("ext1", funModel.getExt1());
					funJson.put("ext2", funModel.getExt2());
					funJsonArr.add(funJson);
				}
				dirJson.put("function", funJsonArr);
				dirJsonArr.add(dirJson);
			}
			// Only systems carry hiddenPortal, and only directories and functions carry ext1 and
			// ext2; clients reading these keys must expect that split.
			systemJson.put("directory", dirJsonArr);
			systems.add(systemJson);
		}
		return systems;
	}

	/**
	 * Returns one level of the menu, chosen by parentId: an empty id gives the top-level systems;
	 * an id of an active system gives its directories; otherwise the id is looked up as a
	 * directory and its functions are returned. If nothing matches, the array is empty.
	 */
	@Override
	public JSONArray queryNavList(UserContext uc, final String parentId) {
		JSONArray jsonArray = new JSONArray();
		if(UtilString.isEmpty(parentId)) {
			// Sorts systems by ascending order index, e.g. order indexes 3, 1, 2 come out as 1, 2,
			// 3.
			Iterator<NavigationSystemModel> systemList = NavigationSystemCache.getCache().iteratorSorted(new Comparator<NavigationSystemModel>() {
				@Override
				public int compare(NavigationSystemModel o1, NavigationSystemModel o2) {
					return o1.getOrderIndex() - o2.getOrderIndex();
				}
			});
			while (systemList.hasNext()) {
				NavigationSystemModel systemModel = systemList.next();
				if (systemModel.getId().equalsIgnoreCase("obj_ed721d4f4b5e468caa6fb5e0438c9918")) {
					continue;
				}
				if (!systemModel.isActivity()) {
					continue;
				} else {
					if(!PermAPIManager.getInstance().havingModelPermission(uc.getUID(), systemModel.getId())){
						continue;
					}
				}
				JSONObject menuJson = new JSONObject();
				menuJson.put("id", systemModel.getId());
				menuJson.put("name", systemModel.getNameI18N());
				menuJson.put("icon16", systemModel.getIcon16());
				menuJson.put("icon64", systemModel.getIcon64());
				menuJson.put("icon96", systemModel.getIcon96());
				menuJson.put("desc", findI18nValue(systemModel.getAppId(), uc, systemModel.getNavDesc()));
				menuJson.put("url", SDK.getRuleAPI().executeAtScript(systemModel.getLinkUrl(), uc));
				menuJson.put("target", systemModel.getLinkTarget());
				menuJson.put("hiddenPortal", systemModel.isHidden());
				menuJson.put("appId", systemModel.getAppId());
				jsonArray.add(menuJson);
			}
		} else {
			// The id is trimmed before both lookups, so " abc " and "abc" find the same node.
			NavigationSystemModel sysModel = NavigationSystemCache.getModel(parentId.trim());
			// A system id that exists but is inactive does not stop here; it falls through to the
			// directory lookup with the same id.
			if(sysModel != null && sysModel.isActivity()){
				List<NavigationDirectoryModel> dirList = NavigationDirectoryCache.getListOfSystem(sysModel.getId());
				for (NavigationDirectoryModel dirModel : dirList) {
					if (!dirModel.isActivity()) {
						continue;
					} else {
						if(!PermAPIManager.getInstance().havingModelPermission(uc.getUID(), dirModel.getId())){
							continue;
						}
					}
					// Directory entries here omit notifier and the nested function list that
					// getTree includes.
					JSONObject menuJson = new JSONObject();
					menuJson.put("id", dirModel.getId());
					menuJson.put("name", dirModel.getNameI18N());
					menuJson.put("icon16", dirModel.getIcon16());
					menuJson.put("icon64", dirModel.getIcon64());
					menuJson.put("icon96", dirModel.getIcon96());
					menuJson.put("desc", findI18nValue(dirModel.getAppId(), uc, dirModel.getNavDesc()));
					menuJson.put("url", SDK.getRuleAPI().executeAtScript(dirModel.getLinkUrl(), uc));
					menuJson.put("target", dirModel.getLinkTarget());
					menuJson.put("appId", dirModel.getAppId());
					menuJson.put("ext1", dirModel.getExt1());
					menuJson.put("ext2", dirModel.getExt2());
					jsonArray.add(menuJson);
				}
			} else {
				// Reached when no active system has this id; functions are returned only if the id
				// names an active directory.
				NavigationDirectoryModel dirModel = NavigationDirectoryCache.getModel(parentId.trim());
				if(dirModel != null && dirModel.isActivity()){
					List<NavigationFunctionModel> funList = NavigationFunctionCache.getListOfDirectory(dirModel.getId());
					for (NavigationFunctionModel funModel : funList) {
						if (!funModel.isActivity()) {
							continue;
						} else {
							if(!PermAPIManager.getInstance().havingModelPermission(uc.getUID(), funModel.getId())){
								continue;
							}
						}
						String appId = funModel.getAppId();
						if (!UtilString.isEmpty(appId) && !SDK.getAppAPI().isActive(appId)) {
							continue;
						}
						JSONObject menuJson = new JSONObject();
						menuJson.put("id", funModel.getId());
						menuJson.put("name", funModel.getNameI18N());
						menuJson.put("icon16", funModel.getIcon16());
						menuJson.put("icon64", funModel.getIcon64());
						menuJson.put("icon96", funModel.getIcon96());
						menuJson.put("desc", findI18nValue(funModel.getAppId(), uc, funModel.getNavDesc()));
						menuJson.put("url", SDK.getRuleAPI().executeAtScript(funModel.getLinkUrl(), uc));
						menuJson.put("target", funModel.getLinkTarget());
						menuJson.put("appId", funModel.getAppId());
						menuJson.put("ext1", funModel.getExt1());
						menuJson.put("ext2", funModel.getExt2());
						jsonArray.add(menuJson);
					}
				}
			}
		}
		return jsonArray;
	}
	
	/**
	 * Returns the directory and function tree of a single system, built like one system's
	 * "directory" array in getTree. A null system, the excluded fixed id, an inactive system or
	 * one the caller lacks permission for all yield an empty array instead of an error.
	 */
	@Override
	public JSONArray queryNavListBySysId(UserContext uc, String navSysId) {
		NavigationSystemModel systemModel = NavigationSystemCache.getModel(navSysId);
		JSONArray dirJsonArr = new JSONArray();
		if (systemModel != null) {
			if (systemModel.getId().equalsIgnoreCase("obj_ed721d4f4b5e468caa6fb5e0438c9918")) {
				return dirJsonArr;
			}
			if (!systemModel.isActivity()) {
				return dirJsonArr;
			} else {
				if(!PermAPIManager.getInstance().havingModelPermission(uc.getUID(), systemModel.getId())){
					return dirJsonArr;
				}
			}
			// From here the filtering per directory and function mirrors getTree, including the
			// check that a function's app is active.
			List<NavigationDirectoryModel> dirList = NavigationDirectoryCache.getListOfSystem(systemModel.getId());
			
			for (NavigationDirectoryModel dirModel : dirList) {
				if (!dirModel.isActivity()) {
					continue;
				} else {
					if(!PermAPIManager.getInstance().havingModelPermission(uc.getUID(), dirModel.getId())){
						continue;
					}
				}
				JSONObject dirJson = new JSONObject();
				dirJson.put("id", dirModel.getId());
				dirJson.put("name", dirModel.getNameI18N());
				dirJson.put("icon16", dirModel.getIcon16());
				dirJson.put("icon64", dirModel.getIcon64());
				dirJson.put("icon96", dirModel.getIcon96());
				dirJson.put("desc", findI18nValue(dirModel.getAppId(), uc, dirModel.getNavDesc()));
				dirJson.put("url", SDK.getRuleAPI().executeAtScript(dirModel.getLinkUrl(), uc));
				dirJson.put("target", dirModel.getLinkTarget());
				dirJson.put("notifier", dirModel.getNotifier());
				dirJson.put("appId", dirModel.getAppId());
				dirJson.put("ext1", dirModel.getExt1());
				dirJson.put("ext2", dirModel.getExt2());
				List<NavigationFunctionModel> funList = NavigationFunctionCache.getListOfDirectory(dirModel.getId());
				JSONArray funJsonArr = new JSONArray();
				for (NavigationFunctionModel funModel : funList) {
					if (!funModel.isActivity()) {
						continue;
					} else {
						if(!PermAPIManager.getInstance().havingModelPermission(uc.getUID(), funModel.getId())){
							continue;
						}
					}
					String appId = funModel.getAppId();
					if (!UtilString.isEmpty(appId) && !SDK.getAppAPI().isActive(appId)) {
						continue;
					}
					JSONObject funJson = new JSONObject();
					funJson.put("id", funModel.getId());
					funJson.put("name", funModel.getNameI18N());
					funJson.put("icon16", funModel.getIcon16());
					funJson.put("icon64", funModel.getIcon64());
					funJson.put("icon96", funModel.getIcon96());
					funJson.put("desc", findI18nValue(funModel.getAppId(), uc, funModel.getNavDesc()));
					funJson.put("url", SDK.getRuleAPI().executeAtScript(funModel.getLinkUrl(), uc));
					funJson.put("target", funModel.getLinkTarget());
					funJson.put("notifier", funModel.getNotifier());
					funJson.put("appId", funModel.getAppId());
					funJson.put("ext1", funModel.getExt1());
					funJson.put("ext2", funModel.getExt2());
					funJsonArr.add(funJson);
				}
				dirJson.put("function", funJsonArr);
				dirJsonArr.add(dirJson);
			}
		}
		return dirJsonArr;
	}
	
	@Override
	public net.sf.json.JSONArray getNavListBySysId(UserContext uc, String navSysId) {
		// Converts the fastjson result of queryNavListBySysId, so both variants return the same
		// entries.
		return net.sf.json.JSONArray.fromObject(queryNavListBySysId(uc, navSysId));
	}
	
	/**
	 * @Deprecated 此方法已无意义，不再使用
	 */
	@Deprecated
	@Override
	public net.sf.json.JSONArray getPublicPortlet(UserContext ctx) {
		// Returns a new empty array on every call and reads nothing from the context.
		return new net.sf.json.JSONArray();
	}

	@Override
	public boolean isChangePasswd(UserContext ctx) {
		// Reports the global portal setting only; the context does not change the answer.
		return AWSPortalConf.isSecurityPwdChange();
	}

	@Override
	public boolean isChangePasswdCycle(UserContext ctx) {
		// Always false, whatever the context.
		return false;
	}

	/**
	 * Returns a serialized ResponseObject rather than throwing: each failed check returns an error
	 * or warning response at once, and any exception is caught at the end and turned into an error
	 * response. The checks run in order: change allowed, optional decryption, emptiness, maximum
	 * length, minimum length, complexity, reuse of recent passwords, and only then the actual
	 * change.
	 */
	@Override
	public String changePasswd(UserContext ctx, String oldPasswd, String newPasswd) {
		ResponseObject ro = ResponseObject.newOkResponse();
		try {
			boolean canChange = AWSPortalConf.isSecurityPwdChange();
			boolean isOpenHighSecurity = false;
			// A failure while reading the high security switch is treated as the switch being off,
			// so the portal configuration rules apply instead.
			try {
				isOpenHighSecurity = HighSecurity.isON();
			} catch (Exception e1) {
				isOpenHighSecurity = false;
			}
			// Changing is refused only when both high security is off and the portal forbids
			// password changes; high security on allows changing even if the portal flag is false.
			if (isOpenHighSecurity == false && canChange == false) {
				ro.err(new AWSForbiddenException("当前系统配置不允许修改密码，请联系管理员"));
				return ro.toString();
			}
			// Values longer than 35 characters are taken as encrypted: both new and old passwords
			// are decrypted with the key file under ./conf, and a decryption failure ends with an
			// error response. A 12-character value is used as it is.
			if (newPasswd.length() > 35) {
				try {
					newPasswd = RSA.decryptJsValue("./conf/server_aws_login_pwd.pfx", newPasswd);
					oldPasswd = RSA.decryptJsValue("./conf/server_aws_login_pwd.pfx", oldPasswd);
				} catch (Exception e) {
					e.printStackTrace();
					ro.err(new AWSForbiddenException("密码解密错误" + ExceptionUtil.getMessage(e)));
					return ro.toString();
				}
			}
			// The maximum always comes from the portal configuration; the minimum may be replaced
			// below by a per-level value.
			int max = AWSPortalConf.getSecurityMaxPwdLength();
			int min = AWSPortalConf.getSecurityMinPwdLength();
			String regExHigh = "";
			if (isOpenHighSecurity) {
				int level = ctx.getUserModel().getSecurityLevel();
				HighSecurityModel tmpModel = HighSecurity.getSecModel();
				regExHigh = tmpModel.getComplexityRegular();
				// The user's security level selects the minimum: levels 0 to 3 each read their own
				// minimum from the high security model, so a level-2 user with a level-2 minimum
				// of 10 needs at least 10 characters; any other level keeps the portal minimum.
				if (level == 1) {
					min = Integer.valueOf(tmpModel.getLevel1MinLength());
				} else if (level == 2) {
					min = Integer.valueOf(tmpModel.getLevel2MinLength());
				} else if (level == 3) {
					min = Integer.valueOf(tmpModel.getLevel3MinLength());
				} else if (level == 0) {
					min = Integer.valueOf(tmpModel.getLevel0MinLength());
				}

			}

			boolean isComplex = AWSPortalConf.isSecurityPwdComplexity();

			// 密码校验
			if (UtilString.isEmpty(newPasswd)) {
				// The length checks below run on the decrypted value, so limits apply to the real
				// password, not to the encrypted form.
				ro.err(new AWSIllegalArgumentException("密码不允许为空"));
				return ro.toString();
			}

			// 小于最小值 或 大于最大值
			if (newPasswd.length() > max) {
				// With max 20 and min 8, a 25-character password fails here and a 6-character one
				// fails on the next check.
				ro.err(new AWSIllegalArgumentException("密码不允许超过" + max + "个字符"));
				return ro.toString();
			}

			if (newPasswd.length() < min) {
				ro.err(new AWSIllegalArgumentException("密码不允许少于" + min + "个字符"));
				return ro.toString();
			}

			// 高级安全：校验复杂度，并且新密码不得与最近三次密码相同
			if (isOpenHighSecurity) {
				// An empty complexity expression in the high security model skips the pattern
				// check, but the reuse check below still runs.
				if (!UtilString.isEmpty(regExHigh)) {
					Pattern pattern = Pattern.compile(regExHigh);
					Matcher matcher = pattern.matcher(newPasswd);
					// matches() requires the whole password to fit the expression, not just a part
					// of it.
					if (matcher.matches()) {
						// 密码正确的复杂度
					} else {
						ro.err(new AWSIllegalArgumentException(SDK.getAppAPI().i18NValue("_bpm.portal", ctx, "密码必须是大小写英文字母、数字和特殊字符中任意3者相结合，长度至少10位")));
						return ro.toString();
					}
				}

				// The new password is turned into the form the user DAO stores, so it can be
				// compared with the saved entries of the password cycle cache.
				String passwordMd = OrgDaoFactory.createUser().getPassword(ctx.getUID(), newPasswd);
				// 获取当前密码
				List<UserPwdCycleModel> pwdList = UserPwdCycleCache.getCurrentPwds(ctx.getUID());
				// Only the first three entries of the cycle list are compared; a list with fewer
				// entries is compared in full, and an empty list lets any password through.
				for (int i = 0; i < pwdList.size() && i < 3; i++) {
					if (passwordMd.equals(pwdList.get(i).getPassword())) {
						ro.err(new AWSIllegalArgumentException(SDK.getAppAPI().i18NValue("_bpm.portal", ctx, "新口令不允许和最近三次口令相同")));
						return ro.toString();
					}
				}
			} else {
				// Without high security, the portal complexity flag decides whether a pattern is
				// enforced; with it off, any password within the length limits is accepted.
				if (isComplex) {
					String regEx = AWSPortalConf.getProperty("pwdComplexityRegular");
					String warningStr = SDK.getAppAPI().i18NValue("_bpm.portal", ctx,
									AWSPortalConf.getProperty("pwdComplexityRegularWarning"));
					if (UtilString.isEmpty(regEx)) {
						// When no pattern is configured, the default needs at least one digit, one
						// uppercase and one lowercase letter: "abc123" fails for lack of an
						// uppercase letter, while "Abc123" passes.
						regEx = "^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).+$";
						warningStr = SDK.getAppAPI().i18NValue("_bpm.portal", ctx, "密码中必须包含大写字母、小写字母和数字");
					}
					Pattern pattern = Pattern.compile(regEx);
					Matcher matcher = pattern.matcher(newPasswd);
					if (matcher.matches()) {
						// 密码正确的复杂度
					} else {
						// A configured pattern with no configured warning text falls back to a
						// generic rule message.
						if (UtilString.isEmpty(warningStr)) {
							warningStr = SDK.getAppAPI().i18NValue("_bpm.portal", ctx, "密码规则不正确");
						}
						ro.err(new AWSIllegalArgumentException(warningStr));
						return ro.toString();
					}
				}
			}

			// The organization API checks the old password and stores the new one; a false result
			// becomes a warning response, not an error.
			boolean ok = SDK.getORGAPI().changeUserPWD(ctx.getUID(), oldPasswd, newPasswd);
			if (ok) {
				ro.ok(SDK.getAppAPI().i18NValue("_bpm.portal", ctx, "修改成功"));
			} else {
				ro.warn(SDK.getAppAPI().i18NValue("_bpm.portal", ctx, "操作无效"));
			}
		} catch (Exception e) {
			// Any exception thrown by a step above, including configuration or cache reads, ends
			// up as an error response carrying its message.
			e.printStackTrace();
			ro.err(e.getMessage());
		}
		return ro.toString();
	}

	@Override
	public String getRequiredUserInfo(UserContext ctx) {
		return AWSPortalConf.getRequiredUserInfo();
	}

	@Override
	public String getUserPhoto(UserContext ctx, String uid) {
		return PhotoProcessor.getPhotoUrl(ctx, uid);
	}

	@Override
	public String getUserInfo(UserContext ctx, String uid) {
		// ***********************
		// 此处得到的值可能等于null
		// ***********************
		HumanPerformerUserModel humanPerformerUserModel = new HumanPerformerUserModel(uid);
		// Company, department and role ids start empty so that the cache lookups below return null
		// when they cannot be resolved.
		String cId = "";
		String dId = "";
		String rId = "";
		UserModel user = null;
		// A valid performer model supplies the user together with the company, department and role
		// it carries, and its UID replaces the given one for the online check at the end.
		if (humanPerformerUserModel.isValid()) {
			user = humanPerformerUserModel.getUserModel();
			// 调整UID
			uid = humanPerformerUserModel.getUID();
			cId = humanPerformerUserModel.getCompanyId();
			dId = humanPerformerUserModel.getDeptId();
			rId = humanPerformerUserModel.getRoleId();
		} else {
			// Otherwise the given id is normalized through the organization API and looked up in
			// the user cache; the company comes from the user's department, or stays empty if that
			// department is not cached.
			uid = SDK.getORGAPI().getUserId(uid);
			user = UserCache.getModel(uid);
			if (user != null) {
				DepartmentModel d = DepartmentCache.getModel(user.getDepartmentId());
				cId = d != null ? d.getCompanyId() : "";
				dId = user.getDepartmentId();
				rId = user.getRoleId();
			}
		}

		ResponseObject r = ResponseObject.newOkResponse();
		// An unknown user gives a warning response with the message "notFined" and no user fields.
		if (user == null) {
			r.warn("notFined");
			return r.toString();
		}
		r.put("id", user.getUniqueId());
		r.put("userId", user.getUID());
		r.put("userName", user.getUserNameI18N());
		r.put("userNo", user.getUserNo());
		r.put("mobile", user.getMobile());
		r.put("email", user.getEmail());
		r.put("officeTel", user.getOfficeTel());
		r.put("officeFax", user.getOfficeFax());
		r.put("sessionTime", user.getSessionTime());

		// Missing department, company or role models yield empty names rather than errors.
		DepartmentModel d = DepartmentCache.getModel(dId);

		CompanyModel c = CompanyCache.getModel(cId);
		RoleModel role = RoleCache.getModel(rId);

		String cName = c != null ? c.getNameI18N() : "";
		String dName = d != null ? d.getNameI18N() : "";
		String roleName = role != null ? role.getName() : "";
		// *******************
		// 获取用户的兼职信息
		// *******************
		if (humanPerformerUserModel.isValid()) {
			// For a valid performer the department and role names are read again from the
			// performer's ids; the department name gets a fixed suffix when the performer has a
			// user map model, and the role name switches to its localized form.
			DepartmentModel model = DepartmentCache.getModel(humanPerformerUserModel.getDeptId());
			if (model != null)
				dName = model.getNameI18N() + (humanPerformerUserModel.getUserMapModel() != null ? "(兼)" : "");
			RoleModel roleModel = RoleCache.getModel(humanPerformerUserModel.getRoleId());
			if (roleModel != null)
				roleName = roleModel.getNameI18N();
		}
		r.put("companyName", cName);
		r.put("departmentName", dName);
		r.put("roleName", roleName);

		// add 'positionNo' 'positionName' 'positionLayer'
		r.put("positionNo", user.getPositionNo());
		r.put("positionName", user.getPositionName());
		r.put("positionLayer", user.getPositionLayer());

		r.put("closed", user.isClosed());

		// Online status uses the adjusted uid, which isOnline normalizes once more through the
		// organization API.
		r.put("online", isOnline(uid));
		return r.toString();
	}

	@Override
	public String setUserInfo(UserContext ctx, net.sf.json.JSONObject user) {
		// Converts the net.sf.json object through its string form and delegates, so both variants
		// save the same fields.
		return saveUserInfo(ctx, JSONObject.parseObject(user.toString()));
	}

	@Override
	public String saveUserInfo(UserContext ctx, JSONObject user) {
		// Always updates the user in the caller's context; an id inside the JSON is not used to
		// choose the user.
		UserModel u = UserCache.getModel(ctx.getUID());
		UserModelImpl u2 = new UserModelImpl();
		u2.setModel(u);
		// Only keys present in the JSON are changed; every other field keeps the value copied from
		// the cached model, so a partial object does not clear the rest.
		if (user.containsKey("userName")) {
			u2.setUserName(user.getString("userName"));
		}
		if (user.containsKey("mobile")) {
			u2.setMobile(user.getString("mobile"));
		}
		if (user.containsKey("email")) {
			u2.setEmail(user.getString("email"));
		}
		if (user.containsKey("officeTel")) {
			u2.setOfficeTel(user.getString("officeTel"));
		}
		if (user.containsKey("officeFax")) {
			u2.setOfficeFax(user.getString("officeFax"));
		}
		if (user.containsKey("sessionTime")) {
			u2.setSessionTime(user.getLong("sessionTime"));
		}
		int r = OrgDaoFactory.createUser().update(u2);
		// The DAO's update count picks the response: a count above zero is ok, zero or less is an
		// error.
		ResponseObject ro = (r > 0) ? ResponseObject.newOkResponse() : ResponseObject.newErrResponse();
		return ro.toString();
	}

	@Override
	public JSONArray queryUserLoginLog(UserContext ctx, int top) {
		// The log map is keyed by integers, and entries are added in that map's key iteration
		// order.
		Map<Integer, SessionModel> logs = new Session().getLogList(ctx.getUID(), top);

		JSONArray arr = new JSONArray();
		for (Integer key : logs.keySet()) {
			SessionModel model = logs.get(key);
			// Each session model is serialized with fastjson and parsed back, so the array holds
			// plain JSON objects with the model's serialized properties.
			JSONObject obj = JSONObject.parseObject(JSON.toJSONString(model));
			arr.add(obj);
		}
		return arr;
	}
	
	@Override
	public net.sf.json.JSONObject getUserProfileSchema(final String appId,String uid, String profileKey) {
		// Delegates to queryUserProfileSchema and converts the fastjson object into the
		// net.sf.json type.
		return net.sf.json.JSONObject.fromObject(queryUserProfileSchema(appId, uid, profileKey));
	}

	@Override
	public String createClientSessionByDevice(String userId, String pwd, String language, String ipv4, String device) {
		// Registration, including credential checks, is done by the SSO utility, and its returned
		// string is passed back unchanged.
		return new SSOUtil().registerBPMClientSession(userId, pwd, language,ipv4, device);
	}

	@Override
	public String createClientSessionByPC(String userId, String pwd, String language, String ipv4) {
		// Fills in the device as "pc" for callers without a device type.
		return createClientSessionByDevice(userId, pwd, language, ipv4,"pc");
	}

	@Override
	public String createClientSession(String userId, String pwd) {
		// Uses language "cn" and address "localhost" as defaults on top of the PC defaults.
		return createClientSessionByPC(userId, pwd, "cn", "localhost");
	}

	@Override
	public boolean checkSession(String sessionId) {
		// Only a validation result of 1 counts as valid; in that case the session is refreshed as
		// a side effect before true is returned, and the refresh result is not used.
		int r = new SessionImpl().validateSession(sessionId);
		if (r == 1) {
			refreshSession(sessionId);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean refreshSession(String sessionId) {
		// The SSO utility's result is returned as the refresh outcome.
		return new SSOUtil().refreshSession(sessionId);
	}

	@Override
	public net.sf.json.JSONArray getUserLoginLog(UserContext ctx, int top) {
		return net.sf.json.JSONArray.fromObject(queryUserLoginLog(ctx, top));
	}

	@Override
	public boolean closeSession(String sid) {
		// Ending the session is left to the SSO utility, and its result is returned.
		return new SSOUtil().destroySession(sid);
	}
	
	
	@Override
	public JSONObject queryUserProfileSchema(final String appId, String uid, String profileKey) {
		UserProfileAPIManager spm = UserProfileAPIManager.getInstance();
		// The profile manager resolves the schema for the given app, user and key and its result
		// is returned unchanged.
		return spm.queryProfileSchema(appId, uid, profileKey);
	}

	@Override
	public String getUserProfileItem(final String appId, String uid, String profileKey, String itemName) {
		UserProfileAPIManager spm = UserProfileAPIManager.getInstance();
		return spm.getProfileItem(appId, uid, profileKey, itemName);
	}

	@Override
	@Deprecated
	public boolean setUserProfileSchema(final String appId, String uid, String profileKey, net.sf.json.JSONObject json) {
		UserProfileAPIManager spm = UserProfileAPIManager.getInstance();
		// The deprecated variant passes the object through its string form into fastjson before
		// delegating to the same manager call.
		String s = json.toString();
		return spm.setProfileSchema(appId, uid, profileKey, JSON.parseObject(s));
	}
	
	@Override
	public boolean setUserProfileSchema(final String appId, String uid, String profileKey,JSONObject json) {
		UserProfileAPIManager spm = UserProfileAPIManager.getInstance();
		return spm.setProfileSchema(appId, uid, profileKey,json);
	}

	
	@Override
	public boolean setUserProfileItem(final String appId, String uid, String profileKey, String itemName, String jsonValue) {
		UserProfileAPIManager spm = UserProfileAPIManager.getInstance();
		// The item value is handed over as a JSON string for the manager to store under the app,
		// user, profile key and item name.
		return spm.setProfileItem(appId, uid, profileKey, itemName, jsonValue);
	}

	@Override
	public String getOnlineIcon(String uid) {
		// The label language comes from the current request's user context when one exists,
		// otherwise from the portal default.
		String lang = AWSPortalConf.getDefaultLanguage();
		if (DispatcherRequest.getUserContext() != null) {
			lang = DispatcherRequest.getUserContext().getLanguage();
		}
		// Returns an HTML image fragment pointing at the online or offline icon, with a localized
		// title.
		if (isOnline(uid))
			return " <img src=../commons/img/user.online.png border=0 title=" + I18nRes.findValue("_bpm.portal", lang, "在线") + "  align=absmiddle> ";
		return " <img src=../commons/img/user.offline.png border=0 title=" + I18nRes.findValue("_bpm.portal", lang, "离线") + "  align=absmiddle> ";
	}

	@Override
	public int getOnlineUserCount() {
		// Counts sessions that the session layer reports as online for the main server's idle time
		// setting.
		long idel = AWSServerConf.getMainServerSessionIdleTime();
		Map<String, String> online = new SessionImpl().getOnline(idel);
		return online.size();
	}

	@Override
	public List<OnlineUserModel> getOnlineUserList() {
		long idel = AWSServerConf.getMainServerSessionIdleTime();
		// The list is obtained with the same idle time; the true argument is passed to the session
		// layer's sort.
		return new SessionImpl().getOnlineSort(idel, true);
	}

	@Override
	public boolean isOnline(String uid) {
		// The id is normalized through the organization API before the session cache is checked.
		uid = SDK.getORGAPI().getUserId(uid);
		return SessionCache.isOnline(uid);
	}

	@Override
	public Map<String, Boolean> isOnline(String[] uids) {
		Map<String, Boolean> onlines = new HashMap<String, Boolean>();
		// Fetches the online map once and checks every id against it, instead of one lookup per
		// user.
		long idel = AWSServerConf.getMainServerSessionIdleTime();
		Map<String, String> online = new SessionImpl().getOnline(idel);
		// A null map returns an empty result, so callers get no entry at all for the ids asked
		// about.
		if (online == null) {
			return onlines;
		}
		for (String uid : uids) {
			// Keys of the result are the normalized ids, so two inputs that map to the same user
			// give one entry.
			uid = SDK.getORGAPI().getUserId(uid);
			if (online.containsKey(uid)) {
				onlines.put(uid, true);
			} else {
				onlines.put(uid, false);
			}
		}
		return onlines;
	}

	@Override
	public void changeUserLanguages(String sid, String lang) {
		try {
			// Errors while resolving the session or setting the language are printed and
			// swallowed, so callers get no signal of failure.
			UserContext user = UserContext.fromSessionId(sid);
			user.setLanguages(lang);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Localizes a navigation description: an empty value is returned unchanged, a value without an
	 * app goes through the navigation language table, and one with an app goes through that app's
	 * i18n.
	 */
	private String findI18nValue(final String appId,final UserContext userContext,final String value) {
		if(UtilString.isEmpty(value)) {
			return value;
		}
		if(UtilString.isEmpty(appId)) {
			return NavigationUtil.getLangName(userContext.getLanguage(), value);
		} else {
			return SDK.getAppAPI().i18NValue(appId, userContext, value);
		}
	}

	@Override
	public String getTaskInstTokenUrl(String taskInstId) {
		// An empty id throws at once, and an id with no task instance throws an object-not-found
		// exception naming that id.
		if (UtilString.isEmpty(taskInstId)) {
			throw new AWSIllegalArgumentException("任务实例ID不能为空");
		}
		TaskInstance taskInstance = TaskAPIManager.getInstance().getInstance(taskInstId);
		if (taskInstance == null) {
			throw new AWSObjectNotFindException("任务实例不存在。taskInstId：" + taskInstId);
		}

		// A token is created for the task instance and placed in the URL, so the link opens that
		// task.
		String tokenId = new UrlTokenHelper().createToken(taskInstance);
		String host = AWSPortalConf.getUrl();
		// The link is the portal URL followed by the /r/w command path and the token, e.g. a
		// portal URL of X gives X + "/r/w?cmd=CLIENT_BPM_WORKLIST_TASK_PORTAL_ENV&tokenId=" + the
		// token.
		String taskUrl = host + "/r/w?cmd=CLIENT_BPM_WORKLIST_TASK_PORTAL_ENV&tokenId=" + tokenId;
		return taskUrl;
	}

	@Override
	public String getMessagePageOfOk(String title, String desc) {
		// This and the following message page methods each delegate to the matching alert window
		// builder and return its HTML string.
		return AlertWindow.getOkMessagePage(title, desc);
	}

	@Override
	public String getMessagePageOfError(String title, String desc) {
		return AlertWindow.getErrorMessagePage(title, desc);
	}

	@Override
	public String getMessagePageOfWarning(String title, String desc) {
		return AlertWindow.getWarningMessagePage(title, desc);
	}

	@Override
	public String getMessagePageOfInfo(String title, String desc) {
		return AlertWindow.getInfoMessagePage(title, desc);
	}

	@Override
	public String getMessagePageOfAuthority(String title, String desc) {
		return AlertWindow.getAuthorityMessagePage(title, desc);
	}

	@Override
	public String getMessagePageOfWait(String title, String desc) {
		return AlertWindow.getWaitMessagePage(title, desc);
	}

	@Override
	public String getMessagePageOfNoContent(String title, String desc) {
		return AlertWindow.getNoContentMessagePage(title, desc);
	}

	@Override
	public String getMessagePageOfNoSearch(String title, String desc) {
		return AlertWindow.getNoSearchMessagePage(title, desc);
	}

	@Override
	public String getMessagePage(String title, String desc, String messageType) {
		// The message type picks the page style inside the alert window builder.
		return AlertWindow.getMessagePage(title, desc, messageType);
	}

	@Override
	public String getPortalUrl() {
		// Returns the configured portal URL, the same base used for task links.
		return AWSPortalConf.getUrl();
	}
}
