/*
 * Adds no state to TaskLoader; only the subclass marks the task kind.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 业务规则任务类型
 */
public class BusinessRuleTaskLoader extends TaskLoader {

    /**
     * @see TaskLoader
     */
    public BusinessRuleTaskLoader(String id, String name) {
        super(id, name);
    }
}
