/*
 * Mutable record of one stored file, tied to an app, a process instance, a task instance and a
 * business-object field named by boName and boItemName. It also holds the creator, size, remark,
 * an extra slot and a security level. Every field is set on its own, and none is checked.
 */
package com.evvalio.sdk.service.model;

import java.util.Date;

/**
 * Service-side form file (an attachment of a BO field). ModelUtil copies it to and from the
 * platform form file, so the property names are the same on both sides.
 */
public class FormFileModel {
	private String id;
	private String appId;
	private String processInstId;
	private String taskInstId;
	private String boId;
	/**
	 * The BO is named twice, by boId and by boName; nothing here keeps the two consistent.
	 */
	private String boName;
	private String boItemName;
	/**
	 * Kept by reference, so later changes to the passed Date show through getCreateDate.
	 */
	private Date createDate;
	private String createUser;
	private String fileName;
	/**
	 * A long, so sizes past the int range still fit; it reads 0 until set.
	 */
	private long fileSize;
	private String remark;
	private String ext1;
	/**
	 * Primitive int, 0 until set; the class does not restrict its range.
	 */
	private int securityLevel;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getProcessInstId() {
		return processInstId;
	}

	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}

	public String getTaskInstId() {
		return taskInstId;
	}

	public void setTaskInstId(String taskInstId) {
		this.taskInstId = taskInstId;
	}

	public String getBoId() {
		return boId;
	}

	public void setBoId(String boId) {
		this.boId = boId;
	}

	public String getBoName() {
		return boName;
	}

	public void setBoName(String boName) {
		this.boName = boName;
	}

	public String getBoItemName() {
		return boItemName;
	}

	public void setBoItemName(String boItemName) {
		this.boItemName = boItemName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public int getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(int securityLevel) {
		this.securityLevel = securityLevel;
	}
}
