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
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "taskType", "workflowGroupName", "workflowDefUUID", "top" })
@XmlRootElement(name = "getTaskList")
public class GetTaskList {

	// Field names double as element names and must stay in step with propOrder, which fixes the
	// order userId, taskType, workflowGroupName, workflowDefUUID, top.
	protected String userId;
	// taskType is a primitive int, so it is always sent, and it is 0 when never set.
	protected int taskType;
	protected String workflowGroupName;
	protected String workflowDefUUID;
	// top is also primitive. It is always written, so a receiver cannot tell "not given" apart
	// from 0.
	protected int top;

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
		// Null omits the userId element, since the schema marks it optional.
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

}
