/*
 * End event node for compensation; it holds only the ID and name kept by EndEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 结束事件中的补偿事件
 */
public class CompensateEndEventLoader extends EndEventLoader {

    /**
     * @see EndEventLoader
     */
    public CompensateEndEventLoader(String id, String name) {
        super(id, name);
    }
}
