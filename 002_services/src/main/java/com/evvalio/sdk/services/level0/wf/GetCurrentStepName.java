/*
 * JAXB request wrapper for the getCurrentStepName operation. Its one int, processTaskInstanceId,
 * is marshalled as the only child of the getCurrentStepName root element and is read back into the
 * same field on unmarshalling.
 */
package com.evvalio.sdk.services.level0.wf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type的 Java 类。
 * 
 * <p>以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="processTaskInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "processTaskInstanceId"
})
@XmlRootElement(name = "getCurrentStepName")
public class GetCurrentStepName {

    // With FIELD access, JAXB reads and writes this field directly rather than through the
    // accessors. Being a primitive int, a value that was never set still goes out as 0.
    protected int processTaskInstanceId;

    /**
     * 获取processTaskInstanceId属性的值。
     * 
     */
    public int getProcessTaskInstanceId() {
        return processTaskInstanceId;
    }

    /**
     * 设置processTaskInstanceId属性的值。
     * 
     */
    public void setProcessTaskInstanceId(int value) {
        this.processTaskInstanceId = value;
    }

}
