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
 *         <element name="senderUID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="processInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"senderUID", "processInstanceId"})
@XmlRootElement(name = "notifyMessageByMail")
public class NotifyMessageByMail {

    // First in propOrder, so senderUID comes before processInstanceId in the XML. It may be null,
    // in which case the element is omitted, as minOccurs="0" allows.
    protected String senderUID;
    // Primitive int, always present in the output. An unset value is sent as 0.
    protected int processInstanceId;

    /**
     * 获取senderUID属性的值。
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderUID() {
        return senderUID;
    }

    /**
     * 设置senderUID属性的值。
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSenderUID(String value) {
        this.senderUID = value;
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
