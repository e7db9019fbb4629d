/*
 * Layout record for one shape in a process diagram: position, size, template number and shape
 * type. Only x, y and attachTo can change after construction; every other value is fixed by
 * whichever constructor built the node.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 布局中的图形节点：位置(x,y)、大小(sizeX,sizeY)与类型
 */
public class Node {
    private String id;
    private String name;
    private int x;
    private int y;
    private int templateId;
    /**
     * 图形类型，如user-task、exclusive-gateway
     */
    private String type;
    private int sizeX;
    private int sizeY;
    /**
     * 边界事件所依附的节点ID
     */
    private String attachTo = "";

    /**
     * 不带大小的节点，大小为0
     */
    public Node(String id, String name, int x, int y, int templateId, String type) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.templateId = templateId;
        this.type = type;
    }

    /**
     * Delegates to the six-argument constructor so the shared fields are set in one place, then
     * adds the width and height.
     */
    public Node(String id, String name, int x, int y, int templateId, String type, int sizeX, int sizeY) {
        this(id, name, x, y, templateId, type);
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getType() {
        return type;
    }

    public int getSizeX() {
        return sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }

    public String getAttachTo() {
        return attachTo;
    }

    /**
     * Replaces the empty-string default; passing null here leaves getAttachTo returning null.
     */
    public void setAttachTo(String attachTo) {
        this.attachTo = attachTo;
    }
}
