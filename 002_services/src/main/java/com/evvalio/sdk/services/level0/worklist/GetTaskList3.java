package com.evvalio.sdk.services.level0.worklist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * anonymous complex type的 Java 类。
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="taskType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="workflowGroupName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="workflowDefUUID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="start" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="limit" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="bpmPortalHost" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "taskType", "workflowGroupName", "workflowDefUUID", "start", "limit",
		"bpmPortalHost", "sid" })
@XmlRootElement(name = "getTaskList3")
public class GetTaskList3 {

	// Field names are the element names and must match propOrder. That order puts start and limit
	// before bpmPortalHost and sid.
	protected String userId;
	// taskType is a primitive int, so it is always present and 0 by default.
	protected int taskType;
	protected String workflowGroupName;
	protected String workflowDefUUID;
	// start and limit are primitive ints. They are always serialized, so an unset value reaches
	// the receiver as 0 rather than as a missing element.
	protected int start;
	protected int limit;
	// bpmPortalHost and sid follow limit in the element sequence. Both are optional strings, so
	// null omits them.
	protected String bpmPortalHost;
	protected String sid;

	/**
	 * 获取userId属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * 设置userId属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUserId(String value) {
		// Null leaves userId out of the message.
		this.userId = value;
	}

	/**
	 * 获取taskType属性的值。
	 * 
	 */
	public int getTaskType() {
		return taskType;
	}

	/**
	 * 设置taskType属性的值。
	 * 
	 */
	public void setTaskType(int value) {
		this.taskType = value;
	}

	/**
	 * 获取workflowGroupName属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWorkflowGroupName() {
		return workflowGroupName;
	}

	/**
	 * 设置workflowGroupName属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWorkflowGroupName(String value) {
		this.workflowGroupName = value;
	}

	/**
	 * 获取workflowDefUUID属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWorkflowDefUUID() {
		return workflowDefUUID;
	}

	/**
	 * 设置workflowDefUUID属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWorkflowDefUUID(String value) {
		this.workflowDefUUID = value;
	}

	/**
	 * 获取start属性的值。
	 * 
	 */
	public int getStart() {
		return start;
	}

	/**
	 * 设置start属性的值。
	 * 
	 */
	public void setStart(int value) {
		this.start = value;
	}

	/**
	 * 获取limit属性的值。
	 * 
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * 设置limit属性的值。
	 * 
	 */
	public void setLimit(int value) {
		this.limit = value;
	}

	/**
	 * 获取bpmPortalHost属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBpmPortalHost() {
		return bpmPortalHost;
	}

	/**
	 * 设置bpmPortalHost属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBpmPortalHost(String value) {
		this.bpmPortalHost = value;
	}

	/**
	 * 获取sid属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSid() {
		return sid;
	}

	/**
	 * 设置sid属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSid(String value) {
		// A null sid is permitted; the sid element is then not written.
		this.sid = value;
	}

}
