/*
 * Stand-in for the platform's writable user account, which is not in this repository.
 */
package com.evvalio.bpms.org.model.impl;

import com.evvalio.bpms.cc.util.BeanUtil;
import com.evvalio.bpms.org.model.UserModel;

public class UserModelImpl extends UserModel {

	/** Takes every value of the given model. */
	public void setModel(UserModel model) {
		BeanUtil.copyFields(model, this);
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public void setOfficeFax(String officeFax) {
		this.officeFax = officeFax;
	}

	public void setPositionLayer(String positionLayer) {
		this.positionLayer = positionLayer;
	}

	public void setPositionNo(String positionNo) {
		this.positionNo = positionNo;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public void setReportTo(String reportTo) {
		this.reportTo = reportTo;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	public void setPreSpell(String preSpell) {
		this.preSpell = preSpell;
	}

	public void setManager(boolean manager) {
		this.manager = manager;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public void setSingleLogin(boolean singleLogin) {
		this.singleLogin = singleLogin;
	}

	public void setSecurityLevel(int securityLevel) {
		this.securityLevel = securityLevel;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

	public void setLoginFailures(int loginFailures) {
		this.loginFailures = loginFailures;
	}

	public void setSessionTime(Long sessionTime) {
		this.sessionTime = sessionTime;
	}
}
