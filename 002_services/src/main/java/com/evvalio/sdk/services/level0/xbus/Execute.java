package com.evvalio.sdk.services.level0.xbus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for execute complex type.	
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="execute">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="xmtfile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="params" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "execute", propOrder = {
    "xmtfile",
    "params"
})
public class Execute {

    // With field access, JAXB binds these fields directly. Renaming either one changes its XML
    // element name, and the propOrder list above must use the same names.
    protected String xmtfile;
    // Both elements are optional in the schema, so either field stays null when its element is
    // missing from a request.
    protected String params;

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

    /**
     * Gets the value of the params property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParams() {
        return params;
    }

    /**
     * Sets the value of the params property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParams(String value) {
        this.params = value;
    }

}
