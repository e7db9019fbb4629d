/*
 * TaskLoader subtype for send tasks; it adds no state of its own.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 发送任务类型
 */
public class SendTaskLoader extends TaskLoader {

    /**
     * @see TaskLoader
     */
    public SendTaskLoader(String id, String name) {
        super(id, name);
    }
}
