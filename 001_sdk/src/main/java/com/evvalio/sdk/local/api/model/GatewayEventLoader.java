/*
 * Abstract base for gateway nodes; it passes ID and name to ProcessNodeLoader unchanged.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 网关事件基类
 */
public abstract class GatewayEventLoader extends ProcessNodeLoader {

    /**
     * @see ProcessNodeLoader
     */
    public GatewayEventLoader(String id, String name) {
        super(id, name);
    }
}
