package com.evvalio.sdk.services.level0.wf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         <element name="processInstanceIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"processInstanceIds"})
@XmlRootElement(name = "removeProcessInstances")
public class RemoveProcessInstances {

    // type = Integer.class binds each entry as an xs:int element named processInstanceIds,
    // repeated once per id. The list stays null until first read; if it is null or empty, no
    // elements are written.
    @XmlElement(type = Integer.class)
    protected List<Integer> processInstanceIds;

    /**
     * Gets the value of the processInstanceIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the processInstanceIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getProcessInstanceIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getProcessInstanceIds() {
        // Creating the list here means this getter never returns null. Callers add ids through the
        // returned list, since there is no setter.
        if (processInstanceIds == null) {
            processInstanceIds = new ArrayList<Integer>();
        }
        // Returns the field itself, not a copy, so changes to it show up in the request.
        return this.processInstanceIds;
    }

}
