/*
 * Intermediate catching event for messages; it keeps only the ID and name passed to
 * IntermediateEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 中间事件中的消息中间捕获事件
 */
public class MessageIntermediateCatchEventLoader extends IntermediateEventLoader {

    /**
     * @see IntermediateEventLoader
     */
    public MessageIntermediateCatchEventLoader(String id, String name) {
        super(id, name);
    }
}
