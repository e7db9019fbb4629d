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
 *         <element name="controlDataId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="memo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"controlDataId", "memo"})
@XmlRootElement(name = "remoteSubProcessClose")
public class RemoteSubProcessClose {

    // Primitive int, always marshalled first. If the setter is never called, 0 is sent.
    protected int controlDataId;
    // Follows controlDataId, as propOrder sets. Null is allowed and leaves the element out.
    protected String memo;

    /**
     * 获取controlDataId属性的值。
     * 
     */
    public int getControlDataId() {
        return controlDataId;
    }

    /**
     * 设置controlDataId属性的值。
     * 
     */
    public void setControlDataId(int value) {
        this.controlDataId = value;
    }

    /**
     * 获取memo属性的值。
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 设置memo属性的值。
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMemo(String value) {
        this.memo = value;
    }

}
