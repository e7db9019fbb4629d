package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so propOrder must list each field by name; it also fixes the element
 * order sent for createBODatas.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBODatas", propOrder = {
    "boTableName",
    "recordDatas",
    "processInstanceId",
    "createUser"
})
public class CreateBODatas {

    protected String boTableName;
    // A single string carries all the records; the matching BO call returns a list of ints for it.
    protected String recordDatas;
    // A primitive int, so when it is not set, 0 is sent.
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
     * 获取recordDatas属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecordDatas() {
        return recordDatas;
    }

    /**
     * 设置recordDatas属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecordDatas(String value) {
        this.recordDatas = value;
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
