/*
 * Intermediate throwing event for messages; it keeps only the ID and name passed to
 * IntermediateEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 消息中间抛出事件
 */
public class MessageIntermediateThrowingEventLoader extends IntermediateEventLoader {

    /**
     * @see IntermediateEventLoader
     */
    public MessageIntermediateThrowingEventLoader(String id, String name) {
        super(id, name);
    }
}
