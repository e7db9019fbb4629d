/*
 * Mutable connection between two Node objects. The constructor stores both nodes and copies their
 * IDs into fromId and toId. Drawing coordinates, template ID, condition value and template name
 * are filled in afterwards through the setters.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 迁移线
 */
public class SequenceFlow {
    private String title = "";
    /**
     * Both IDs stay empty strings when the matching node passed to the constructor is null.
     */
    private String fromId = "";
    private String toId = "";
    private Node fromNode = null;
    private Node toNode = null;
    /**
     * All four coordinates stay 0 until their setters are called.
     */
    private int startPointX = 0;
    private int startPointY = 0;
    private int endPointX = 0;
    private int endPointY = 0;
    /**
     * The template ID defaults to 0, and conditionValue and processTemplateName default to null,
     * until set.
     */
    private int templateId;
    private String conditionValue;
    private String processTemplateName;

    /**
     * 迁移线
     *
     * @param title    标签
     * @param fromNode 起始节点
     * @param toNode   结束节点,如果是目标定向线，此处为null
     */
    public SequenceFlow(String title, Node fromNode, Node toNode) {
        this.fromNode = fromNode;
        // A null fromNode leaves fromId as "" instead of failing on getId.
        if (fromNode != null) {
            this.fromId = fromNode.getId();
        }

        this.toNode = toNode;
        // A targeted line passes null here, so toId stays "": new SequenceFlow("go", a, null)
        // gives getToId() "" and getToNode() null.
        if (toNode != null) {
            this.toId = toNode.getId();
        }
        // The title is stored as given, so passing null replaces the "" default.
        this.title = title;
    }

    public Node getFromNode() {
        return fromNode;
    }

    public Node getToNode() {
        return toNode;
    }


    public String getTitle() {
        return title;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public int getStartPointX() {
        return startPointX;
    }

    public void setStartPointX(int startPointX) {
        this.startPointX = startPointX;
    }

    public int getStartPointY() {
        return startPointY;
    }

    public void setStartPointY(int startPointY) {
        this.startPointY = startPointY;
    }

    public int getEndPointX() {
        return endPointX;
    }

    public void setEndPointX(int endPointX) {
        this.endPointX = endPointX;
    }

    public int getEndPointY() {
        return endPointY;
    }

    public void setEndPointY(int endPointY) {
        this.endPointY = endPointY;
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

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
