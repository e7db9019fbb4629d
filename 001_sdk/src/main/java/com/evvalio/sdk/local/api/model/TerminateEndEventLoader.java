/*
 * Terminate end event node; it adds nothing to EndEventLoader's ID and name.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 终点事件中的中止事件
 */
public class TerminateEndEventLoader extends EndEventLoader {

    /**
     * @see EndEventLoader
     */
    public TerminateEndEventLoader(String id, String name) {
        super(id, name);
    }
}
