/*
 * TaskLoader subtype for receive tasks; it adds no state of its own.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 接收任务类型
 */
public class ReceiveTaskLoader extends TaskLoader {

    /**
     * @see TaskLoader
     */
    public ReceiveTaskLoader(String id, String name) {
        super(id, name);
    }
}
