/*
 * Task node for a call activity, adding nothing to TaskLoader's ID and name.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 调用活动类型
 */
public class CallActivityLoader extends TaskLoader {
    public CallActivityLoader(String id, String name) {
        super(id, name);
    }
}
