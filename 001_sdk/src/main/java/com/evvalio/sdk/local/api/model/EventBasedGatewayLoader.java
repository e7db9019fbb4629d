/*
 * Event-based gateway node; it adds no state of its own to GatewayEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 网关事件中的事件网关
 */
public class EventBasedGatewayLoader extends GatewayEventLoader {

    /**
     * @see GatewayEventLoader
     */
    public EventBasedGatewayLoader(String id, String name) {
        super(id, name);
    }
}
