/*
 * Stand-in for the platform's user account, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

public abstract class UserModel {

	protected String uniqueId;
	protected String uid;
	protected String userName;
	protected String userNo;
	protected String departmentId;
	protected String roleId;
	protected String email;
	protected String mobile;
	protected String officeTel;
	protected String officeFax;
	protected String positionLayer;
	protected String positionNo;
	protected String positionName;
	protected String reportTo;
	protected String outerId;
	protected String ext1;
	protected String ext2;
	protected String ext3;
	protected String ext4;
	protected String ext5;
	protected String password;
	protected String spell;
	protected String preSpell;
	protected boolean manager;
	protected boolean closed;
	protected boolean singleLogin;
	protected int securityLevel;
	protected int orderIndex;
	protected int loginFailures;
	protected Long sessionTime;

	public String getUniqueId() {
		return uniqueId;
	}

	public String getUID() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserNo() {
		return userNo;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOfficeTel() {
		return officeTel;
	}

	public String getOfficeFax() {
		return officeFax;
	}

	public String getPositionLayer() {
		return positionLayer;
	}

	public String getPositionNo() {
		return positionNo;
	}

	public String getPositionName() {
		return positionName;
	}

	public String getReportTo() {
		return reportTo;
	}

	public String getOuterId() {
		return outerId;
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

	public String getPassword() {
		return password;
	}

	public String getSpell() {
		return spell;
	}

	public String getPreSpell() {
		return preSpell;
	}

	public boolean isManager() {
		return manager;
	}

	public boolean isClosed() {
		return closed;
	}

	public boolean isSingleLogin() {
		return singleLogin;
	}

	public int getSecurityLevel() {
		return securityLevel;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public int getLoginFailures() {
		return loginFailures;
	}

	public Long getSessionTime() {
		return sessionTime;
	}

	/** The user name; the stand-in keeps one name for all languages. */
	public String getUserNameI18N() {
		return userName;
	}
}
