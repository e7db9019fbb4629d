package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as CreateBOData but without processInstanceId. propOrder must still list every field
 * by its exact name, since fields are bound directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBODataAlone", propOrder = {
    "boTableName",
    "recordData",
    "createUser"
})
public class CreateBODataAlone {

    // These names become the element names on the wire and must match the WebParam names on
    // BO.createBODataAlone.
    protected String boTableName;
    protected String recordData;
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
