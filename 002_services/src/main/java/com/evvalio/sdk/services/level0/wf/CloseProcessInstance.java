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
 *         &lt;element name="closeUserId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="processInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="taskInstanceId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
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
    "closeUserId",
    "processInstanceId",
    "taskInstanceId"
})
@XmlRootElement(name = "closeProcessInstance")
public class CloseProcessInstance {

    // The element name comes from the field name under FIELD access, so renaming the field changes
    // the wire name. It comes first in propOrder, ahead of both ids.
    protected String closeUserId;
    // Both ints are always sent. An unset id goes out as 0, so a receiver cannot tell "not set"
    // from 0.
    protected int processInstanceId;
    // propOrder, not the order of the fields, fixes where taskInstanceId lands: last, after
    // processInstanceId.
    protected int taskInstanceId;

    /**
     * 获取closeUserId属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCloseUserId() {
        return closeUserId;
    }

    /**
     * 设置closeUserId属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCloseUserId(String value) {
        this.closeUserId = value;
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

    /**
     * 获取taskInstanceId属性的值。
     * 
     */
    public int getTaskInstanceId() {
        return taskInstanceId;
    }

    /**
     * 设置taskInstanceId属性的值。
     * 
     */
    public void setTaskInstanceId(int value) {
        this.taskInstanceId = value;
    }

}
