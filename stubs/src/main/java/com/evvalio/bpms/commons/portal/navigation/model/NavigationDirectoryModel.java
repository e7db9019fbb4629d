/*
 * Stand-in for the platform's navigation directory (entry of a system), which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.commons.portal.navigation.model;

/**
 * Read by NavigationDirectoryCache, which keys each entry by getId, keeps those whose getSystemId
 * equals the asked system id and sorts them by getOrderIndex; a null systemId makes that filter
 * throw a NullPointerException.
 */
public class NavigationDirectoryModel {

	private String systemId;
	private String id;
	private String name;
	private String icon16;
	private String icon64;
	private String icon96;
	private String navDesc;
	private String linkUrl;
	private String linkTarget;
	private String notifier;
	private String appId;
	private boolean activity;
	private int orderIndex;
	private String ext1;
	private String ext2;

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon16() {
		return icon16;
	}

	public void setIcon16(String icon16) {
		this.icon16 = icon16;
	}

	public String getIcon64() {
		return icon64;
	}

	public void setIcon64(String icon64) {
		this.icon64 = icon64;
	}

	public String getIcon96() {
		return icon96;
	}

	public void setIcon96(String icon96) {
		this.icon96 = icon96;
	}

	public String getNavDesc() {
		return navDesc;
	}

	public void setNavDesc(String navDesc) {
		this.navDesc = navDesc;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkTarget() {
		return linkTarget;
	}

	public void setLinkTarget(String linkTarget) {
		this.linkTarget = linkTarget;
	}

	public String getNotifier() {
		return notifier;
	}

	public void setNotifier(String notifier) {
		this.notifier = notifier;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public boolean isActivity() {
		return activity;
	}

	public void setActivity(boolean activity) {
		this.activity = activity;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	/** The name; the stand-in keeps one name for all languages. */
	public String getNameI18N() {
		return name;
	}
}
