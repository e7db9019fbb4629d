package com.evvalio.sdk.services.level0.xbus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAllVariables complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAllVariables">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="xmtfile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllVariables", propOrder = {
    "xmtfile"
})
public class GetAllVariables {

    // JAXB binds this field directly under the name given in propOrder. It stays null when the
    // optional xmtfile element is missing, and it is the only content of the getAllVariables
    // request wrapper.
    protected String xmtfile;

    /**
     * Gets the value of the xmtfile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmtfile() {
        return xmtfile;
    }

    /**
     * Sets the value of the xmtfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmtfile(String value) {
        this.xmtfile = value;
    }

}
