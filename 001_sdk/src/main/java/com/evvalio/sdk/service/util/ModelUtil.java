/*
 * Converts engine, organization and app-resource objects into the SDK's service model classes, and
 * converts a delegation model back the other way. Most conversions serialize the source to JSON
 * with UtilSerialize and parse that text into the target class, so fields carry over only where
 * property names match. AppContext and ACPluginProfile are instead copied field by field in
 * private helpers. The typed single-argument overloads all funnel into toModel(Object, Class), and
 * the two map overloads wrap raw maps in BO objects.
 */
package com.evvalio.sdk.service.util;

import com.evvalio.apps.resource.AppContextRequire;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.util.UtilSerialize;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.api.ManagementAPI;
import com.evvalio.sdk.service.model.ACPluginProfile;
import com.evvalio.sdk.service.model.AccessControlModel;
import com.evvalio.sdk.service.model.AppContext;
import com.evvalio.sdk.service.model.AppContextDepend;
import com.evvalio.sdk.service.model.CompanyModel;
import com.evvalio.sdk.service.model.DelegationModel;
import com.evvalio.sdk.service.model.DepartmentModel;
import com.evvalio.sdk.service.model.DeploymentSystem;
import com.evvalio.sdk.service.model.LanguageModel;
import com.evvalio.sdk.service.model.RoleModel;
import com.evvalio.sdk.service.model.ServerNode;
import com.evvalio.sdk.service.model.TaskInstance;
import com.evvalio.sdk.service.model.TeamMemberModel;
import com.evvalio.sdk.service.model.UserMapModel;
import com.evvalio.sdk.service.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModelUtil {
	
	
	/**
	 * A null list gives null for the AppContext and TaskInstance branches; every other target type
	 * goes through the JSON branch.
	 */
	public static <T> List<T> toModel(List<?> model,Class<T> t){
		// AppContext and TaskInstance elements are converted one at a time so each element passes
		// through the type checks in toModel(Object, Class); t.cast throws ClassCastException if
		// the converted element is not an instance of t.
		if(t == AppContext.class) {
			if(model != null) {
				List<T> list = new ArrayList<T>();
				for(Object o : model) {
					list.add(t.cast(toModel(o,AppContext.class)));
				}
				return list;
			}else {
				return null;
			}
		}else if(t == TaskInstance.class) {
			if(model != null) {
				List<T> list = new ArrayList<T>();
				for(Object o : model) {
					list.add(t.cast(toModel(o,TaskInstance.class)));
				}
				return list;
			}else {
				return null;
			}
			
		}else {
			// The whole list is serialized once and parsed back as an array of t, so each element
			// maps to t by JSON property names.
			String s = UtilSerialize.toJSONString(model);
			List<T> ts = UtilSerialize.parseArray(s, t);
			return ts;
		}
		
	}

	public static <T> T toModel(Object model, Class<T> t) {
		// Null is returned before any branch runs, so the helpers below never receive null.
		if (model == null) {
			return null;
		}

		if (t == AppContext.class) {
			// castAppContext casts the input to the resource AppContext, so any other input type
			// throws ClassCastException here.
			AppContext ctx = castAppContext(model);
			return t.cast(ctx);
		} else if (t == ACPluginProfile.class) {
			// Like the AppContext branch, this casts the input to the plugin-profile resource
			// class and fails on any other type.
			ACPluginProfile p = castACPluginProfile(model);
			return t.cast(p);
		} else {
			// engine history tasks always map to the service-side history task model
			if(model instanceof HistoryTaskInstance) {
				if(t != com.evvalio.sdk.service.model.HistoryTaskInstance.class) {
					// The target is swapped whatever the caller asked for, so because of the
					// unchecked cast the returned object can have a different runtime type than T.
					t = (Class<T>) com.evvalio.sdk.service.model.HistoryTaskInstance.class;
				}
			}
			// Generic path: any property present in the JSON but absent from t is dropped, and
			// missing ones stay at their defaults.
			String s = UtilSerialize.toJSONString(model);
			T m = UtilSerialize.parseObject(s, t);
			return m;
		}

	}

	/**
	 * Copies exactly eight fields; any other field of the target keeps its constructor default.
	 */
	private static ACPluginProfile castACPluginProfile(Object model) {
		ACPluginProfile p = new ACPluginProfile();
		com.evvalio.apps.resource.plugin.profile.ACPluginProfile o = (com.evvalio.apps.resource.plugin.profile.ACPluginProfile) model;
		p.setAssignmentTypes(o.getAssignmentTypes());
		p.setClazzName(o.getClazzName());
		p.setCommon(o.isCommon());
		p.setDesc(o.getDesc());
		p.setIsolationCompany(o.isIsolationCompany());
		p.setOrgAdminSecurity(o.isOrgAdminSecurity());
		p.setResourceName(o.getResourceName());
		p.setResourceType(o.getResourceType());
		return p;
	}

	private static AppContext castAppContext(Object model) {
		AppContext ctx = new AppContext();
		com.evvalio.apps.resource.AppContext appCtx = (com.evvalio.apps.resource.AppContext) model;
		ctx.setAllowUpgradeByStore(appCtx.isAllowUpgradeByStore());
		ctx.setBuildNo(appCtx.getBuildNo());
		ctx.setCategoryVisible(appCtx.isCategoryVisible());
		// The dependency is rebuilt as a fresh AppContextDepend only when present; otherwise
		// depend stays unset.
		if (appCtx.getDepend() != null) {
			AppContextDepend d = new AppContextDepend();
			d.setAppId(appCtx.getDepend().getAppId());
			d.setVersions(appCtx.getDepend().getVersions());
			ctx.setDepend(d);
		}
		// Deployment menus are parsed as JSON into a DeploymentSystem through the generic path; an
		// empty value leaves deploymentSystem unset.
		if(!UtilString.isEmpty(appCtx.getDeploymentMenus())) {
			ctx.setDeploymentSystem(toModel(appCtx.getDeploymentMenus(), DeploymentSystem.class));
			
		}
		ctx.setDescription(appCtx.getDescription());
		ctx.setDetails(appCtx.getDetails());
		ctx.setDeveloperId(appCtx.getDeveloperId());
		ctx.setDeveloperName(appCtx.getDeveloperName());
		ctx.setDeveloperUrl(appCtx.getDeveloperUrl());
		ctx.setId(appCtx.getId());
		ctx.setInstallDate(appCtx.getInstallDate());
		ctx.setInstallListener(appCtx.getInstallListener());
		ctx.setLastModified(appCtx.getLastModified());
		ctx.setName(appCtx.getName());
		// Only the parent context's id is kept, not the parent object itself.
		ctx.setParentContext(appCtx.getParentContext() == null ? null : appCtx.getParentContext().getId());
		ctx.setPluginListener(appCtx.getPluginListener());
		ctx.setProductId(appCtx.getProductId());
		ctx.setReleaseDate(appCtx.getReleaseDate());
		ctx.setReloadable(appCtx.isReloadable());
		List<AppContextRequire> rs = appCtx.getRequires();
		// Each require entry is reduced to its app id, so a require with appId "a" becomes the
		// string "a"; a null list leaves requires unset.
		if (rs != null) {
			List<String> rlist = new ArrayList<String>();
			for (AppContextRequire r : rs) {
				rlist.add(r.getAppId());
			}
			ctx.setRequires(rlist);
		}
		ctx.setRuntimeState(appCtx.getRuntimeState());
		ctx.setStartListener(appCtx.getStartListener());
		ctx.setStartTime(appCtx.getStartTime());
		ctx.setStopListener(appCtx.getStopListener());
		ctx.setTablePrefix(appCtx.getTablePrefix());
		ctx.setUninstallListener(appCtx.getUninstallListener());
		ctx.setUpgradeDate(appCtx.getUpgradeDate());
		ctx.setUpgradeListener(appCtx.getUpgradeListener());
		ctx.setVersion(appCtx.getVersion());
		ctx.setWarehouse(appCtx.getWarehouse());
		return ctx;
	}

	public static BO toModel(Map<String, Object> datas) {
		// The map is loaded into a new BO through setAll, with no JSON round trip.
		BO bo = new BO();
		bo.setAll(datas);
		return bo;
	}

	public static List<BO> toModel(List<Map<String, Object>> datas) {
		List<BO> list = new ArrayList<BO>();
		// Unlike the List<?> overload, a null input here yields an empty list rather than null.
		if (datas != null) {
			for (Map<String, Object> data : datas) {
				list.add(toModel(data));
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * These typed overloads only fix the target class; the AppContext and ACPluginProfile ones
	 * reach the hand-copy branches, and the rest use JSON.
	 */
	public static LanguageModel toModel(com.evvalio.bpms.server.conf.portal.LanguageModel model) {
		return toModel(model, LanguageModel.class);
	}

	public static ServerNode toModel(ManagementAPI.ServerNode model) {
		return toModel(model, ServerNode.class);
	}

	public static AccessControlModel toModel(com.evvalio.bpms.commons.security.ac.model.AccessControlModel model) {
		return toModel(model, AccessControlModel.class);
	}

	public static ACPluginProfile toModel(com.evvalio.apps.resource.plugin.profile.ACPluginProfile model) {
		return toModel(model, ACPluginProfile.class);
	}

	public static UserModel toModel(com.evvalio.bpms.org.model.UserModel model) {
		return toModel(model, UserModel.class);
	}

	public static UserMapModel toModel(com.evvalio.bpms.org.model.UserMapModel model) {
		return toModel(model, UserMapModel.class);
	}

	public static TeamMemberModel toModel(com.evvalio.bpms.org.model.TeamMemberModel model) {
		return toModel(model, TeamMemberModel.class);
	}

	public static RoleModel toModel(com.evvalio.bpms.org.model.RoleModel model) {
		return toModel(model, RoleModel.class);
	}

	public static DepartmentModel toModel(com.evvalio.bpms.org.model.DepartmentModel model) {
		return toModel(model, DepartmentModel.class);
	}

	public static CompanyModel toModel(com.evvalio.bpms.org.model.CompanyModel model) {
		return toModel(model, CompanyModel.class);
	}

	public static AppContext toModel(com.evvalio.apps.resource.AppContext model) {
		return toModel(model, AppContext.class);
	}

	public static DelegationModel toModel(com.evvalio.bpms.commons.security.delegation.model.DelegationModel model) {
		return toModel(model, DelegationModel.class);
	}

	/**
	 * Reverse direction: the service DelegationModel is turned back into the engine class by the
	 * same JSON round trip.
	 */
	public static com.evvalio.bpms.commons.security.delegation.model.DelegationModel toModel(DelegationModel model) {
		return toModel(model, com.evvalio.bpms.commons.security.delegation.model.DelegationModel.class);
	}

}
