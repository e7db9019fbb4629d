package com.evvalio.sdk.services.level0.wf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="processInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="taskInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"userId", "processInstanceId", "taskInstanceId"})
@XmlRootElement(name = "getVariables")
public class GetVariables {

    // Bound by field, in the propOrder sequence userId, processInstanceId, taskInstanceId; JAXB
    // does not go through the setters. userId may be null, and a null userId produces no element.
    protected String userId;
    // Both ids are primitive ints and are always written. An id that was never set goes out as 0.
    protected int processInstanceId;
    protected int taskInstanceId;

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
     * @param value allowed object is {@link String }
     * 
     */
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * 获取processInstanceId属性的值。
     * 
     */
    public int getProcessInstanceId() {
        return processInstanceId;
    }

    /**
     * 设置processInstanceId属性的值。
     * 
     */
    public void setProcessInstanceId(int value) {
        this.processInstanceId = value;
    }

    /**
     * 获取taskInstanceId属性的值。
     * 
     */
    public int getTaskInstanceId() {
        return taskInstanceId;
    }

    /**
     * 设置taskInstanceId属性的值。
     * 
     */
    public void setTaskInstanceId(int value) {
        this.taskInstanceId = value;
    }

}
