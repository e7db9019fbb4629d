/*
 * Error boundary event node whose two constructors hand straight to BoundaryEventLoader, with or
 * without the ID of the node it is attached to.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 错误边界事件
 */
public class ErrorBoundaryInterrputingEventLoader extends BoundaryEventLoader {

    /**
     * @see BoundaryEventLoader
     */
    public ErrorBoundaryInterrputingEventLoader(String id, String name) {
        super(id, name);
    }

    /**
     * @see BoundaryEventLoader
     */
    public ErrorBoundaryInterrputingEventLoader(String id, String name, String attchTo) {
        super(id, name, attchTo);
    }
}
