/*
 * Mutable bean for one account: identity texts, department and role ids, contact numbers, position
 * data, a reportTo value, an outer id, five extension texts, two flags and two numbers. No setter
 * validates, trims or copies; each getter returns what was last stored. Text fields start null,
 * while the primitive fields start at false or 0.
 */
package com.evvalio.sdk.service.model;

/**
 * Service-side user account, copied from the platform user by ModelUtil. The password is not
 * carried.
 */
public class UserModel {
	/**
	 * uniqueId and uid are two separate texts; nothing here ties one to the other or keeps either
	 * unique, so a caller that needs them to match must set both.
	 */
	private String uniqueId;
	private String uid;
	private String userName;
	private String userNo;
	/**
	 * departmentId and roleId hold ids only, not the department or role objects, so reading a name
	 * needs a further lookup by id.
	 */
	private String departmentId;
	private String roleId;
	private String email;
	private String mobile;
	private String officeTel;
	private String officeFax;
	private String positionLayer;
	private String positionNo;
	private String positionName;
	private String reportTo;
	/**
	 * outerId is free text kept alongside uid; no mapping between them happens in this class.
	 */
	private String outerId;
	/**
	 * Extension slots ext1 to ext5 accept any text and carry no rule in this class.
	 */
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;
	/**
	 * manager and closed are primitive booleans: a user built here without their setters reads as
	 * not a manager and not closed.
	 */
	private boolean manager;
	private boolean closed;
	/**
	 * securityLevel and orderIndex are plain ints with no range check; an unset one reads 0, which
	 * cannot be told apart from an explicit 0.
	 */
	private int securityLevel;
	private int orderIndex;

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getOfficeTel() {
		return officeTel;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public String getOfficeFax() {
		return officeFax;
	}

	public void setOfficeFax(String officeFax) {
		this.officeFax = officeFax;
	}

	public String getPositionLayer() {
		return positionLayer;
	}

	public void setPositionLayer(String positionLayer) {
		this.positionLayer = positionLayer;
	}

	public String getPositionNo() {
		return positionNo;
	}

	public void setPositionNo(String positionNo) {
		this.positionNo = positionNo;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getReportTo() {
		return reportTo;
	}

	public void setReportTo(String reportTo) {
		this.reportTo = reportTo;
	}

	public String getOuterId() {
		return outerId;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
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

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public String getExt5() {
		return ext5;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public boolean isManager() {
		return manager;
	}

	public void setManager(boolean manager) {
		this.manager = manager;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public int getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(int securityLevel) {
		this.securityLevel = securityLevel;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}
}
