/*
 * Abstract base for intermediate event nodes; it passes ID and name to ProcessNodeLoader
 * unchanged.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 中间事件基类
 */
public abstract class IntermediateEventLoader extends ProcessNodeLoader {

    /**
     * @see ProcessNodeLoader
     */
    public IntermediateEventLoader(String id, String name) {
        super(id, name);
    }
}
