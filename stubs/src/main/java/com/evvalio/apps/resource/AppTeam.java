/*
 * Stand-in for the platform's app development team, which is not in this repository: a plain bean,
 * a team and the uids of its members.
 */
package com.evvalio.apps.resource;

import java.util.ArrayList;
import java.util.List;

public class AppTeam {

	private String id;
	private String name;
	private List<String> members = new ArrayList<String>();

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

	public List<String> getMembers() {
		return members;
	}

	public void setMembers(List<String> members) {
		this.members = members;
	}
}
