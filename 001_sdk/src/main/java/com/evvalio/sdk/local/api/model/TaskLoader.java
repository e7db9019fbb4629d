/*
 * Abstract base for task nodes, passing ID and name to ProcessNodeLoader unchanged.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 任务基类
 */
public abstract class TaskLoader extends ProcessNodeLoader {

    /**
     * @see ProcessNodeLoader
     */
    public TaskLoader(String id, String name) {
        super(id, name);
    }
}
