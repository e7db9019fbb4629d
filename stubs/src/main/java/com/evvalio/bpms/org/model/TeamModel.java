/*
 * Stand-in for the platform's team, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

public abstract class TeamModel {

	protected String id;
	protected String name;
	protected String desc;
	protected String createUser;
	protected String ext1;
	protected String ext2;
	protected String ext3;
	protected String ext4;
	protected String ext5;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getExt1() {
		return ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public String getExt5() {
		return ext5;
	}
}
