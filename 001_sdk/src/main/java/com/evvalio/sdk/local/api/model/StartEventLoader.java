/*
 * Abstract base for start event nodes; it passes ID and name to ProcessNodeLoader unchanged.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 开始事件基类
 */
public abstract class StartEventLoader extends ProcessNodeLoader {

    /**
     * @see ProcessNodeLoader
     */
    public StartEventLoader(String id, String name) {
        super(id, name);
    }
}
