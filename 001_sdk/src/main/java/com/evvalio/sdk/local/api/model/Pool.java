/*
 * A pool is a process node, so its id passes through the same conversion as every other node. It
 * also holds its orientation, its lanes in the order they were added, and a box given by x, y, w
 * and h, each 0 until set.
 */
package com.evvalio.sdk.local.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 泳池，包含多个泳道，默认为水平方向
 */
public class Pool extends ProcessNodeLoader {

    private PoolTypeEnum type = PoolTypeEnum.HORIZONTAL;
    private List<Lane> lanes = new ArrayList<>();
    private int x;
    private int y;
    private int w;
    private int h;

    /**
     * @see ProcessNodeLoader
     */
    public Pool(String id, String name) {
        // Lets the parent constructor convert the raw id before it is stored.
        super(id, name);
    }

    public PoolTypeEnum getType() {
        return type;
    }

    public void setType(PoolTypeEnum type) {
        this.type = type;
    }

    public void addLane(Lane lane) {
        lanes.add(lane);
    }

    /**
     * Returns the pool's own list, so changes made through it change the pool.
     */
    public List<Lane> getLanes() {
        return lanes;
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
