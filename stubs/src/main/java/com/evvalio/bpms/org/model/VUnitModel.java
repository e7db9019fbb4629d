/*
 * Stand-in for the platform's virtual organization unit, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

public abstract class VUnitModel {

	protected String id;
	protected String name;
	protected String group;
	protected String rDeptId;
	protected String desc;
	protected String ext1;
	protected String ext2;
	protected String ext3;
	protected String ext4;
	protected String ext5;

	public String getId() {
		return id;
	}
}
