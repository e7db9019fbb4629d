/*
 * Stand-in for the platform's app context, which is not in this repository: a plain bean for an
 * installed app, read by AppsAPIManager from the app's manifest.xml. path is the app's folder,
 * ending with a separator.
 */
package com.evvalio.apps.resource;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class AppContext {
	private String id;
	private String name;
	private String version;
	private String buildNo;
	private String description;
	private String details;
	private String developerId;
	private String developerName;
	private String developerUrl;
	private String productId;
	private String releaseDate;
	private String installDate;
	private String upgradeDate;
	private long lastModified;
	private long startTime;
	private String tablePrefix;
	private String warehouse;
	private String runtimeState;
	private String installListener;
	private String uninstallListener;
	private String upgradeListener;
	private String startListener;
	private String stopListener;
	private String pluginListener;
	private boolean allowUpgradeByStore;
	private boolean categoryVisible;
	private boolean reloadable;
	private AppContextDepend depend;
	private List<AppContextRequire> requires;
	private JSONObject deploymentMenus;
	private AppContext parentContext;
	private String path;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBuildNo() {
		return buildNo;
	}

	public void setBuildNo(String buildNo) {
		this.buildNo = buildNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getDeveloperId() {
		return developerId;
	}

	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
	}

	public String getDeveloperName() {
		return developerName;
	}

	public void setDeveloperName(String developerName) {
		this.developerName = developerName;
	}

	public String getDeveloperUrl() {
		return developerUrl;
	}

	public void setDeveloperUrl(String developerUrl) {
		this.developerUrl = developerUrl;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getInstallDate() {
		return installDate;
	}

	public void setInstallDate(String installDate) {
		this.installDate = installDate;
	}

	public String getUpgradeDate() {
		return upgradeDate;
	}

	public void setUpgradeDate(String upgradeDate) {
		this.upgradeDate = upgradeDate;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public String getTablePrefix() {
		return tablePrefix;
	}

	public void setTablePrefix(String tablePrefix) {
		this.tablePrefix = tablePrefix;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public String getRuntimeState() {
		return runtimeState;
	}

	public void setRuntimeState(String runtimeState) {
		this.runtimeState = runtimeState;
	}

	public String getInstallListener() {
		return installListener;
	}

	public void setInstallListener(String installListener) {
		this.installListener = installListener;
	}

	public String getUninstallListener() {
		return uninstallListener;
	}

	public void setUninstallListener(String uninstallListener) {
		this.uninstallListener = uninstallListener;
	}

	public String getUpgradeListener() {
		return upgradeListener;
	}

	public void setUpgradeListener(String upgradeListener) {
		this.upgradeListener = upgradeListener;
	}

	public String getStartListener() {
		return startListener;
	}

	public void setStartListener(String startListener) {
		this.startListener = startListener;
	}

	public String getStopListener() {
		return stopListener;
	}

	public void setStopListener(String stopListener) {
		this.stopListener = stopListener;
	}

	public String getPluginListener() {
		return pluginListener;
	}

	public void setPluginListener(String pluginListener) {
		this.pluginListener = pluginListener;
	}

	public boolean isAllowUpgradeByStore() {
		return allowUpgradeByStore;
	}

	public void setAllowUpgradeByStore(boolean allowUpgradeByStore) {
		this.allowUpgradeByStore = allowUpgradeByStore;
	}

	public boolean isCategoryVisible() {
		return categoryVisible;
	}

	public void setCategoryVisible(boolean categoryVisible) {
		this.categoryVisible = categoryVisible;
	}

	public boolean isReloadable() {
		return reloadable;
	}

	public void setReloadable(boolean reloadable) {
		this.reloadable = reloadable;
	}

	public AppContextDepend getDepend() {
		return depend;
	}

	public void setDepend(AppContextDepend depend) {
		this.depend = depend;
	}

	public List<AppContextRequire> getRequires() {
		return requires;
	}

	public void setRequires(List<AppContextRequire> requires) {
		this.requires = requires;
	}

	public JSONObject getDeploymentMenus() {
		return deploymentMenus;
	}

	public void setDeploymentMenus(JSONObject deploymentMenus) {
		this.deploymentMenus = deploymentMenus;
	}

	@JSONField(serialize = false)
	public AppContext getParentContext() {
		return parentContext;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** The class loader of the app's classes: all apps share the one class path here. */
	@JSONField(serialize = false)
	public ClassLoader getBindClassLoader() {
		return AppContext.class.getClassLoader();
	}
}
