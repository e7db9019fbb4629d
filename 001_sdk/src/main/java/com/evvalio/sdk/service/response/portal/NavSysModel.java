package com.evvalio.sdk.service.response.portal;

import java.util.List;

/**
 * One entry of the navigation tree, read from the JSON of the portal API. A system holds its
 * directories in directory, a directory holds its functions in function; the other fields are
 * those the entry has (hiddenPortal only for a system, ext1 and ext2 not for a system).
 */
public class NavSysModel {
	private String id;
	private String name;
	private String icon16;
	private String icon64;
	private String icon96;
	private String desc;
	private String url;
	private String target;
	private boolean hiddenPortal;
	private String notifier;
	private String appId;
	private String ext1;
	private String ext2;
	private List<NavSysModel> directory;
	private List<NavSysModel> function;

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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public boolean isHiddenPortal() {
		return hiddenPortal;
	}

	public void setHiddenPortal(boolean hiddenPortal) {
		this.hiddenPortal = hiddenPortal;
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

	public List<NavSysModel> getDirectory() {
		return directory;
	}

	public void setDirectory(List<NavSysModel> directory) {
		this.directory = directory;
	}

	public List<NavSysModel> getFunction() {
		return function;
	}

	public void setFunction(List<NavSysModel> function) {
		this.function = function;
	}
}
