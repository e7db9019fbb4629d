/*
 * End event node for messages, holding only the ID and name kept by EndEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 结束事件中的消息事件
 */
public class MessageEndEventLoader extends EndEventLoader {

    /**
     * @see EndEventLoader
     */
    public MessageEndEventLoader(String id, String name) {
        super(id, name);
    }
}
