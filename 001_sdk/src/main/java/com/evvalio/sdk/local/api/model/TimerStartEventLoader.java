/*
 * Start event node for timers, with no state beyond StartEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 时间开始事件类型
 */
public class TimerStartEventLoader extends StartEventLoader {
    public TimerStartEventLoader(String id, String name) {
        super(id, name);
    }
}
