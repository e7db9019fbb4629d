/*
 * Intermediate catching event for signals; it keeps only the ID and name passed to
 * IntermediateEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 中间事件中的信号中间捕获事件
 */
public class SignalIntermediateCatchEventLoader extends IntermediateEventLoader {

    /**
     * @see IntermediateEventLoader
     */
    public SignalIntermediateCatchEventLoader(String id, String name) {
        super(id, name);
    }
}
