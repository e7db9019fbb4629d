/*
 * A JAXB wrapper that carries the byte array returned by the downloadFileByFiled operation
 * declared in BO.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "downloadFileByFiledResponse", propOrder = {
    "returnValue"
})
public class DownloadFileByFiledResponse {

    // Mapped to the XML element named return, because return is a Java keyword and cannot be used
    // as a field name.
    @XmlElement(name = "return")
    protected byte[] returnValue;

    /**
     * 获取returnValue属性的值。
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getReturn() {
        return returnValue;
    }

    /**
     * 设置returnValue属性的值。
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setReturn(byte[] value) {
        this.returnValue = value;
    }

}
