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
 *         &lt;element name="top" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
@XmlType(name = "", propOrder = { "userId", "taskType", "workflowGroupName", "workflowDefUUID", "top", "bpmPortalHost",
		"sid" })
@XmlRootElement(name = "getTaskList1")
public class GetTaskList1 {

	// Field names are the element names and must match propOrder exactly. A mismatch stops the
	// JAXB context from being built.
	protected String userId;
	// taskType is a primitive int, so the element is always present and defaults to 0.
	protected int taskType;
	protected String workflowGroupName;
	protected String workflowDefUUID;
	// top is a primitive int too, so the element is always present and is 0 unless set.
	protected int top;
	// bpmPortalHost and sid are the last two entries in propOrder, so they are written after top.
	// Reordering the fields alone does not change that, but editing propOrder does.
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
		// Null leaves userId out of the message, since the element is optional.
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
	 * 获取top属性的值。
	 * 
	 */
	public int getTop() {
		return top;
	}

	/**
	 * 设置top属性的值。
	 * 
	 */
	public void setTop(int value) {
		this.top = value;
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
		// A null sid is allowed; the element is then omitted rather than sent empty.
		this.sid = value;
	}

}
