/*
 * Exclusive gateway node that can also record the ID of its default sequence flow. That ID comes
 * from the three-argument constructor or the setter.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 网关事件中的排他网关
 */
public class ExclusiveGatewayLoader extends GatewayEventLoader {

    /**
     * 默认路线
     */
    private String defaultSequenceFlow;

    /**
     * @see GatewayEventLoader
     */
    public ExclusiveGatewayLoader(String id, String name) {
        // Leaves defaultSequenceFlow null until setDefaultSequenceFlow is called.
        super(id, name);
    }

    /**
     * @param defaultSequenceFlow 默认路线
     * @see GatewayEventLoader
     */
    public ExclusiveGatewayLoader(String id, String name, String defaultSequenceFlow) {
        super(id, name);
        this.defaultSequenceFlow = defaultSequenceFlow;
    }

    /**
     * Returns null when no default route was given; the value is not checked against any real
     * flow.
     */
    public String getDefaultSequenceFlow() {
        return defaultSequenceFlow;
    }

    public void setDefaultSequenceFlow(String defaultSequenceFlow) {
        this.defaultSequenceFlow = defaultSequenceFlow;
    }
}
