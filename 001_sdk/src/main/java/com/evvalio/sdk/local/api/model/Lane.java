/*
 * Keeps the nodes added to one lane in insertion order, together with the lane's x, y, w and h,
 * which stay 0 until set.
 */
package com.evvalio.sdk.local.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 泳道，记录使用该泳道时添加的所有节点及泳道的位置与大小
 */
public class Lane extends ProcessNodeLoader {

    private List<ProcessNodeLoader> elements = new ArrayList<>();
    private int x;
    private int y;
    private int w;
    private int h;

    /**
     * @see ProcessNodeLoader
     */
    public Lane(String id, String name) {
        super(id, name);
    }

    /**
     * Appends without checking for duplicates, so a node added twice is listed twice.
     */
    public void addElements(ProcessNodeLoader element) {
        elements.add(element);
    }

    public List<ProcessNodeLoader> getElements() {
        // Returns the live list itself, so changes made through it alter this lane's contents.
        return elements;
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

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
