package com.evvalio.sdk.services.level0.wftask;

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
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="processTaskInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "processTaskInstanceId"
})
@XmlRootElement(name = "undoTaskTransaction")
public class UndoTaskTransaction {

    // The int field makes the element required. An object whose setter was never called still
    // sends 0, because an int cannot be left out.
    protected int processTaskInstanceId;

    /**
     * Gets the value of the processTaskInstanceId property.
     * 
     */
    public int getProcessTaskInstanceId() {
        return processTaskInstanceId;
    }

    /**
     * Sets the value of the processTaskInstanceId property.
     * 
     */
    public void setProcessTaskInstanceId(int value) {
        // Any int is accepted, including 0 and negatives. No range check is done here.
        this.processTaskInstanceId = value;
    }

}
