/*
 * A JAXB request wrapper for the getBODatas operation. It has the same two-field shape as
 * GetBOData, with the table name first and the process instance id second.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is fixed by propOrder. The fields are bound directly, so renaming a field
 * changes the XML element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBODatas", propOrder = {
    "boTableName",
    "processInstanceId"
})
public class GetBODatas {

    protected String boTableName;
    // Being primitive, this field always appears in the request and defaults to 0 when it is not
    // set.
    protected int processInstanceId;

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

}
