/*
 * Parallel gateway node; it adds no state of its own to GatewayEventLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 网关事件中的并行网关
 */
public class ParallelGatewayLoader extends GatewayEventLoader {

    /**
     * @see GatewayEventLoader
     */
    public ParallelGatewayLoader(String id, String name) {
        super(id, name);
    }
}
