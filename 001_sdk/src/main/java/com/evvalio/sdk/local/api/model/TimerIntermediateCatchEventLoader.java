/*
 * Intermediate catching event for timers; it keeps only the ID and name passed to
 * IntermediateEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 中间事件中的时间中间捕获事件
 */
public class TimerIntermediateCatchEventLoader extends IntermediateEventLoader {

    /**
     * @see IntermediateEventLoader
     */
    public TimerIntermediateCatchEventLoader(String id, String name) {
        super(id, name);
    }

}
