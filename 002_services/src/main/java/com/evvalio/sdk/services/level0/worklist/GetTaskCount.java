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
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "taskType", "workflowGroupName", "workflowDefUUID" })
@XmlRootElement(name = "getTaskCount")
public class GetTaskCount {

	// With field access, each field name is also its XML element name and must match its entry in
	// propOrder. Renaming one without the other makes JAXB context creation fail.
	protected String userId;
	// This is a primitive int, so the element is always written, as the schema requires. An unset
	// value goes out as 0.
	protected int taskType;
	protected String workflowGroupName;
	protected String workflowDefUUID;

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
		// A null value leaves the userId element out of the message, which the schema allows
		// through minOccurs="0".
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

}
