/*
 * TaskLoader subtype for user tasks; it adds no state of its own.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 人工任务类型
 */
public class UserTaskLoader extends TaskLoader {

    /**
     * @see TaskLoader
     */
    public UserTaskLoader(String id, String name) {
        super(id, name);
    }
}
