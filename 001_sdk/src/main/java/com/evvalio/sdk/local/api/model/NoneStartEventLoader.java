/*
 * Start event node with no trigger; it adds no state to StartEventLoader's ID and name.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 普通事件类型
 */
public class NoneStartEventLoader extends StartEventLoader {

    /**
     * @see StartEventLoader
     */
    public NoneStartEventLoader(String id, String name) {
        super(id, name);
    }
}
