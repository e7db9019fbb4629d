/*
 * Start event node for signals, with no state beyond StartEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 信号开始事件类型
 */
public class SignalStartEventLoader extends StartEventLoader {
    public SignalStartEventLoader(String id, String name) {
        super(id, name);
    }
}
