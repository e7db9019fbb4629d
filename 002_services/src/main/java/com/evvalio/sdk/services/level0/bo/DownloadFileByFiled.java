package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order for downloadFileByFiled, and its names must match the fields,
 * which are bound directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "downloadFileByFiled", propOrder = {
    "boId",
    "fieldUUID",
    "fileName"
})
public class DownloadFileByFiled {

    // A primitive int, so an unset id is sent as 0.
    protected int boId;
    protected String fieldUUID;
    protected String fileName;

    /**
     * 获取boId属性的值。
     * 
     */
    public int getBoId() {
        return boId;
    }

    /**
     * 设置boId属性的值。
     * 
     */
    public void setBoId(int value) {
        this.boId = value;
    }

    /**
     * 获取fieldUUID属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFieldUUID() {
        return fieldUUID;
    }

    /**
     * 设置fieldUUID属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFieldUUID(String value) {
        this.fieldUUID = value;
    }

    /**
     * 获取fileName属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 设置fileName属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

}
