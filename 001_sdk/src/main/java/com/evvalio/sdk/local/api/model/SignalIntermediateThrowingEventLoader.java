/*
 * Intermediate throwing event for signals; it keeps only the ID and name passed to
 * IntermediateEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 信号中间抛出事件类型
 */
public class SignalIntermediateThrowingEventLoader extends IntermediateEventLoader {

    /**
     * @see IntermediateEventLoader
     */
    public SignalIntermediateThrowingEventLoader(String id, String name) {
        super(id, name);
    }
}
