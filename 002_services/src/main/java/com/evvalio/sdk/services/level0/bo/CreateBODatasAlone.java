package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Like CreateBODatas without processInstanceId. propOrder must list every field exactly, because
 * FIELD access binds fields rather than getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBODatasAlone", propOrder = {
    "boTableName",
    "recordDatas",
    "createUser"
})
public class CreateBODatasAlone {

    protected String boTableName;
    // Element names follow the field names, so renaming a field breaks the match with the WebParam
    // names on BO.createBODatasAlone.
    protected String recordDatas;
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
