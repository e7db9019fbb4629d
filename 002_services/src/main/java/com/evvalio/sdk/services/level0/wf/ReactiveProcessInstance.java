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
 *         <element name="processInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="reActiveStepNo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="isDeleteHistory" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         <element name="bizClazz" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"processInstanceId", "reActiveStepNo", "userId", "isDeleteHistory", "bizClazz"})
@XmlRootElement(name = "reactiveProcessInstance")
public class ReactiveProcessInstance {

    // propOrder fixes the element sequence processInstanceId, reActiveStepNo, userId,
    // isDeleteHistory, bizClazz. The two ints and the boolean are primitives, so they are always
    // sent, as 0 or false when unset.
    protected int processInstanceId;
    protected int reActiveStepNo;
    protected String userId;
    // JAXB binds this field, not its accessor, so the accessor name isIsDeleteHistory does not
    // affect the element name isDeleteHistory. Renaming the field would change the XML.
    protected boolean isDeleteHistory;
    // userId and bizClazz may be null. A null value is left out, which the schema permits through
    // minOccurs="0".
    protected String bizClazz;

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
     * 获取reActiveStepNo属性的值。
     * 
     */
    public int getReActiveStepNo() {
        return reActiveStepNo;
    }

    /**
     * 设置reActiveStepNo属性的值。
     * 
     */
    public void setReActiveStepNo(int value) {
        this.reActiveStepNo = value;
    }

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
     * 获取isDeleteHistory属性的值。
     * 
     */
    public boolean isIsDeleteHistory() {
        return isDeleteHistory;
    }

    /**
     * 设置isDeleteHistory属性的值。
     * 
     */
    public void setIsDeleteHistory(boolean value) {
        this.isDeleteHistory = value;
    }

    /**
     * 获取bizClazz属性的值。
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBizClazz() {
        return bizClazz;
    }

    /**
     * 设置bizClazz属性的值。
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBizClazz(String value) {
        this.bizClazz = value;
    }

}
