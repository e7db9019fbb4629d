/*
 * Stand-in for the platform's virtual organization department, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

public abstract class VDeptModel {

	protected String id;
	protected String unitId;
	protected String parentId;
	protected String name;
	protected String no;
	protected String ext1;
	protected String ext2;
	protected String ext3;
	protected String ext4;
	protected String ext5;

	public String getId() {
		return id;
	}
}
