/*
 * Stand-in for the platform's navigation system (top menu entry), which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.commons.portal.navigation.model;

/**
 * Read by NavigationSystemCache, which keys each entry by getId for getModel, and whose
 * SORT_ORDERINDEX comparator orders entries by getOrderIndex, lowest first.
 */
public class NavigationSystemModel {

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
	private boolean hidden;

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

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/** The name; the stand-in keeps one name for all languages. */
	public String getNameI18N() {
		return name;
	}
}
