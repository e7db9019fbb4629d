package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields directly, not the getters. So propOrder must name every
 * field exactly, and it sets the order in which elements are sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBOData", propOrder = {
    "boTableName",
    "recordData",
    "processInstanceId",
    "createUser"
})
public class CreateBOData {

    protected String boTableName;
    protected String recordData;
    // A primitive int, so a value that was never set is sent as 0 rather than left out.
    protected int processInstanceId;
    protected String createUser;

    /**
     * 获取boTableName属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBoTableName() {
        return boTableName;
    }

    /**
     * 设置boTableName属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBoTableName(String value) {
        this.boTableName = value;
    }

    /**
     * 获取recordData属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecordData() {
        return recordData;
    }

    /**
     * 设置recordData属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecordData(String value) {
        this.recordData = value;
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
     * 获取createUser属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreateUser() {
        return createUser;
    }

    /**
     * 设置createUser属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreateUser(String value) {
        this.createUser = value;
    }

}
