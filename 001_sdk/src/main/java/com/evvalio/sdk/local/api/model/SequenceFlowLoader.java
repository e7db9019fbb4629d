/*
 * Connection-line entry that links a source reference to a target reference and can carry a name,
 * a condition value and a template name. It gets no ID or name through a super call; it relies on
 * ProcessNodeLoader's no-argument constructor.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 连接线基类
 */
public class SequenceFlowLoader extends ProcessNodeLoader {

    /**
     * 源引用
     */
    private String sourceRef;

    /**
     * 目标引用
     */
    private String targetRef;

    private String conditionValue;
    private String processTemplateName;

    /**
     * @param sourceRef 源引用
     * @param targetRef 目标引用
     */
    public SequenceFlowLoader(String sourceRef, String targetRef) {
        this.sourceRef = sourceRef;
        this.targetRef = targetRef;
    }

    /**
     * @param sourceRef 源引用
     * @param targetRef 目标引用
     * @param name      名称
     */
    public SequenceFlowLoader(String sourceRef, String targetRef, String name) {
        this(sourceRef, targetRef);
        // The name is set through the inherited setter because this constructor delegates to the
        // two-argument one rather than to a super constructor that takes a name.
        this.setName(name);
    }


    public String getSourceRef() {
        // A null reference is replaced by "" and stored, so calling setSourceRef(null) and then
        // getSourceRef() yields "".
        if (this.sourceRef == null) {
            this.sourceRef = "";
        }

        return sourceRef;
    }

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    public String getTargetRef() {
        // The same null-to-empty rule applies here, so this getter never returns null.
        if (this.targetRef == null) {
            this.targetRef = "";
        }
        return targetRef;
    }

    public void setTargetRef(String targetRef) {
        this.targetRef = targetRef;
    }


    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public String getProcessTemplateName() {
        return processTemplateName;
    }

    public void setProcessTemplateName(String processTemplateName) {
        this.processTemplateName = processTemplateName;
    }

}
