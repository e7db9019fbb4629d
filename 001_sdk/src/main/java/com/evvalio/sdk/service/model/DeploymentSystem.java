package com.evvalio.sdk.service.model;

import java.util.List;

/**
 * The navigation an app deploys into the portal: a system name and its menus, read by ModelUtil
 * from the app's deployment menus.
 */
public class DeploymentSystem {
	private String name;
	private List<Menu> menus;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Menu> getMenus() {
		return menus;
	}

	public void setMenus(List<Menu> menus) {
		this.menus = menus;
	}

	/**
	 * One menu of the system: its name and the URL it opens.
	 */
	public static class Menu {
		private String name;
		private String url;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
