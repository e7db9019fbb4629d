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
 *         <element name="varName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"userId", "processInstanceId", "taskInstanceId", "varName"})
@XmlRootElement(name = "getVariable")
public class GetVariable {

    // Field names must match the propOrder entries above, because FIELD access binds each field
    // directly. Renaming one without the other makes the JAXB context fail to build.
    protected String userId;
    // Primitive int: an absent element leaves 0, so a missing id cannot be told apart from an
    // explicit 0.
    protected int processInstanceId;
    protected int taskInstanceId;
    // May be null, as the schema lets the element be omitted. A null value is left out of the
    // marshalled XML.
    protected String varName;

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

    /**
     * 获取varName属性的值。
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVarName() {
        return varName;
    }

    /**
     * 设置varName属性的值。
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVarName(String value) {
        this.varName = value;
    }

}
