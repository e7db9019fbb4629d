/*
 * Complex gateway node; it adds no state of its own to GatewayEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 网关事件中的复杂网关
 */
public class ComplexGatewayLoader extends GatewayEventLoader {

    /**
     * @see GatewayEventLoader
     */
    public ComplexGatewayLoader(String id, String name) {
        super(id, name);
    }
}
