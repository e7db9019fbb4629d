/*
 * TaskLoader subtype for script tasks; it adds no state of its own.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 脚本任务类型
 */
public class ScriptTaskLoader extends TaskLoader {

    /**
     * @see TaskLoader
     */
    public ScriptTaskLoader(String id, String name) {
        super(id, name);
    }
}
