/*
 * Stand-in for the platform's virtual organization user, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

public abstract class VUserModel {

	protected String id;
	protected String uid;
	protected String deptId;
	protected String roleId;
	protected boolean manager;
	protected int orderIndex;
	protected String ext1;
	protected String ext2;
	protected String ext3;
	protected String ext4;
	protected String ext5;

	public String getId() {
		return id;
	}

	public String getUID() {
		return uid;
	}
}
