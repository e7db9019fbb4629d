/*
 * Start event node for messages, with no state beyond StartEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 消息开始事件类型
 */
public class MessageStartEventLoader extends StartEventLoader {
    public MessageStartEventLoader(String id, String name) {
        super(id, name);
    }
}
