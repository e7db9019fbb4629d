/*
 * Adds no state to TaskLoader; only the subclass marks the task kind.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 手工任务类型
 */
public class ManualTaskLoader extends TaskLoader {

    /**
     * @see TaskLoader
     */
    public ManualTaskLoader(String id, String name) {
        super(id, name);
    }
}
