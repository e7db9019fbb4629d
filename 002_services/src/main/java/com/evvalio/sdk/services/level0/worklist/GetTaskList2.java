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
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "taskType", "workflowGroupName", "workflowDefUUID", "start", "limit" })
@XmlRootElement(name = "getTaskList2")
public class GetTaskList2 {

	// Field access binds these fields directly by name, so each must keep the exact spelling used
	// in propOrder.
	protected String userId;
	// taskType is a primitive int, so it is always serialized, with 0 as the unset value.
	protected int taskType;
	protected String workflowGroupName;
	protected String workflowDefUUID;
	// start and limit are both primitive ints. Both are always sent, both are 0 when never set,
	// and neither can be left out by a caller.
	protected int start;
	protected int limit;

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
		// Null leaves userId out, which the schema permits because of minOccurs="0".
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

}
