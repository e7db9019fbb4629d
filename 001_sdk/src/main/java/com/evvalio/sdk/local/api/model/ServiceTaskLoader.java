/*
 * TaskLoader subtype for service tasks; it adds no state of its own.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 服务任务类型
 */
public class ServiceTaskLoader extends TaskLoader {

    /**
     * @see TaskLoader
     */
    public ServiceTaskLoader(String id, String name) {
        super(id, name);
    }
}
