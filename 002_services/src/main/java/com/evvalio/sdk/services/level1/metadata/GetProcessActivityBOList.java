package com.evvalio.sdk.services.level1.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>getProcessActivityBOList complex type的 Java 类。
 * 
 * <p>以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="getProcessActivityBOList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ActivityUUID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessActivityBOList", propOrder = {
    "activityUUID"
})
public class GetProcessActivityBOList {

    // The explicit name keeps the capitalised ActivityUUID element that MetaData also declares;
    // without it JAXB would use activityUUID and the value would go under another name. propOrder
    // still lists the field name.
    @XmlElement(name = "ActivityUUID")
    protected String activityUUID;

    /**
     * 获取activityUUID属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityUUID() {
        return activityUUID;
    }

    /**
     * 设置activityUUID属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityUUID(String value) {
        this.activityUUID = value;
    }

}
