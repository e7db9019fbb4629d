package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The fields are bound directly, and propOrder sets the element order for getBODatasBySQL. Each
 * name must match a WebParam on BO.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBODatasBySQL", propOrder = {
    "boTableName",
    "whereSql"
})
public class GetBODatasBySQL {

    protected String boTableName;
    // Sent to the server exactly as set; nothing here changes or checks the text.
    protected String whereSql;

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
     * 获取whereSql属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhereSql() {
        return whereSql;
    }

    /**
     * 设置whereSql属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhereSql(String value) {
        this.whereSql = value;
    }

}
