/*
 * Abstract base for end event nodes; it passes ID and name to ProcessNodeLoader unchanged.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 终点事件基类
 */
public abstract class EndEventLoader extends ProcessNodeLoader {

    /**
     * @see ProcessNodeLoader
     */
    public EndEventLoader(String id, String name) {
        super(id, name);
    }
}
